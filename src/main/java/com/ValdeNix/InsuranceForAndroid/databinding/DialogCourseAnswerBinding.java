/*
 * Gives typed, final references to the views of the dialog_course_answer layout so callers don't
 * repeat id lookups. Both inflate overloads end in bind, which can also be called on a root
 * inflated elsewhere. bind resolves six required children in a fixed order and builds the instance
 * only when every one is found, and it expects the root to be a LinearLayout.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogCourseAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerProblem;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final TextView submitAnswer;

  @NonNull
  public final ScrollView svAnswer;

  @NonNull
  public final TextView trueAnswer;

  public DialogCourseAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView answerProblem,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvAnswerList, @NonNull TextView submitAnswer,
      @NonNull ScrollView svAnswer, @NonNull TextView trueAnswer) {
    // Assigned once here and never changed, so the binding stays tied to one view tree; the
    // @NonNull arguments are not checked at run time.
    this.rootView = rootView;
    this.answerProblem = answerProblem;
    this.ivClose = ivClose;
    this.rvAnswerList = rvAnswerList;
    this.submitAnswer = submitAnswer;
    this.svAnswer = svAnswer;
    this.trueAnswer = trueAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes become layout params, but attaching is
    // left to addView below; with attachToParent true and a null parent, that addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_course_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseAnswerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Lookups follow this order, so when several ids are missing the earliest one here is
    // reported.
    missingId: {
      id = R.id.answerProblem;
      TextView answerProblem = ViewBindings.findChildViewById(rootView, id);
      if (answerProblem == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.submitAnswer;
      TextView submitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswer == null) {
        break missingId;
      }

      id = R.id.svAnswer;
      ScrollView svAnswer = ViewBindings.findChildViewById(rootView, id);
      if (svAnswer == null) {
        break missingId;
      }

      id = R.id.trueAnswer;
      TextView trueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (trueAnswer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogCourseAnswerBinding((LinearLayout) rootView, answerProblem, ivClose,
          rvAnswerList, submitAnswer, svAnswer, trueAnswer);
    }
    // The int id becomes a resource name of the form package:id/name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
