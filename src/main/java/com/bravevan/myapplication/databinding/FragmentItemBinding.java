/*
 * Gives typed access to three TextViews, content, itemNumber and name, inside the fragment_item
 * layout's ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind
 * finds the three views in that order, throws naming the first missing one, and creates the
 * binding only after all three are found; getRoot returns the root.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class FragmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView name;

  /**
   * All three parameters are TextViews, so passing them in the wrong order still compiles; bind
   * keeps them in field order: content, itemNumber, name.
   */
  private FragmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView itemNumber, @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.itemNumber = itemNumber;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Found by the ID item_number; reached only if content was found first.
      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FragmentItemBinding((ConstraintLayout) rootView, content, itemNumber, name);
    }
    // If content exists but item_number does not, id holds R.id.item_number, and name is never
    // searched for before this throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
