/*
 * Binding for an empty settings row: it holds the root view only, of any type.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravevan.myapplication.R;

import java.util.Objects;

public final class RowEmptyItemSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowEmptyItemSettingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static RowEmptyItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent; the view is always inflated unattached first.
   */
  @NonNull
  public static RowEmptyItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_empty_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmptyItemSettingBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Accepts any View, so unlike the other row bindings this cannot fail on type.
    return new RowEmptyItemSettingBinding((View) rootView);
  }
}
