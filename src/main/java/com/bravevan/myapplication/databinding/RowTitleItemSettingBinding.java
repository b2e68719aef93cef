/*
 * Binds the row_title_item_setting layout, whose root view is itself the title text view, so the
 * binding holds one AppCompatTextView under two names. The inflate methods build the row and pass
 * it to bind, which rejects a null view and casts it; a root of any other class fails with a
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

public final class RowTitleItemSettingBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private RowTitleItemSettingBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTitleItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTitleItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row and not the parent; attaching is done by
    // the addView below only when asked.
    View root = inflater.inflate(R.layout.row_title_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTitleItemSettingBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The title needs no child lookup because it is the root view.
    AppCompatTextView textViewTitle = (AppCompatTextView) rootView;

    return new RowTitleItemSettingBinding((AppCompatTextView) rootView, textViewTitle);
  }
}
