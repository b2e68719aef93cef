/*
 * Finds the story details screen's views by id and holds them. inflate creates the layout and
 * passes it to bind. bind checks that each required view is present, names the first missing id in
 * the exception, and accepts a missing pull-to-refresh container.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding for R.layout.fragment_story_details. The pull-to-refresh container is optional.
 */
public final class FragmentStoryDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton bookmarkBtn;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final LinearLayout linearLayoutError;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout recyclerViewContainer;

  @Nullable
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private: instances come only from bind.
   */
  private FragmentStoryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton bookmarkBtn, @NonNull Button buttonRetry,
      @NonNull LinearLayout linearLayoutError, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout recyclerViewContainer,
      @Nullable SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bookmarkBtn = bookmarkBtn;
    this.buttonRetry = buttonRetry;
    this.linearLayoutError = linearLayoutError;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static FragmentStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that parent can supply layout params; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_story_details, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind applies the same checks whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentStoryDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // Each required view that is not found breaks out of this block to the exception below;
    // getting through all six returns the binding.
    missingId: {
      id = R.id.bookmark_btn;
      FloatingActionButton bookmarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBtn == null) {
        break missingId;
      }

      id = R.id.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.linear_layout_error;
      LinearLayout linearLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutError == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      FrameLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      // Absent from some layout configurations, so no check.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentStoryDetailsBinding((FrameLayout) rootView, bookmarkBtn, buttonRetry,
          linearLayoutError, loading, recyclerView, recyclerViewContainer, swipeRefreshLayout);
    }
    // The full resource name, in the form package:id/name, makes the message point to the exact
    // view, such as the retry button's id when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
