/*
 * Holds typed references to the views of the bottom_sheet_trial layout, a ScrollView holding
 * buttons, a close icon, a logo, several text views and an included layout. inflate creates the
 * view tree and passes its root to bind. bind resolves fifteen children by id in order and throws
 * a NullPointerException naming the first one that is absent. The child found under premium_layout
 * is not stored as a view: bind hands it to PremiumLayoutBinding.bind and keeps the resulting
 * nested binding, so the inner views are reached through premiumLayout.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetTrialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonSubscribe;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final LinearLayout linearLayoutAnnual;

  @NonNull
  public final MaterialButton noThanksBtn;

  /**
   * A nested binding rather than a view; the views inside the included layout are reached through
   * it.
   */
  @NonNull
  public final PremiumLayoutBinding premiumLayout;

  @NonNull
  public final AppCompatTextView textRenewInfo;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final AppCompatTextView textViewBestOffer;

  @NonNull
  public final AppCompatTextView textViewBody;

  @NonNull
  public final AppCompatTextView textViewDiscountYearly;

  /**
   * Declared as a plain View, so the lookup accepts any view class under this id, and callers get
   * no text-view methods on it.
   */
  @NonNull
  public final View textViewDiscountYearlyCrossed;

  @NonNull
  public final AppCompatTextView textViewHeader;

  @NonNull
  public final AppCompatTextView textViewOriginalYearly;

  /**
   * Private, so instances come only from bind, which passes the nested binding, not the raw
   * premium_layout view.
   */
  private BottomSheetTrialBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonSubscribe,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatImageView imageViewLogo,
      @NonNull LinearLayout linearLayoutAnnual, @NonNull MaterialButton noThanksBtn,
      @NonNull PremiumLayoutBinding premiumLayout, @NonNull AppCompatTextView textRenewInfo,
      @NonNull TextView textView11, @NonNull AppCompatTextView textViewBestOffer,
      @NonNull AppCompatTextView textViewBody, @NonNull AppCompatTextView textViewDiscountYearly,
      @NonNull View textViewDiscountYearlyCrossed, @NonNull AppCompatTextView textViewHeader,
      @NonNull AppCompatTextView textViewOriginalYearly) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonSubscribe = buttonSubscribe;
    this.closeBtn = closeBtn;
    this.imageViewLogo = imageViewLogo;
    this.linearLayoutAnnual = linearLayoutAnnual;
    this.noThanksBtn = noThanksBtn;
    this.premiumLayout = premiumLayout;
    this.textRenewInfo = textRenewInfo;
    this.textView11 = textView11;
    this.textViewBestOffer = textViewBestOffer;
    this.textViewBody = textViewBody;
    this.textViewDiscountYearly = textViewDiscountYearly;
    this.textViewDiscountYearlyCrossed = textViewDiscountYearlyCrossed;
    this.textViewHeader = textViewHeader;
    this.textViewOriginalYearly = textViewOriginalYearly;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so bind always receives the ScrollView root
    // rather than parent.
    View root = inflater.inflate(R.layout.bottom_sheet_trial, parent, false);
    // parent must be non-null whenever attachToParent is true, or this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTrialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null leaves the block with id still set to that lookup's id. For
    // example, if every lookup up to text_view_header succeeds and text_view_header is absent, id
    // holds R.id.text_view_header, and that name appears in the message.
    missingId: {
      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_subscribe;
      MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.linear_layout_annual;
      LinearLayout linearLayoutAnnual = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAnnual == null) {
        break missingId;
      }

      id = R.id.no_thanks_btn;
      MaterialButton noThanksBtn = ViewBindings.findChildViewById(rootView, id);
      if (noThanksBtn == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      // Looked up as a generic View, because only its existence is checked here; its inner
      // structure is left to PremiumLayoutBinding.bind.
      View premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }
      // Called straight after the null check and before the remaining lookups; its result, not the
      // raw view, goes to the constructor.
      PremiumLayoutBinding binding_premiumLayout = PremiumLayoutBinding.bind(premiumLayout);

      id = R.id.text_renew_info;
      AppCompatTextView textRenewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRenewInfo == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.text_view_best_offer;
      AppCompatTextView textViewBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewBestOffer == null) {
        break missingId;
      }

      id = R.id.text_view_body;
      AppCompatTextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.text_view_discount_yearly;
      AppCompatTextView textViewDiscountYearly = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountYearly == null) {
        break missingId;
      }

      id = R.id.text_view_discount_yearly_crossed;
      View textViewDiscountYearlyCrossed = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountYearlyCrossed == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      AppCompatTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.text_view_original_yearly;
      AppCompatTextView textViewOriginalYearly = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalYearly == null) {
        break missingId;
      }

      return new BottomSheetTrialBinding((ScrollView) rootView, buttonLogin, buttonSubscribe,
          closeBtn, imageViewLogo, linearLayoutAnnual, noThanksBtn, binding_premiumLayout,
          textRenewInfo, textView11, textViewBestOffer, textViewBody, textViewDiscountYearly,
          textViewDiscountYearlyCrossed, textViewHeader, textViewOriginalYearly);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
