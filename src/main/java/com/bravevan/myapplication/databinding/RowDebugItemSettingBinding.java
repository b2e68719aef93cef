/*
 * Binding for the debug settings row, which is a single text view with no children to look up.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bravevan.myapplication.R;

import java.util.Objects;

public final class RowDebugItemSettingBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private RowDebugItemSettingBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * No parent, so nothing is attached.
   */
  @NonNull
  public static RowDebugItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static RowDebugItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_debug_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDebugItemSettingBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not an AppCompatTextView fails with ClassCastException.
    return new RowDebugItemSettingBinding((AppCompatTextView) rootView);
  }
}
