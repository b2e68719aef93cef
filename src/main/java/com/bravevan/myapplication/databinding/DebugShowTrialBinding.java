/*
 * Binds the debug_show_trial layout and exposes its one required child, an AppCompatButton with
 * the ID show_trial. bind searches the given root for it, throws if it is absent, and otherwise
 * keeps it alongside the ConstraintLayout root. The two inflate overloads differ only in whether a
 * parent is supplied and attached.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class DebugShowTrialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton showTrial;

  private DebugShowTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton showTrial) {
    this.rootView = rootView;
    this.showTrial = showTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugShowTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugShowTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true it is added
    // afterwards with addView, which needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.debug_show_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugShowTrialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.show_trial;
      AppCompatButton showTrial = ViewBindings.findChildViewById(rootView, id);
      if (showTrial == null) {
        break missingId;
      }

      // Reached only when the button was found; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new DebugShowTrialBinding((ConstraintLayout) rootView, showTrial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
