/*
 * Gives typed access to the two children of the debug_go_to_details layout: editTextStoryId, a
 * CutCopyPasteEditText, and textView7, a TextView. Inflating goes through bind, which finds both
 * children, stops at the first missing one, and builds the instance only after both are found. The
 * instance wraps the ConstraintLayout root that getRoot returns.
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
import com.bravevan.myapplication.utils.custom_view.CutCopyPasteEditText;

public final class DebugGoToDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CutCopyPasteEditText so callers use its members without a cast; if the view found
   * under this ID is another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CutCopyPasteEditText editTextStoryId;

  @NonNull
  public final TextView textView7;

  private DebugGoToDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CutCopyPasteEditText editTextStoryId, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.editTextStoryId = editTextStoryId;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGoToDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A non-null parent lets the inflater give
   * the root layout params from it, even though the view is added by hand rather than by the
   * inflater.
   */
  @NonNull
  public static DebugGoToDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_go_to_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGoToDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.editTextStoryId;
      CutCopyPasteEditText editTextStoryId = ViewBindings.findChildViewById(rootView, id);
      if (editTextStoryId == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DebugGoToDetailsBinding((ConstraintLayout) rootView, editTextStoryId, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
