/*
 * Collects the title and action TextViews of the dialog_practice_intterupt layout under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind, which resolves all
 * five text views in declared order and constructs the holder only when every one is present. Any
 * missing view stops binding with an exception that names it.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogPracticeIntteruptBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is typed as ConstraintLayout, so the layout root must be one or
   * bind fails on its cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInterrupt;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvStartInterrupt;

  @NonNull
  public final TextView tvStartQuestion;

  @NonNull
  public final TextView tvTitle;

  public DialogPracticeIntteruptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInterrupt, @NonNull TextView tvRestart,
      @NonNull TextView tvStartInterrupt, @NonNull TextView tvStartQuestion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvInterrupt = tvInterrupt;
    this.tvRestart = tvRestart;
    this.tvStartInterrupt = tvStartInterrupt;
    this.tvStartQuestion = tvStartQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPracticeIntteruptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPracticeIntteruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_practice_intterupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPracticeIntteruptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing the result, so the error path below always knows
    // which view ended the search.
    missingId: {
      id = R.id.tvInterrupt;
      TextView tvInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (tvInterrupt == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvStartInterrupt;
      TextView tvStartInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (tvStartInterrupt == null) {
        break missingId;
      }

      id = R.id.tvStartQuestion;
      TextView tvStartQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvStartQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five references are non-null here, matching the @NonNull fields.
      return new DialogPracticeIntteruptBinding((ConstraintLayout) rootView, tvInterrupt, tvRestart,
          tvStartInterrupt, tvStartQuestion, tvTitle);
    }
    // For example, if tvStartQuestion is absent after the first three succeed, id holds
    // R.id.tvStartQuestion and the exception names id/tvStartQuestion; tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
