/*
 * Binds the row_link_item_setting layout, whose root view is itself the description text view, so
 * the binding holds one AppCompatTextView under two names. The inflate methods build the row and
 * hand it to bind, which rejects a null view and casts it; a root of any other class fails with a
 * ClassCastException.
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

public final class RowLinkItemSettingBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textViewDescription;

  private RowLinkItemSettingBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textViewDescription) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLinkItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLinkItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below does any
    // attaching, which keeps the inflated row, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.row_link_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLinkItemSettingBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is needed because the description and the root are the same object.
    AppCompatTextView textViewDescription = (AppCompatTextView) rootView;

    return new RowLinkItemSettingBinding((AppCompatTextView) rootView, textViewDescription);
  }
}
