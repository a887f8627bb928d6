/*
 * Holds typed references to the views of the activity_practice_report layout, so callers can reach
 * them without repeated id lookups. An object is built along one path: inflate creates the view
 * tree from the layout resource, bind looks up each of the 25 required descendant views by id, and
 * the constructor stores them in final fields. A binding exists only when every view was found;
 * otherwise bind throws before any object is made. The layout root must be a RelativeLayout, and
 * getRoot hands back that same root.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;

/**
 * All fields are final and assigned once in the constructor, so a binding keeps pointing at the
 * same view instances for its whole life. A view tree inflated again needs a new binding.
 */
public final class ActivityPracticeReportBinding implements ViewBinding {
  /**
   * This is the view passed to bind, typed as RelativeLayout because bind casts it to that class;
   * getRoot returns this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout clPracticeWay;

  /**
   * A Guideline only positions siblings inside a ConstraintLayout and draws nothing, yet bind
   * still requires it to be present like every other view.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llPractice;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final NormalTitleBar practiceTitle;

  @NonNull
  public final RelativeLayout rlResultTitle;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final TextView tvAnswerLabel;

  @NonNull
  public final TextView tvAnswerModel;

  @NonNull
  public final TextView tvPassScore;

  @NonNull
  public final TextView tvPracticeCount;

  @NonNull
  public final TextView tvPracticeIntegrity;

  @NonNull
  public final TextView tvPracticeKey;

  @NonNull
  public final TextView tvPracticeLabel;

  @NonNull
  public final TextView tvPracticeLogic;

  @NonNull
  public final TextView tvPracticeModel;

  @NonNull
  public final TextView tvPracticeResult;

  @NonNull
  public final TextView tvPracticeStatus;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewLineEnd;

  @NonNull
  public final View viewLineStart;

  public ActivityPracticeReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clPracticeWay, @NonNull Guideline guideLine,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llPass, @NonNull LinearLayout llPractice,
      @NonNull PageStateView pageStateView, @NonNull NormalTitleBar practiceTitle,
      @NonNull RelativeLayout rlResultTitle, @NonNull RelativeLayout rlReview,
      @NonNull TextView tvAnswerLabel, @NonNull TextView tvAnswerModel,
      @NonNull TextView tvPassScore, @NonNull TextView tvPracticeCount,
      @NonNull TextView tvPracticeIntegrity, @NonNull TextView tvPracticeKey,
      @NonNull TextView tvPracticeLabel, @NonNull TextView tvPracticeLogic,
      @NonNull TextView tvPracticeModel, @NonNull TextView tvPracticeResult,
      @NonNull TextView tvPracticeStatus, @NonNull TextView tvReview, @NonNull TextView tvScore,
      @NonNull TextView tvTitleRight, @NonNull View viewLineEnd, @NonNull View viewLineStart) {
    this.rootLayout = rootView;
    this.clPracticeWay = clPracticeWay;
    this.guideLine = guideLine;
    this.llAnswer = llAnswer;
    this.llPass = llPass;
    this.llPractice = llPractice;
    this.pageStateView = pageStateView;
    this.practiceTitle = practiceTitle;
    this.rlResultTitle = rlResultTitle;
    this.rlReview = rlReview;
    this.tvAnswerLabel = tvAnswerLabel;
    this.tvAnswerModel = tvAnswerModel;
    this.tvPassScore = tvPassScore;
    this.tvPracticeCount = tvPracticeCount;
    this.tvPracticeIntegrity = tvPracticeIntegrity;
    this.tvPracticeKey = tvPracticeKey;
    this.tvPracticeLabel = tvPracticeLabel;
    this.tvPracticeLogic = tvPracticeLogic;
    this.tvPracticeModel = tvPracticeModel;
    this.tvPracticeResult = tvPracticeResult;
    this.tvPracticeStatus = tvPracticeStatus;
    this.tvReview = tvReview;
    this.tvScore = tvScore;
    this.tvTitleRight = tvTitleRight;
    this.viewLineEnd = viewLineEnd;
    this.viewLineStart = viewLineStart;
  }

  /**
   * Returns the RelativeLayout root, which is the single view to add to a window or container to
   * show the whole layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityPracticeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets parent supply layout params during inflation
    // while bind still receives the layout's own root, not parent, which inflating with
    // attachToRoot true would return.
    View root = inflater.inflate(R.layout.activity_practice_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. rootView must be a RelativeLayout or the
   * cast at the end throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityPracticeReportBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // The labelled block gives every failed lookup one shared error path below. id is assigned
    // before each lookup, so after a break it still holds the id that failed; for example, if
    // llPass is absent, id equals R.id.llPass when control leaves the block.
    missingId: {
      id = R.id.clPracticeWay;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root's
      // own id is never matched. The result is cast to the variable's type on assignment, so a
      // view of the wrong class under this id throws ClassCastException here instead of reaching
      // the null check.
      ConstraintLayout clPracticeWay = ViewBindings.findChildViewById(rootView, id);
      if (clPracticeWay == null) {
        break missingId;
      }

      // The lookups run in this fixed order; when several views are missing, the earliest one in
      // the sequence decides what is reported.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llPass;
      LinearLayout llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.llPractice;
      LinearLayout llPractice = ViewBindings.findChildViewById(rootView, id);
      if (llPractice == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.practiceTitle;
      NormalTitleBar practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.rlResultTitle;
      RelativeLayout rlResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlResultTitle == null) {
        break missingId;
      }

      id = R.id.rlReview;
      RelativeLayout rlReview = ViewBindings.findChildViewById(rootView, id);
      if (rlReview == null) {
        break missingId;
      }

      id = R.id.tvAnswerLabel;
      TextView tvAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerLabel == null) {
        break missingId;
      }

      id = R.id.tvAnswerModel;
      TextView tvAnswerModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerModel == null) {
        break missingId;
      }

      id = R.id.tvPassScore;
      TextView tvPassScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPassScore == null) {
        break missingId;
      }

      id = R.id.tvPracticeCount;
      TextView tvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCount == null) {
        break missingId;
      }

      id = R.id.tvPracticeIntegrity;
      TextView tvPracticeIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeIntegrity == null) {
        break missingId;
      }

      id = R.id.tvPracticeKey;
      TextView tvPracticeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeKey == null) {
        break missingId;
      }

      id = R.id.tvPracticeLabel;
      TextView tvPracticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeLabel == null) {
        break missingId;
      }

      id = R.id.tvPracticeLogic;
      TextView tvPracticeLogic = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeLogic == null) {
        break missingId;
      }

      id = R.id.tvPracticeModel;
      TextView tvPracticeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeModel == null) {
        break missingId;
      }

      id = R.id.tvPracticeResult;
      TextView tvPracticeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeResult == null) {
        break missingId;
      }

      id = R.id.tvPracticeStatus;
      TextView tvPracticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeStatus == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.viewLineEnd;
      View viewLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewLineEnd == null) {
        break missingId;
      }

      id = R.id.viewLineStart;
      View viewLineStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStart == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view; the cast assumes the layout's root
      // element is a RelativeLayout.
      return new ActivityPracticeReportBinding((RelativeLayout) rootView, clPracticeWay, guideLine,
          llAnswer, llPass, llPractice, pageStateView, practiceTitle, rlResultTitle, rlReview,
          tvAnswerLabel, tvAnswerModel, tvPassScore, tvPracticeCount, tvPracticeIntegrity,
          tvPracticeKey, tvPracticeLabel, tvPracticeLogic, tvPracticeModel, tvPracticeResult,
          tvPracticeStatus, tvReview, tvScore, tvTitleRight, viewLineEnd, viewLineStart);
    }
    // getResourceName turns the integer id into its package:type/name form; for example, a missing
    // tvScore gives a name ending in id/tvScore. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
