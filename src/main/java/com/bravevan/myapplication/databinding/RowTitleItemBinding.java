/*
 * Declares the data-binding contract for the story title row: public references to the row's views
 * and its included premium layout, a bindable StoryItem, and static factories that inflate or bind
 * the row_title_item layout. Every factory ends in ViewDataBinding's inflateInternal or bind,
 * which create the concrete subclass, so callers get instances only through these methods. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RowTitleItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Binding for the included premium layout, supplied by the subclass constructor.
   */
  @NonNull
  public final com.bravevan.myapplication.databinding.PremiumLayoutBinding include;
  @NonNull
  public final android.widget.TextView textView3;
  @NonNull
  public final android.widget.TextView textView4;
  @NonNull
  public final android.widget.TextView textView5;
  @NonNull
  public final android.widget.TextView textViewLabel;
  /**
   * Current item; the subclass's setItem stores it and schedules a rebind, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected com.bravevan.data.restructure.ui.stories.StoryItem mItem;

  /**
   * Protected so that only subclasses construct it; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected RowTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.bravevan.myapplication.databinding.PremiumLayoutBinding include,
      android.widget.TextView textView3, android.widget.TextView textView4,
      android.widget.TextView textView5, android.widget.TextView textViewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textViewLabel = textViewLabel;
  }

  /**
   * The concrete binding stores the item here and requests a rebind.
   */
  public abstract void setItem(
      @Nullable com.bravevan.data.restructure.ui.stories.StoryItem item);

  @Nullable
  public com.bravevan.data.restructure.ui.stories.StoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, using the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_title_item with the given root and attach flag and returns the
    // binding created for it.
    return androidx.databinding.ViewDataBinding.<RowTitleItemBinding>inflateInternal(inflater, com.bravevan.myapplication.R.layout.row_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return androidx.databinding.ViewDataBinding.<RowTitleItemBinding>inflateInternal(inflater, com.bravevan.myapplication.R.layout.row_title_item, null, false, component);
  }

  @NonNull
  public static RowTitleItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_title_item, whose layout id the base bind
    // uses to pick the binding class.
    return (RowTitleItemBinding)bind(component, view, com.bravevan.myapplication.R.layout.row_title_item);
  }
}
