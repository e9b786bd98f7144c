/*
 * Keeps one process-wide Room database named "user-database" and answers whether a package is
 * locked. getInstance builds it on first call from the application context, allows queries on the
 * main thread, and drops the data rather than migrating when the schema changes; isLocked reads
 * through the DAO.
 */
package com.miravio.secure.call.applocker.DataBase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ApplicationDataBase extends RoomDatabase {

    public abstract ApplicationModelDao applicationModelDao();
    private static ApplicationDataBase instance;

    public static ApplicationDataBase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<ApplicationDataBase> builder = Room.databaseBuilder(context.getApplicationContext(), ApplicationDataBase.class, "user-database");
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }

    // Lock flag stored for the package, false when the package is not in the table.
    public boolean isLocked(String packageName) {
        // The first row returned for the package decides the result, and that row is looked up a
        // second time to read its flag.
        if (applicationModelDao().findByPackage(packageName).size() > 0) {
            return applicationModelDao().findByPackage(packageName).get(0).locked;
        }
        return false;
    }
}
