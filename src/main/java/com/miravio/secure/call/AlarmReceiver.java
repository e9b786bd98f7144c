/*
 * Starts DetectorService as a foreground service on any broadcast, but only when the app locker
 * flag is set, a pattern is stored and the service is not already running.
 */
package com.miravio.secure.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.miravio.secure.call.applocker.Services.DetectorService;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

public class AlarmReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
            AppLockerUtils.SecurePrefs securePrefs = AppLockerUtils.getSecurePrefs(context);
       // The false default means an unset flag skips all work.
       boolean appLockerSet =  securePrefs.readBoolean(AppLockerUtils.appLockerSetKey, false);

       if(appLockerSet){
           // "0" is the default when no pattern is saved, so the check below tells a stored
           // pattern from none.
           String patternPass = securePrefs.readString(AppLockerUtils.correctPatternKey, "0");
           if(!patternPass.equals("0")){
               boolean servicerunning = AppLockerUtils.isServiceRunning(DetectorService.class,context);
               if(!servicerunning){
                       // On newer Android versions the started service must soon call
                       // startForeground or the system stops it.
                       ContextCompat.startForegroundService(context.getApplicationContext(), new Intent(context, DetectorService.class));
               }


                    }
        }

	}
}
