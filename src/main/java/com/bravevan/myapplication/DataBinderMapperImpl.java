/*
 * Routes data-binding requests for three row layouts to their Impl bindings and turns variable ids
 * back into names. getDataBinder relies on getLayoutId to accept a layout, and convertBrIdToString
 * reads a table built from BR.
 */
package com.bravevan.myapplication;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravevan.myapplication.databinding.RowGalleryBindingImpl;
import com.bravevan.myapplication.databinding.RowGalleryItemBindingImpl;
import com.bravevan.myapplication.databinding.RowTitleItemBindingImpl;

/**
 * Maps the app's data-binding layouts to their binding classes; a view is bound only when its root
 * carries the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the tag the layout's root must carry; for example, row_gallery gives
   * layout/row_gallery_0. Returns null for any layout whose tag getLayoutId does not map back to
   * the same id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String layoutTag = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
    if (getLayoutId(layoutTag) != layoutId) {
      return null;
    }
    if (!layoutTag.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for " + layoutTag + " is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.row_gallery) {
      return new RowGalleryBindingImpl(component, view);
    }
    if (layoutId == R.layout.row_gallery_item) {
      return new RowGalleryItemBindingImpl(component, view);
    }
    // After the checks above and the two cases, the remaining mapped layout is row_title_item.
    return new RowTitleItemBindingImpl(component, view);
  }

  /**
   * Bindings spanning several root views are never produced here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout, for a null or unknown tag.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/row_gallery_0": return R.layout.row_gallery;
      case "layout/row_gallery_item_0": return R.layout.row_gallery_item;
      case "layout/row_title_item_0": return R.layout.row_title_item;
      default: return 0;
    }
  }

  /**
   * An id with no entry gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class, so the table is filled on first lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(8);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.expanded, "expanded");
      sKeys.put(BR.index, "index");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.items, "items");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.storyItem, "storyItem");
    }
  }
}
