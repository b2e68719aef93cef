/*
 * Wraps the premium label view; binding only casts the given view.
 */
package com.bravevan.myapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for R.layout.premium_layout, whose root is the premium label itself.
 */
public final class PremiumLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PremiumLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails with ClassCastException.
    return new PremiumLayoutBinding((TextView) rootView);
  }
}
