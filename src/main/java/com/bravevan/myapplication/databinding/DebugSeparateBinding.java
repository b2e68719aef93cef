/*
 * Binds the debug_separate layout, whose root is a plain View with no children to look up. bind
 * only checks for null and stores the same View twice, as rootView for getRoot and as view1, so
 * both fields are one object.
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

public final class DebugSeparateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View view1;

  private DebugSeparateBinding(@NonNull View rootView, @NonNull View view1) {
    this.rootView = rootView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_separate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSeparateBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException carrying the message "rootView" when given null.
    Objects.requireNonNull(rootView, "rootView");

    // This cast cannot fail, since every non-null argument is already a View.
    View view1 = (View) rootView;

    return new DebugSeparateBinding((View) rootView, view1);
  }
}
