/*
 * Application class that sets up process-wide behaviour before any activity runs.
 * attachBaseContext stops the runtime's finalizer watchdog and installs an uncaught-exception
 * handler. For three recognized crash patterns that handler re-enters Looper.loop() on the failing
 * thread, and it passes every other exception to the handler that was there before. onCreate then
 * stores the static instance, enables the PIN-code app lock with PinCodeActivity, and starts theme
 * loading and AppListLoader on the AsyncTask thread pool.
 */
package com.miravio.secure.call.applocker;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.Locker.PinCode.PinCodeActivity;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.task.ThemeLoadTask;
import com.lw.internalmarkiting.AdsApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends AdsApp {
	/**
	 * Set in onCreate, so getInstance returns null until then.
	 */
	private static MyApplication instance;
	private long mainThreadId;
	private Thread.UncaughtExceptionHandler defaultExceptionHandler;

	// Stops the runtime's finalizer watchdog daemon through reflection.
	public static void stopFinalizerWatchdog () {
		try {
			// Reflection on a runtime-internal class: a missing class, method or field ends in the
			// catch below and is only logged.
			Class<?> clazz = Class.forName( "java.lang.Daemons$FinalizerWatchdogDaemon" );
			Method methodStop = clazz.getSuperclass().getDeclaredMethod( "stop" );
			methodStop.setAccessible( true );
			final Field instanceField = clazz.getDeclaredField( "INSTANCE" );
			instanceField.setAccessible( true );
			// INSTANCE is a static field, so get(null) reads it.
			methodStop.invoke( instanceField.get( null ) );
		} catch ( Throwable e ) {
			e.printStackTrace();
		}
	}
	public static MyApplication getInstance() {
		return instance;
	}
	// Known recoverable crashes keep the looper running; everything else goes to the default handler.
	private void installExceptionHandler() {
		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// Read in attachBaseContext, which runs on the main thread, so this id identifies the main
		// thread for the checks below.
		mainThreadId = Thread.currentThread().getId();
		Thread.setDefaultUncaughtExceptionHandler( new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				// Matches on the message alone, on any thread: the theme is reset to "Default"
				// with this app's package before the crashed thread's message loop is re-entered
				// instead of ending the process.
				if(e!=null && e.getMessage()!=null && e.getMessage().contains("An error occurred while executing doInBackground()")){
					AppLockerUtils.ThemeHelper themeHelper = new AppLockerUtils.ThemeHelper(MyApplication.this);
					themeHelper.putThemeString(AppLockerUtils.currentThemeKey, "Default");
					themeHelper.putThemeString(AppLockerUtils.currentThemePackageKey, MyApplication.this.getPackageName());
					Looper.loop();
				}else if(e!=null && thread.getId() != mainThreadId && e.getStackTrace()!=null && e.getStackTrace().length>0 && e.getStackTrace()[0].toString().contains("com.google.android.gms") && e.getMessage()!=null  && e.getMessage().contains("Results have already been set")){
					Looper.loop();


				}else if(e!=null && thread.getId() != mainThreadId && e.getStackTrace()!=null && e.getStackTrace().length>0 && e.getStackTrace()[0].toString().contains("android.app.ActivityThread") && e.getMessage()!=null  && e.getMessage().contains("Context.startForegroundService() did not then call Service.startForeground()")){
					Log.e("Error", " "+e.getMessage());
					Looper.loop();

				}else {
					// With no earlier handler stored, the exception is not passed on.
					if(defaultExceptionHandler == null)
						return;
					e.printStackTrace();
					defaultExceptionHandler.uncaughtException(thread, e);
				}
			}
		} );
	}

	public void attachContext( Context base ) {
	}

	@Override
	protected void attachBaseContext( Context base ) {
		super.attachBaseContext( base );
		// Each step has its own catch, so a failure in stopping the watchdog still lets the
		// exception handler be installed.
		try {
			stopFinalizerWatchdog();
		}catch ( Exception e){

		}
		try {

			installExceptionHandler();
		}catch ( Exception e){

		}
	}

	@Override
	public void onCreate() {

		super.onCreate();
		instance = this;

		PinCodeManager pinCodeManager = PinCodeManager.getInstance();
		pinCodeManager.enableAppLock(this, PinCodeActivity.class);
		// The lock screen is shown by PinCodeActivity with the app icon as its logo.
		pinCodeManager.getAppLock().setLogoId(R.drawable.icon);

		ThemeLoadTask load =   new ThemeLoadTask(this);
		load.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		// AppListLoader runs on the pool on every process start, as well as when OtherApplication
		// starts it.
		try {
			AppListLoader appListLoader = new AppListLoader(this);
			appListLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

}
