/*
 * Holds typed references to the views of the bottom_sheet_trial_counter layout, a ConstraintLayout
 * root with a close icon, another image, four text views and an inner ConstraintLayout. inflate
 * creates the view tree and passes its root to bind. bind looks up the seven children by id in
 * order and throws a NullPointerException naming the first one that is missing.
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

public final class BottomSheetTrialCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView imageView2;

  /**
   * A child ConstraintLayout found by id and distinct from the root, unlike the field of the same
   * name in BottomSheetTrialBinding, which holds a nested binding.
   */
  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewPrimaryText;

  @NonNull
  public final TextView textViewSecondaryText;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private BottomSheetTrialCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout premiumLayout, @NonNull TextView textView10,
      @NonNull TextView textView2, @NonNull TextView textViewPrimaryText,
      @NonNull TextView textViewSecondaryText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageView2 = imageView2;
    this.premiumLayout = premiumLayout;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textViewPrimaryText = textViewPrimaryText;
    this.textViewSecondaryText = textViewSecondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTrialCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTrialCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_trial_counter, parent, false);
    // Throws NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTrialCounterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this block, leaving id set for the error message after
    // it.
    missingId: {
      // These ids must match the layout's spelling exactly, camelCase included; R.id.closeBtn
      // differs from the close_btn used by BottomSheetTrialBinding.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      ConstraintLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_primaryText;
      TextView textViewPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimaryText == null) {
        break missingId;
      }

      id = R.id.textView_secondaryText;
      TextView textViewSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondaryText == null) {
        break missingId;
      }

      return new BottomSheetTrialCounterBinding((ConstraintLayout) rootView, closeBtn, imageView2,
          premiumLayout, textView10, textView2, textViewPrimaryText, textViewSecondaryText);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
