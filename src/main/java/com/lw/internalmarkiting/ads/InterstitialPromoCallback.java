/*
 * Forwards each loaded promo app to LwInterstitialHelper.onPromoAppLoaded through one shared
 * callback, and the private constructor keeps INSTANCE the only instance.
 */
package com.lw.internalmarkiting.ads;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.SingleValueCallback;

public final class InterstitialPromoCallback implements SingleValueCallback<PromoApp> {

  public static final InterstitialPromoCallback INSTANCE = new InterstitialPromoCallback();

  private InterstitialPromoCallback() {
  }

  @Override
  public final void onValue(PromoApp value) {
    LwInterstitialHelper.onPromoAppLoaded(value);
  }
}
