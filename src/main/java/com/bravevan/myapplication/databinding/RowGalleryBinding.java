/*
 * Holds the views and variable fields of the gallery picture row. The abstract setters are where
 * the subclass stores each value and schedules a rebind, while the getters just read the fields
 * back.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one picture of a gallery: the image, its "index of count" position and its
 * caption. The Impl subclass fills the views.
 */
public abstract class RowGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textViewCaption;

  @NonNull
  public final TextView textViewCounter;

  /**
   * Read by the subclass when it writes the counter text.
   */
  @Bindable
  protected int mCount;

  @Bindable
  protected int mIndex;

  /**
   * Supplies the caption and the image's resize URL; may be null.
   */
  @Bindable
  protected com.bravevan.data.restructure.ui.stories.StoryItem mStoryItem;

  /**
   * The three views arrive already found by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected RowGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView textViewCaption, TextView textViewCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textViewCaption = textViewCaption;
    this.textViewCounter = textViewCounter;
  }

  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setStoryItem(
      @Nullable com.bravevan.data.restructure.ui.stories.StoryItem storyItem);

  @Nullable
  public com.bravevan.data.restructure.ui.stories.StoryItem getStoryItem() {
    return mStoryItem;
  }

  /**
   * Inflates through data binding with the default component, so the result is whatever binding
   * the mapper builds for row_gallery.
   */
  @NonNull
  public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RowGalleryBinding>inflateInternal(inflater, com.bravevan.myapplication.R.layout.row_gallery, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
