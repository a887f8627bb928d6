/*
 * Binds the activity_practice_review layout. inflate builds the view tree, bind finds
 * practiceTitle and rvPracticeReview below the RelativeLayout root, and the constructor keeps them
 * in final fields. No binding is returned unless both views are present; a missing one ends bind
 * with an exception naming it.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.title.NormalTitleBar;

public final class ActivityPracticeReviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NormalTitleBar practiceTitle;

  @NonNull
  public final RecyclerView rvPracticeReview;

  public ActivityPracticeReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar practiceTitle, @NonNull RecyclerView rvPracticeReview) {
    this.rootLayout = rootView;
    this.practiceTitle = practiceTitle;
    this.rvPracticeReview = rvPracticeReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPracticeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params. With attachToParent true,
   * parent must not be null because addView is then called on it.
   */
  @NonNull
  public static ActivityPracticeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practice_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeReviewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves the failing id behind. practiceTitle is
    // checked first, so if both views are missing, it is the one reported.
    missingId: {
      id = R.id.practiceTitle;
      NormalTitleBar practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.rvPracticeReview;
      RecyclerView rvPracticeReview = ViewBindings.findChildViewById(rootView, id);
      if (rvPracticeReview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ActivityPracticeReviewBinding((RelativeLayout) rootView, practiceTitle,
          rvPracticeReview);
    }
    // For example, when the list is absent, the message carries a resource name ending in
    // id/rvPracticeReview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
