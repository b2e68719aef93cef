/*
 * Holds the three preview images of a gallery row and the list of story items behind them.
 * setItems is abstract, so storing the list and updating the images are left to the subclass.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the gallery preview row: up to three images of the gallery and its size. The
 * Impl subclass fills the views.
 */
public abstract class RowGalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewFirst;

  @NonNull
  public final AppCompatImageView imageViewSecond;

  @NonNull
  public final AppCompatImageView imageViewThird;

  /**
   * No getter is declared, so the list is readable only from this package and from subclasses.
   */
  @Bindable
  protected java.util.List<com.bravevan.data.restructure.ui.stories.StoryItem> mItems;

  /**
   * The three image views arrive already found by the subclass.
   */
  protected RowGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewFirst, AppCompatImageView imageViewSecond,
      AppCompatImageView imageViewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
  }

  public abstract void setItems(
      @Nullable java.util.List<com.bravevan.data.restructure.ui.stories.StoryItem> items);

  /**
   * Inflates through data binding's default component, so the binding returned is the one the
   * mapper builds for row_gallery_item.
   */
  @NonNull
  public static RowGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RowGalleryItemBinding>inflateInternal(inflater, com.bravevan.myapplication.R.layout.row_gallery_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
