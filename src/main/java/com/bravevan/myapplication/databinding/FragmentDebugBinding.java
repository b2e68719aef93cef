/*
 * Binds the fragment_debug layout, whose ConstraintLayout root holds a RecyclerView with the ID
 * recycler_view_debug. Either inflate overload builds the tree and hands it to bind. bind throws
 * if that RecyclerView is missing and otherwise returns a binding that exposes it as
 * recyclerViewDebug, with getRoot giving the root.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDebug;

  private FragmentDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewDebug) {
    this.rootView = rootView;
    this.recyclerViewDebug = recyclerViewDebug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params while attaching stays under the caller's control;
   * attachToParent true needs that parent to be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.recycler_view_debug;
      // findChildViewById searches below rootView, so the RecyclerView need not be a direct child
      // of the ConstraintLayout.
      RecyclerView recyclerViewDebug = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDebug == null) {
        break missingId;
      }

      return new FragmentDebugBinding((ConstraintLayout) rootView, recyclerViewDebug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
