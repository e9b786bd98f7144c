/*
 * Callback through which the adapter reports a row's toggled lock state and its list index.
 */
package com.miravio.secure.call.applocker.listener;

import com.miravio.secure.call.applocker.utils.AppInfo;

public interface LockChangeListener {
    void onLockChanged(AppInfo appInfo, int position);
}
