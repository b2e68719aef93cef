/*
 * Binds the fragment_affiliate layout, exposing its RecyclerView under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which requires a RecyclerView with the ID
 * recycler_view_affiliate. Callers reach the list through recyclerViewAffiliate and the whole tree
 * through getRoot.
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

public final class FragmentAffiliateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID recycler_view_affiliate; the underscores in the ID become camel case in this
   * field name.
   */
  @NonNull
  public final RecyclerView recyclerViewAffiliate;

  private FragmentAffiliateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAffiliate) {
    this.rootView = rootView;
    this.recyclerViewAffiliate = recyclerViewAffiliate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout params
   * written on the root in the layout are dropped.
   */
  @NonNull
  public static FragmentAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_affiliate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffiliateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.recycler_view_affiliate;
      RecyclerView recyclerViewAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAffiliate == null) {
        break missingId;
      }

      return new FragmentAffiliateBinding((ConstraintLayout) rootView, recyclerViewAffiliate);
    }
    // id can only be R.id.recycler_view_affiliate at this point, since bind makes one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
