/*
 * Gives typed access to the two children of the debug_affiliate_item layout, a name TextView and
 * an icon ImageView. Both inflate overloads build the view tree and pass it to bind, which looks
 * up each child, fails on the first one missing and calls the private constructor only after both
 * are found. getRoot returns the top ConstraintLayout.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class DebugAffiliateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView affiliateName;

  @NonNull
  public final ImageView selectedIcon;

  private DebugAffiliateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affiliateName, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.affiliateName = affiliateName;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugAffiliateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugAffiliateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the inflated root and not parent;
    // attaching is done by hand below, and when attachToParent is true with a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.debug_affiliate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugAffiliateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.affiliateName;
      TextView affiliateName = ViewBindings.findChildViewById(rootView, id);
      if (affiliateName == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new DebugAffiliateItemBinding((ConstraintLayout) rootView, affiliateName,
          selectedIcon);
    }
    // Reached only through a break: if affiliateName is found but selectedIcon is not, id still
    // holds R.id.selectedIcon, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
