/*
 * Declares lookup by package, a full listing, and single-row insert, delete and update for AppInfo
 * records.
 */
package com.miravio.secure.call.applocker.DataBase;

import com.miravio.secure.call.applocker.utils.AppInfo;

import java.util.List;

public interface ApplicationModelDao {

    List<AppInfo> findByPackage(String packageName);

    void insert(AppInfo appInfo);

    void delete(AppInfo appInfo);

    void update(AppInfo appInfo);

    List<AppInfo> getAll();
}
