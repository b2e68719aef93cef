/*
 * Binding for the settings row that is a single switch; the root and switchItem are the same view.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.bravevan.myapplication.R;

import java.util.Objects;

public final class RowActionItemSettingBinding implements ViewBinding {
  @NonNull
  private final SwitchMaterial rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final SwitchMaterial switchItem;

  private RowActionItemSettingBinding(@NonNull SwitchMaterial rootView, @NonNull SwitchMaterial switchItem) {
    this.rootView = rootView;
    this.switchItem = switchItem;
  }

  @Override
  @NonNull
  public SwitchMaterial getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActionItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, adds the view to parent only when asked (parent must then be non-null),
   * and binds it.
   */
  @NonNull
  public static RowActionItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_action_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActionItemSettingBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup: the root itself is the switch, and a root of another type fails this cast.
    SwitchMaterial switchItem = (SwitchMaterial) rootView;

    return new RowActionItemSettingBinding((SwitchMaterial) rootView, switchItem);
  }
}
