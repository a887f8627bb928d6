/*
 * Gives typed, final references to the nine views of the dialog_course_answer_h layout under a
 * ConstraintLayout root, including a submit frame, a content container and a
 * MatchVerticalRecyclerView list. Callers obtain it from an inflate overload, which inflates and
 * then binds, or from bind on an existing root. bind looks up eight children in order, stops at
 * the first absent one and throws with that id's name; only a full set of views produces an
 * instance.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.recycler.MatchVerticalRecyclerView;

public final class DialogCourseAnswerHBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answerProblem;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final MatchVerticalRecyclerView rvAnswerList;

  @NonNull
  public final TextView submitAnswer;

  @NonNull
  public final ScrollView svLayout;

  @NonNull
  public final TextView trueAnswer;

  public DialogCourseAnswerHBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerProblem, @NonNull FrameLayout flSubmit, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llContent, @NonNull MatchVerticalRecyclerView rvAnswerList,
      @NonNull TextView submitAnswer, @NonNull ScrollView svLayout, @NonNull TextView trueAnswer) {
    // Every field is final and set only here; nothing is looked up again later, so views swapped
    // into the tree after binding are not reflected in these references.
    this.rootView = rootView;
    this.answerProblem = answerProblem;
    this.flSubmit = flSubmit;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.rvAnswerList = rvAnswerList;
    this.submitAnswer = submitAnswer;
    this.svLayout = svLayout;
    this.trueAnswer = trueAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseAnswerHBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are dropped until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseAnswerHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens through addView, so bind runs on the same
    // root either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_course_answer_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseAnswerHBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.answerProblem;
      TextView answerProblem = ViewBindings.findChildViewById(rootView, id);
      if (answerProblem == null) {
        break missingId;
      }

      id = R.id.flSubmit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvAnswerList;
      // Assigning the result casts it, so a view of another type under this id, such as a plain
      // RecyclerView, throws ClassCastException instead of breaking out.
      MatchVerticalRecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.submitAnswer;
      TextView submitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswer == null) {
        break missingId;
      }

      id = R.id.svLayout;
      ScrollView svLayout = ViewBindings.findChildViewById(rootView, id);
      if (svLayout == null) {
        break missingId;
      }

      id = R.id.trueAnswer;
      TextView trueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (trueAnswer == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must itself be a ConstraintLayout
      // for the cast.
      return new DialogCourseAnswerHBinding((ConstraintLayout) rootView, answerProblem, flSubmit,
          ivClose, llContent, rvAnswerList, submitAnswer, svLayout, trueAnswer);
    }
    // getResourceName turns the int id into package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
