/*
 * Binds the row_text_item_setting layout, a LinearLayout with a name and a value text view. The
 * inflate methods build the row unattached, add it to the parent only when asked, and pass it to
 * bind. bind looks up both children by id before building the binding, and turns a missing child
 * into a NullPointerException naming that child's resource.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class RowTextItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewValue;

  private RowTextItemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textViewName, @NonNull AppCompatTextView textViewValue) {
    this.rootView = rootView;
    this.textViewName = textViewName;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.row_text_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the one error path below while id still
    // holds the id that was not found; reaching the return means both views exist.
    missingId: {
      id = R.id.text_view_name;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_value;
      AppCompatTextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root class throws
      // ClassCastException here.
      return new RowTextItemSettingBinding((LinearLayout) rootView, textViewName, textViewValue);
    }
    // Example: if text_view_name is found and text_view_value is not, id was last set to
    // R.id.text_view_value, so the message names that resource in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
