/*
 * Binds the dialog_answer_layout layout: a LinearLayout root with three TextViews, an ImageView
 * and a LinearLayoutForListView child. bind searches below the root for each of the five ids in
 * turn and throws on the first that is absent. Both inflate overloads build the tree and then rely
 * on bind for that check. The result is an instance whose final fields are always non-null
 * references into a single view tree.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForListView;

public final class DialogAnswerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerProblem;

  @NonNull
  public final TextView commitAnswer;

  /**
   * Its declared type is LinearLayoutForListView, so the view with id list must be that class;
   * findChildViewById is generic, and a view of another class fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final LinearLayoutForListView list;

  @NonNull
  public final TextView trueAnswer;

  @NonNull
  public final ImageView tvClose;

  public DialogAnswerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerProblem, @NonNull TextView commitAnswer,
      @NonNull LinearLayoutForListView list, @NonNull TextView trueAnswer,
      @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.answerProblem = answerProblem;
    this.commitAnswer = commitAnswer;
    this.list = list;
    this.trueAnswer = trueAnswer;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; addView attaches
    // afterwards only on request, and requires a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The break target for every failed lookup; id always holds the id most recently searched,
    // which is the one that failed.
    missingId: {
      id = R.id.answerProblem;
      TextView answerProblem = ViewBindings.findChildViewById(rootView, id);
      if (answerProblem == null) {
        break missingId;
      }

      id = R.id.commitAnswer;
      TextView commitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (commitAnswer == null) {
        break missingId;
      }

      id = R.id.list;
      // Unlike the plain widget lookups, this one can also fail by type, as noted on the list
      // field, and that failure is not routed to the missing-view message.
      LinearLayoutForListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.trueAnswer;
      TextView trueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (trueAnswer == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogAnswerLayoutBinding((LinearLayout) rootView, answerProblem, commitAnswer,
          list, trueAnswer, tvClose);
    }
    // For example, with answerProblem and commitAnswer found but list absent, id is R.id.list and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
