/*
 * Gives typed access to the sixteen required children of the debug_update_trials_date layout: nine
 * AppCompatButtons, two EditTexts and five TextViews, under a LinearLayoutCompat root. Both
 * inflate overloads build the tree and pass it to bind. bind looks each child up in turn, stops at
 * the first one not found and reports its resource name, and calls the private constructor only
 * when all sixteen exist. Callers then read the public final fields directly and attach getRoot
 * wherever the layout is needed.
 */
package com.bravevan.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravevan.myapplication.R;

public final class DebugUpdateTrialsDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every field below, this is set once by the constructor and is non-null once bind
   * succeeds, so listeners can be attached without null checks.
   */
  @NonNull
  public final AppCompatButton buttonReset;

  @NonNull
  public final AppCompatButton buttonResetTrialCompleteFalse;

  @NonNull
  public final AppCompatButton buttonResetTrialCompleteTrue;

  @NonNull
  public final AppCompatButton buttonResetTrialCompleteinitial;

  @NonNull
  public final TextView counterDateStatus;

  @NonNull
  public final AppCompatButton deleteTrial;

  @NonNull
  public final AppCompatButton deleteTrialAndFirstDayTo1;

  @NonNull
  public final AppCompatButton numberOfDayButtonAdd;

  @NonNull
  public final AppCompatButton numberOfDayButtonRemove;

  /**
   * An EditText rather than a plain TextView, so its text is editable; this class only holds the
   * view and reads nothing from it.
   */
  @NonNull
  public final EditText numberOfDayToAdd;

  @NonNull
  public final EditText numberOfDayToRemove;

  @NonNull
  public final AppCompatButton resetToOriginalDate;

  /**
   * textView12 and textView14 take their names directly from their IDs in the layout.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView trialDate;

  @NonNull
  public final TextView trialStatus;

  /**
   * Takes the views in the same order bind finds them. Many parameters share a type, so swapping
   * two of the same type would still compile but would put views in the wrong fields.
   */
  private DebugUpdateTrialsDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonReset,
      @NonNull AppCompatButton buttonResetTrialCompleteFalse,
      @NonNull AppCompatButton buttonResetTrialCompleteTrue,
      @NonNull AppCompatButton buttonResetTrialCompleteinitial,
      @NonNull TextView counterDateStatus, @NonNull AppCompatButton deleteTrial,
      @NonNull AppCompatButton deleteTrialAndFirstDayTo1,
      @NonNull AppCompatButton numberOfDayButtonAdd,
      @NonNull AppCompatButton numberOfDayButtonRemove, @NonNull EditText numberOfDayToAdd,
      @NonNull EditText numberOfDayToRemove, @NonNull AppCompatButton resetToOriginalDate,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView trialDate,
      @NonNull TextView trialStatus) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonResetTrialCompleteFalse = buttonResetTrialCompleteFalse;
    this.buttonResetTrialCompleteTrue = buttonResetTrialCompleteTrue;
    this.buttonResetTrialCompleteinitial = buttonResetTrialCompleteinitial;
    this.counterDateStatus = counterDateStatus;
    this.deleteTrial = deleteTrial;
    this.deleteTrialAndFirstDayTo1 = deleteTrialAndFirstDayTo1;
    this.numberOfDayButtonAdd = numberOfDayButtonAdd;
    this.numberOfDayButtonRemove = numberOfDayButtonRemove;
    this.numberOfDayToAdd = numberOfDayToAdd;
    this.numberOfDayToRemove = numberOfDayToRemove;
    this.resetToOriginalDate = resetToOriginalDate;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.trialDate = trialDate;
    this.trialStatus = trialStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugUpdateTrialsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static DebugUpdateTrialsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it, so the
    // result is this layout's root and not parent.
    View root = inflater.inflate(R.layout.debug_update_trials_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugUpdateTrialsDateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in alphabetical order of field name, so the exception names the alphabetically
    // first missing view, not the first one in the layout. For example, if trialDate and
    // buttonReset were both absent, the message would name buttonReset.
    missingId: {
      id = R.id.buttonReset;
      AppCompatButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonResetTrialCompleteFalse;
      AppCompatButton buttonResetTrialCompleteFalse = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetTrialCompleteFalse == null) {
        break missingId;
      }

      id = R.id.buttonResetTrialCompleteTrue;
      AppCompatButton buttonResetTrialCompleteTrue = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetTrialCompleteTrue == null) {
        break missingId;
      }

      id = R.id.buttonResetTrialCompleteinitial;
      AppCompatButton buttonResetTrialCompleteinitial = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetTrialCompleteinitial == null) {
        break missingId;
      }

      id = R.id.counterDateStatus;
      TextView counterDateStatus = ViewBindings.findChildViewById(rootView, id);
      if (counterDateStatus == null) {
        break missingId;
      }

      id = R.id.deleteTrial;
      AppCompatButton deleteTrial = ViewBindings.findChildViewById(rootView, id);
      if (deleteTrial == null) {
        break missingId;
      }

      id = R.id.deleteTrialAndFirstDayTo1;
      AppCompatButton deleteTrialAndFirstDayTo1 = ViewBindings.findChildViewById(rootView, id);
      if (deleteTrialAndFirstDayTo1 == null) {
        break missingId;
      }

      id = R.id.numberOfDayButtonAdd;
      AppCompatButton numberOfDayButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDayButtonAdd == null) {
        break missingId;
      }

      id = R.id.numberOfDayButtonRemove;
      AppCompatButton numberOfDayButtonRemove = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDayButtonRemove == null) {
        break missingId;
      }

      // If the view found for this ID is not an EditText, the assignment throws ClassCastException
      // instead of reaching the missing-view report.
      id = R.id.numberOfDayToAdd;
      EditText numberOfDayToAdd = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDayToAdd == null) {
        break missingId;
      }

      id = R.id.numberOfDayToRemove;
      EditText numberOfDayToRemove = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDayToRemove == null) {
        break missingId;
      }

      id = R.id.resetToOriginalDate;
      AppCompatButton resetToOriginalDate = ViewBindings.findChildViewById(rootView, id);
      if (resetToOriginalDate == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.trialDate;
      TextView trialDate = ViewBindings.findChildViewById(rootView, id);
      if (trialDate == null) {
        break missingId;
      }

      id = R.id.trialStatus;
      TextView trialStatus = ViewBindings.findChildViewById(rootView, id);
      if (trialStatus == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new DebugUpdateTrialsDateBinding((LinearLayoutCompat) rootView, buttonReset,
          buttonResetTrialCompleteFalse, buttonResetTrialCompleteTrue,
          buttonResetTrialCompleteinitial, counterDateStatus, deleteTrial, deleteTrialAndFirstDayTo1,
          numberOfDayButtonAdd, numberOfDayButtonRemove, numberOfDayToAdd, numberOfDayToRemove,
          resetToOriginalDate, textView12, textView14, trialDate, trialStatus);
    }
    // For example, if every lookup before counterDateStatus succeeds but that one fails, id holds
    // R.id.counterDateStatus and the lookups after it are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
