/*
 * A lazily created, synchronized singleton Room database named "ThemesDataBase". ThemeUpdated uses
 * its DAO to insert and delete themes.
 */
package com.miravio.secure.call.ThemeSettings;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ThemesDataBase extends RoomDatabase {
    private static ThemesDataBase instance;
    public static synchronized ThemesDataBase getInstance(final Context context) {
        if (instance == null) {
            RoomDatabase.Builder<ThemesDataBase> builder =
                    Room.databaseBuilder(context.getApplicationContext(),
                            ThemesDataBase.class, "ThemesDataBase");

            // Allows the DAO calls that ThemeUpdated makes from onReceive on the main thread.
            builder.allowMainThreadQueries();

            // A schema version change without a migration drops and recreates the tables, which
            // loses the stored themes.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }
    public abstract ThemesDao getThemeDao();
}
