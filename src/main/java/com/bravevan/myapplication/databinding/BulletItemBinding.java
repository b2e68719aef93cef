/*
 * Holds a typed reference to the one AppCompatTextView of the bullet_item layout, whose root is a
 * ConstraintLayout. inflate builds the layout and calls bind, which throws a NullPointerException
 * naming text_view_bullets if that child is absent.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class BulletItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewBullets;

  private BulletItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewBullets) {
    this.rootView = rootView;
    this.textViewBullets = textViewBullets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, if given, only supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bullet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, this block is left early only when text_view_bullets is missing.
    missingId: {
      id = R.id.text_view_bullets;
      AppCompatTextView textViewBullets = ViewBindings.findChildViewById(rootView, id);
      if (textViewBullets == null) {
        break missingId;
      }

      // Casts the root; a root other than a ConstraintLayout throws ClassCastException here.
      return new BulletItemBinding((ConstraintLayout) rootView, textViewBullets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
