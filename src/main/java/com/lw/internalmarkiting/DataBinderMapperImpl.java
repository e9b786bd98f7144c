/*
 * Maps data-binding layouts to their binding classes in two steps: a layout resource id becomes a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP, then the switch checks the inflated root's
 * tag and builds the matching binding. getLayoutId goes the other way, from tag to resource id,
 * and convertBrIdToString names the variable ids that BR lists. The two nested holder classes
 * build their reverse tables only when first used. A lookup that misses returns null or 0 instead
 * of throwing.
 */
package com.lw.internalmarkiting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lw.internalmarkiting.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The library's data-binding mapper: makes the generated binding of each of its data-binding
 * layouts from the layout's inflated root, which carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 has to
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYHOTAPPS = 1;

  private static final int LAYOUT_ACTIVITYINTERSTITIAL = 2;

  private static final int LAYOUT_DIALOGINTERSTITIAL = 3;

  private static final int LAYOUT_DIALOGSTARTPROMO = 4;

  private static final int LAYOUT_EXITPROMO = 5;

  private static final int LAYOUT_ITEMNAVAD = 6;

  private static final int LAYOUT_ITEMPROMOAPP = 7;

  private static final int LAYOUT_LAYOUTHOTPROMO = 8;

  private static final int LAYOUT_LAYOUTINTERNALPROMO = 9;

  /**
   * Layout resource id to local index, sized for the nine layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lw.internalmarkiting.R.layout.activity_hot_apps, LAYOUT_ACTIVITYHOTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lw.internalmarkiting.R.layout.activity_interstitial, LAYOUT_ACTIVITYINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lw.internalmarkiting.R.layout.dialog_interstitial, LAYOUT_DIALOGINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lw.internalmarkiting.R.layout.dialog_start_promo, LAYOUT_DIALOGSTARTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lw.internalmarkiting.R.layout.exit_promo, LAYOUT_EXITPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lw.internalmarkiting.R.layout.item_nav_ad, LAYOUT_ITEMNAVAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lw.internalmarkiting.R.layout.item_promo_app, LAYOUT_ITEMPROMOAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lw.internalmarkiting.R.layout.layout_hot_promo, LAYOUT_LAYOUTHOTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lw.internalmarkiting.R.layout.layout_internal_promo, LAYOUT_LAYOUTINTERNALPROMO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gets 0, skips the whole block and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which variant of the layout the root came from; without one the root can't
      // be matched to a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag, so a known layout with any other tag is an error, not
      // a miss. E.g. the id of item_promo_app gives index 7, and a root tagged
      // "layout/item_promo_app_0" yields an ItemPromoAppBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOTAPPS: {
          if ("layout/activity_hot_apps_0".equals(tag)) {
            return new ActivityHotAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERSTITIAL: {
          if ("layout/activity_interstitial_0".equals(tag)) {
            return new ActivityInterstitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interstitial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTERSTITIAL: {
          if ("layout/dialog_interstitial_0".equals(tag)) {
            return new DialogInterstitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_interstitial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTARTPROMO: {
          if ("layout/dialog_start_promo_0".equals(tag)) {
            return new DialogStartPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_start_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_EXITPROMO: {
          if ("layout/exit_promo_0".equals(tag)) {
            return new ExitPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exit_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVAD: {
          if ("layout/item_nav_ad_0".equals(tag)) {
            return new ItemNavAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOAPP: {
          if ("layout/item_promo_app_0".equals(tag)) {
            return new ItemPromoAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOTPROMO: {
          if ("layout/layout_hot_promo_0".equals(tag)) {
            return new LayoutHotPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hot_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERNALPROMO: {
          if ("layout/layout_internal_promo_0".equals(tag)) {
            return new LayoutInternalPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_internal_promo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper doesn't know.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the library's layouts has a merge root, so a set of roots is never one of them.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same "no layout" value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // E.g. "layout/exit_promo_0" gives R.layout.exit_promo; a tag not in the table gives null and
    // so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base adapters mapper is the one dependency this mapper declares.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString runs; its keys and names
   * must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "promoApp");
      sKeys.put(4, "promoCount");
      sKeys.put(5, "showVideoAd");
      sKeys.put(6, "startPromo");
    }
  }

  /**
   * Holder class built on the first getLayoutId call; its tags must match those checked in
   * getDataBinder and its ids those in INTERNAL_LAYOUT_ID_LOOKUP, or a layout would be found by
   * one path and not by the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_hot_apps_0", com.lw.internalmarkiting.R.layout.activity_hot_apps);
      sKeys.put("layout/activity_interstitial_0", com.lw.internalmarkiting.R.layout.activity_interstitial);
      sKeys.put("layout/dialog_interstitial_0", com.lw.internalmarkiting.R.layout.dialog_interstitial);
      sKeys.put("layout/dialog_start_promo_0", com.lw.internalmarkiting.R.layout.dialog_start_promo);
      sKeys.put("layout/exit_promo_0", com.lw.internalmarkiting.R.layout.exit_promo);
      sKeys.put("layout/item_nav_ad_0", com.lw.internalmarkiting.R.layout.item_nav_ad);
      sKeys.put("layout/item_promo_app_0", com.lw.internalmarkiting.R.layout.item_promo_app);
      sKeys.put("layout/layout_hot_promo_0", com.lw.internalmarkiting.R.layout.layout_hot_promo);
      sKeys.put("layout/layout_internal_promo_0", com.lw.internalmarkiting.R.layout.layout_internal_promo);
    }
  }
}
