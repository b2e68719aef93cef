/*
 * Binds the debug_show_counter layout and exposes its one required child, an AppCompatButton found
 * by the ID show_trial. Either inflate overload builds the tree and passes it to bind. bind fails
 * if that button is missing and otherwise wraps it with the ConstraintLayout root that getRoot
 * returns.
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

public final class DebugShowCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after the ID show_trial, the same ID DebugShowTrialBinding looks up, but here the search
   * runs only inside this layout's tree.
   */
  @NonNull
  public final AppCompatButton showTrial;

  private DebugShowCounterBinding(@NonNull ConstraintLayout rootView,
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
  public static DebugShowCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugShowCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_show_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugShowCounterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.show_trial;
      AppCompatButton showTrial = ViewBindings.findChildViewById(rootView, id);
      if (showTrial == null) {
        break missingId;
      }

      return new DebugShowCounterBinding((ConstraintLayout) rootView, showTrial);
    }
    // With one lookup, id can only be R.id.show_trial here; getResourceName turns it into the
    // resource's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
