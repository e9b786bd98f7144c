/*
 * Wraps the promo DAO for callers that use callbacks. Each method runs its query on the calling
 * thread and reports through the given callback before returning. The constructor builds its own
 * database instance.
 */
package com.lw.internalmarkiting.data.room;

import android.content.Context;
import android.os.Build;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.CountCallback;
import com.lw.internalmarkiting.task.PromoCallback;

import java.util.List;

import timber.log.Timber;

public class RepositoryImpl implements Repository {
  private final AppDataBase dataBase;

  public RepositoryImpl(Context context) {
    dataBase = AppDataBase.getDatabase(context);
  }

  /**
   * Counts only rows for which isAppNotInstalled returns true, so the result can be lower than the
   * DAO's getCount for the same type.
   */
  private int getInstallableApps(String type) {
    final List<PromoApp> allPromo = dataBase.promoAppDao().getAllPromo(type);

    int count = 0;
    for (PromoApp promoApp : allPromo) {
      if (promoApp.isAppNotInstalled()) count++;
    }
    return count;
  }

  @Override
  public void addPromoApp(PromoApp promoApp) {
    Timber.d("Saving : %s", promoApp);
    dataBase.promoAppDao().addPromo(promoApp);
  }

  @Override public void clearApps(String type) {
    dataBase.promoAppDao().clearApps(type);
  }

  @Override public void getPromoCount(String type, CountCallback callback) {
    callback.onValue(getInstallableApps(type));
  }

  @Override
  public void loadPromoApp(String type, PromoCallback callback) {
    // Call order is fixed: promoCount gets the stored row count for the type, installed apps
    // included, then onNext runs once per row, then onComplete.
    callback.promoCount(dataBase.promoAppDao().getCount(type));

    final List<PromoApp> allPromo = dataBase.promoAppDao().getAllPromo(type);

    // List.forEach needs API 24 (N), so older devices use the loop, in the same order.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      allPromo.forEach(callback::onNext);
    } else {
      for (PromoApp promoApp : allPromo) {
        callback.onNext(promoApp);
      }
    }

    callback.onComplete();
  }
}
