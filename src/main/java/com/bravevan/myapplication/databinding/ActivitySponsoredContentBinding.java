/*
 * Holds typed references to the views of the activity_sponsored_content layout, a LinearLayout
 * root with text views, image views, a ScrollView and a WebView. inflate builds the layout and
 * calls bind. bind resolves each child by id in declaration order; on the first absent one it
 * leaves its labeled block and throws a NullPointerException naming that id. getRoot hands callers
 * the LinearLayout to display.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class ActivitySponsoredContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleAuthor;

  @NonNull
  public final ImageView articleAuthorImage;

  @NonNull
  public final TextView articleBy;

  @NonNull
  public final ScrollView landingBoapContainer;

  /**
   * The same object as rootView: bind casts the root instead of looking up a child, so no id check
   * guards this field.
   */
  @NonNull
  public final LinearLayout landingPageContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView sponsoredTag;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivitySponsoredContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleAuthor, @NonNull ImageView articleAuthorImage,
      @NonNull TextView articleBy, @NonNull ScrollView landingBoapContainer,
      @NonNull LinearLayout landingPageContainer, @NonNull ImageView shareIcon,
      @NonNull TextView sponsoredTag, @NonNull TextView titleLabel, @NonNull WebView webView) {
    this.rootView = rootView;
    this.articleAuthor = articleAuthor;
    this.articleAuthorImage = articleAuthorImage;
    this.articleBy = articleBy;
    this.landingBoapContainer = landingBoapContainer;
    this.landingPageContainer = landingPageContainer;
    this.shareIcon = shareIcon;
    this.sponsoredTag = sponsoredTag;
    this.titleLabel = titleLabel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsoredContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsoredContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root itself; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sponsored_content, parent, false);
    // A null parent combined with a true attachToParent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsoredContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to the
    // id that was missing. For example, if share_icon is absent, the later lookups never run.
    missingId: {
      id = R.id.article_author;
      TextView articleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthor == null) {
        break missingId;
      }

      id = R.id.article_author_image;
      ImageView articleAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthorImage == null) {
        break missingId;
      }

      id = R.id.article_by;
      TextView articleBy = ViewBindings.findChildViewById(rootView, id);
      if (articleBy == null) {
        break missingId;
      }

      id = R.id.landing_boap_container;
      ScrollView landingBoapContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingBoapContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, between the
      // landing_boap_container and share_icon lookups.
      LinearLayout landingPageContainer = (LinearLayout) rootView;

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.sponsored_tag;
      TextView sponsoredTag = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredTag == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from the com.bravevan R class.
      id = com.bravevan.R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySponsoredContentBinding((LinearLayout) rootView, articleAuthor,
          articleAuthorImage, articleBy, landingBoapContainer, landingPageContainer, shareIcon,
          sponsoredTag, titleLabel, webView);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
