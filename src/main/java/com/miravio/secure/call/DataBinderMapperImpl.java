/*
 * Resolves data-binding layouts and binding-variable names for this module, and hands two other
 * mappers to the framework through collectDependencies. Both layout tables are empty, so each
 * getDataBinder returns null and getLayoutId returns 0 for any tag. convertBrIdToString reads a
 * fixed seven-entry table of variable names.
 */
package com.miravio.secure.call;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Never filled, so every lookup in it yields 0.
   */
  private static final SparseIntArray emptyIds;

  static {
    emptyIds = new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lw.internalmarkiting.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the tag check never runs here.
    int localizedLayoutId = emptyIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early keeps views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = emptyIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gets the same 0 as an unknown tag.
      return 0;
    }
    final Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // A missing id yields null; for example 3 gives "promoApp" and 7 gives null.
    String tmpVal = BrIds.brNames.get(id);
    return tmpVal;
  }

  private static class BrIds {
    static final SparseArray<String> brNames = new SparseArray<String>(7);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "adapter");
      brNames.put(2, "clickHandler");
      brNames.put(3, "promoApp");
      brNames.put(4, "promoCount");
      brNames.put(5, "showVideoAd");
      brNames.put(6, "startPromo");
    }
  }

  private static class LayoutIds {
    /**
     * Empty with no entries added, so every lookup misses and getLayoutId falls back to 0.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
