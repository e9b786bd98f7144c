/*
 * Opens the Room database file named AdManager for promo app rows and exposes its DAO through
 * promoAppDao. The schema version and table checks come from AppDataBase_Impl.
 */
package com.lw.internalmarkiting.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDataBase extends RoomDatabase {

  private static final String DB_NAME = "AdManager";

  public abstract PromoAppDao promoAppDao();

  /**
   * Uses the application context so the database does not hold on to a shorter-lived context, and
   * each call builds a new instance. With destructive fallback, Room drops and recreates the
   * tables when it finds no migration path from the stored version, losing saved rows.
   */
  static AppDataBase getDatabase(Context context) {
    final RoomDatabase.Builder<AppDataBase> builder =
        Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, DB_NAME);
    builder.fallbackToDestructiveMigration();
    return builder.build();
  }

  private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `PromoApp` (`packageName` TEXT NOT NULL, `type` TEXT NOT NULL, `adId` INTEGER NOT NULL, `appName` TEXT, `appDescription` TEXT, `imageUrl` TEXT, `featureUrl` TEXT, PRIMARY KEY(`packageName`, `type`))");
    }
  };

  private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE `PromoApp` ADD COLUMN 'accountName' TEXT NOT NULL DEFAULT ''");
      database.execSQL("DROP TABLE `HotApp`");
    }
  };
}
