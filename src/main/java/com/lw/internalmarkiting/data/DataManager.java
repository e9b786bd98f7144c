/*
 * Joins preference and web-service access with two promo operations keyed by a type string: one
 * reports a count through CountCallback, and the other delivers promo apps through a callback.
 */
package com.lw.internalmarkiting.data;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.data.preferences.PrefsHelper;
import com.lw.internalmarkiting.data.webservices.WebService;
import com.lw.internalmarkiting.task.CountCallback;
import com.lw.internalmarkiting.task.SingleValueCallback;

public interface DataManager extends PrefsHelper, WebService {
  void getPromoCount(String type, CountCallback callback);

  void loadPromoApps(String type, SingleValueCallback<PromoApp> promoCallback);
}
