/*
 * Holds typed references to the views of the activity_nav layout, whose root is a DrawerLayout, so
 * callers can reach those views without repeated id lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names its
 * resource. getRoot returns the same DrawerLayout that was passed to bind.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityNavBinding implements ViewBinding {
  /**
   * The top-level DrawerLayout passed to bind; the public root field refers to this same object,
   * because bind fills both from the one rootView.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout affiliateIcon;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Has the same type as appBarLayout; if the view under this id is another class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppBarLayout bottomAppBar;

  @NonNull
  public final FrameLayout frameLayoutAd;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final AppCompatImageView imageViewNavigation;

  @NonNull
  public final AppCompatImageView imageViewSearch;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerViewNav;

  /**
   * Not a separate child: bind casts rootView itself to fill this field, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final AppCompatTextView textViewPageTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityNavBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout affiliateIcon,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarLayout bottomAppBar,
      @NonNull FrameLayout frameLayoutAd, @NonNull AppCompatImageView imageViewLogo,
      @NonNull AppCompatImageView imageViewNavigation, @NonNull AppCompatImageView imageViewSearch,
      @NonNull NavigationView navigationView, @NonNull RecyclerView recyclerViewNav,
      @NonNull DrawerLayout root, @NonNull AppCompatTextView textViewPageTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.affiliateIcon = affiliateIcon;
    this.appBarLayout = appBarLayout;
    this.bottomAppBar = bottomAppBar;
    this.frameLayoutAd = frameLayoutAd;
    this.imageViewLogo = imageViewLogo;
    this.imageViewNavigation = imageViewNavigation;
    this.imageViewSearch = imageViewSearch;
    this.navigationView = navigationView;
    this.recyclerViewNav = recyclerViewNav;
    this.root = root;
    this.textViewPageTitle = textViewPageTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately, so bind receives the
    // layout's own root rather than parent; parent, when non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_nav, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block reports the first missing view in lookup order. For
    // example, if both navigation_view and toolbar are absent, navigation_view is named because it
    // is checked earlier.
    missingId: {
      id = R.id.affiliate_icon;
      FrameLayout affiliateIcon = ViewBindings.findChildViewById(rootView, id);
      if (affiliateIcon == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      AppBarLayout bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.frame_layout_ad;
      FrameLayout frameLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAd == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.image_view_navigation;
      AppCompatImageView imageViewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavigation == null) {
        break missingId;
      }

      id = R.id.image_view_search;
      AppCompatImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.recycler_view_nav;
      RecyclerView recyclerViewNav = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNav == null) {
        break missingId;
      }

      // Cast rather than looked up; a rootView that is not a DrawerLayout fails here with
      // ClassCastException before the remaining lookups run.
      DrawerLayout root = (DrawerLayout) rootView;

      // This id comes from the com.ap.advlehigh R class rather than com.bravevan.myapplication.R
      // like the others, so both classes must define it for this to compile.
      id = com.ap.advlehigh.R.id.text_view_page_title;
      AppCompatTextView textViewPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNavBinding((DrawerLayout) rootView, affiliateIcon, appBarLayout,
          bottomAppBar, frameLayoutAd, imageViewLogo, imageViewNavigation, imageViewSearch,
          navigationView, recyclerViewNav, root, textViewPageTitle, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
