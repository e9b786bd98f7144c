/*
 * Room queries over the PromoApp table, whose rows are keyed by package name and type. addPromo
 * replaces a row with the same key, so adding an app again for a type overwrites it. Lists and
 * counts filter by type, except getAllPromoCount, which counts rows of every type.
 */
package com.lw.internalmarkiting.data.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lw.internalmarkiting.data.model.PromoApp;

import java.util.List;

@Dao
public interface PromoAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long addPromo(PromoApp promoApp);

    @Query("DELETE FROM PromoApp WHERE type= :type")
    void clearApps(String type);

    @Delete
    void delete(PromoApp promoApp);

    @Query("SELECT * FROM PromoApp WHERE type= :type")
    List<PromoApp> getAllPromo(String type);

    @Query("SELECT COUNT(packageName) FROM PromoApp")
    int getAllPromoCount();

    @Query("SELECT COUNT(packageName) FROM PromoApp WHERE type= :type")
    int getCount(String type);

    @Update
    void update(PromoApp promoApp);
}
