/*
 * Plain mutable record for one app: uid, package name, label, lock flag and icon value.
 */
package com.miravio.secure.call.applocker.utils;

public class AppInfo {

    public int uid;
    public String packageName;
    public String label;
    public boolean locked;
    public int icon;
}
