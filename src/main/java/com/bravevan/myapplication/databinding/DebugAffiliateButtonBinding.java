/*
 * Wraps the debug_affiliate_button layout, whose root is itself an AppCompatButton, so no child
 * lookups are needed. bind checks rootView for null and returns a binding whose root and
 * campaignList field are the same button.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.bravevan.myapplication.R;

public final class DebugAffiliateButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton campaignList;

  private DebugAffiliateButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton campaignList) {
    this.rootView = rootView;
    this.campaignList = campaignList;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugAffiliateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugAffiliateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_affiliate_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugAffiliateButtonBinding bind(@NonNull View rootView) {
    // This check is needed because the cast below accepts null; without it, a null rootView would
    // produce a binding with null fields despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView; a root that is not an AppCompatButton throws ClassCastException
    // here.
    AppCompatButton campaignList = (AppCompatButton) rootView;

    return new DebugAffiliateButtonBinding((AppCompatButton) rootView, campaignList);
  }
}
