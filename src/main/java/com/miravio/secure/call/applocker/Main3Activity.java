/*
 * Transparent full-screen activity that lives while a call-related lock is active and closes on
 * broadcasts. stateReceiver listens for the app's "CloseActivaty" action and for phone-state
 * changes. On each broadcast it finishes when callStatusForLockKey is false or sends
 * "StartListening" when it is true, and it also finishes on an off-hook or idle phone state. On
 * creation a pending LockLauncher launch starts LockerService or signals it. onDestroy resets
 * listeningStartKey and unregisters the receiver.
 */
package com.miravio.secure.call.applocker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.Services.LockerService;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.applocker.launcher.LockLauncher;

public class Main3Activity extends Activity {


	private AppLockerUtils.SecurePrefs prefs;

	BroadcastReceiver stateReceiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent broadcast) {

			// Checked on every broadcast the receiver gets, including phone-state ones, before the
			// action is looked at.
			if (!prefs.readBoolean(AppLockerUtils.callStatusForLockKey, false)) {
				try {

					Main3Activity.this.finish();

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {

				Intent intent = new Intent("StartListening");
				sendBroadcast(intent);

			}
			final String action = broadcast.getAction();
			// Ringing keeps the activity open. Off-hook (call answered or dialing) and idle (call
			// ended) finish it, and a missing state extra throws and is ignored.
			if(action.equals("android.intent.action.PHONE_STATE"))
			{
				try {
					String phone_state = broadcast.getExtras().getString("state");
					if(phone_state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
						Main3Activity.this.finish();
					}else if(phone_state.equals(TelephonyManager.EXTRA_STATE_IDLE)){
						Main3Activity.this.finish();
					}
				}catch (Exception e){

				}
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);



		prefs = AppLockerUtils.getSecurePrefs(this);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setTheme(R.style.Transparent);
		IntentFilter filterState=new IntentFilter("CloseActivaty");
		filterState.addAction("android.intent.action.PHONE_STATE");
		// From Android 14 a receiver of app broadcasts must say whether it is exported; system
		// broadcasts such as PHONE_STATE still reach a not-exported one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			this.registerReceiver(stateReceiver, filterState, Context.RECEIVER_NOT_EXPORTED);
		else
			this.registerReceiver(stateReceiver,filterState);

		if (LockLauncher.launchPending) {

			// The static flag is cleared before acting, so one pending launch leads to a single
			// service start or broadcast.
			LockLauncher.launchPending = false;

			// A service started with startForegroundService has to call startForeground soon after
			// starting; a service that is already running gets the enableLockerKey broadcast
			// instead.
			if (!AppLockerUtils.isServiceRunning(LockerService.class, Main3Activity.this)) {
				ContextCompat.startForegroundService(Main3Activity.this, new Intent(this, LockerService.class));
			}
			else {
				Intent broadcast = new Intent(AppLockerUtils.enableLockerKey);
				sendBroadcast(broadcast);

			}
		}


	}

	@Override
	protected void onDestroy() {
		// The listening flag is reset on every destroy, whatever state the call is in.
		AppLockerUtils.getSecurePrefs(this).writeBoolean(AppLockerUtils.listeningStartKey, false);
		unregisterReceiver(stateReceiver);
		super.onDestroy();
	}


}
