/*
 * Binds the debug_campaign_button layout, whose root is itself an AppCompatButton, so there is no
 * child lookup. bind casts the given view and stores that one object twice, as rootView for
 * getRoot and as campaignList, so both references point at the same button.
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

import java.util.Objects;

public final class DebugCampaignButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton campaignList;

  private DebugCampaignButtonBinding(@NonNull AppCompatButton rootView,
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
  public static DebugCampaignButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugCampaignButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_campaign_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugCampaignButtonBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView", before
    // any cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view passed to bind is not an AppCompatButton.
    AppCompatButton campaignList = (AppCompatButton) rootView;

    return new DebugCampaignButtonBinding((AppCompatButton) rootView, campaignList);
  }
}
