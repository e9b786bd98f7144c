/*
 * Builds the four promo views in code on a plain activity and checks that each shows a promo from
 * the local server and acts on taps. Nav, corner and the internal view's Install start the market
 * page of their app, and the internal view's close button hides it. The hot view shows how many
 * hot apps aren't installed and opens the interstitial first. The views are never attached to the
 * activity's layout; the test waits on their visibility and taps them directly.
 */
package com.lw.internalmarkiting.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.internalmarkiting.PromoServerFixture;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ads.LwInterstitialHelper;
import com.lw.internalmarkiting.ui.activities.HotAppsActivity;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoViewsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PromoServerFixture.start();
    }

    @AfterClass
    public static void stopServer() {
        PromoServerFixture.stop();
    }

    @Test
    public void promoViewsShowTheirPromoAndOpenItOnTap() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavPromoView nav = new NavPromoView(activity, null);
        CornerPromoView corner = new CornerPromoView(activity, null);
        HotPromoView hot = new HotPromoView(activity, null);
        InternalPromoView internal = new InternalPromoView(activity, null);
        // A view turning VISIBLE is the sign it got its promo; getAd being non-null means the
        // interstitial promo has loaded as well.
        PromoServerFixture.await(() -> nav.getVisibility() == View.VISIBLE
                && internal.getVisibility() == View.VISIBLE && hot.getVisibility() == View.VISIBLE
                && LwInterstitialHelper.getAd() != null);
        // The picture comes from the promo server through GlideHelper.
        PromoServerFixture.await(() -> corner.findViewById(R.id.rootAd).getVisibility() == View.VISIBLE);

        assertTrue(PromoServerFixture.shows(nav, "Bubble Level"));
        // The tap goes to the nav view's first child, not to the view itself.
        nav.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.promo.level", PromoServerFixture.nextStarted());
        // nextStarted takes each started intent off the queue, so every check sees only the intent
        // from the tap just before it.
        corner.performClick();
        assertEquals("market://details?id=com.example.promo.notes", PromoServerFixture.nextStarted());
        PromoServerFixture.click(internal, "Install");
        assertEquals("market://details?id=com.example.promo.notes", PromoServerFixture.nextStarted());
        internal.findViewById(R.id.ivClose).performClick();
        // Closing means GONE, not INVISIBLE.
        assertEquals(View.GONE, internal.getVisibility());

        // Two hot apps aren't installed; the hot apps list opens behind the interstitial.
        assertTrue(PromoServerFixture.shows(hot, "2"));
        hot.getChildAt(0).performClick();
        Intent interstitial = PromoServerFixture.nextStartedIntent();
        assertEquals(InterstitialActivity.class.getName(), interstitial.getComponent().getClassName());
        // The hot apps list's intent is expected only after Back on the interstitial.
        Robolectric.buildActivity(InterstitialActivity.class, interstitial).setup().get().onBackPressed();
        assertEquals(HotAppsActivity.class.getName(),
                PromoServerFixture.nextStartedIntent().getComponent().getClassName());
        // The next interstitial promo arrives in this test, not in a later one.
        PromoServerFixture.await(() -> LwInterstitialHelper.getAd() != null);
    }
}
