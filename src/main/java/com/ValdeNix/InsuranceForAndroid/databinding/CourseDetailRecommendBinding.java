/*
 * Binds R.layout.course_detail_recommend: a LinearLayout root with a title RelativeLayout and a
 * RecyclerView. The inflate overloads create the tree and pass its root to bind. bind checks both
 * children in order, reuses the root as llRecommendLayout, and builds the binding. If either child
 * is absent, it throws naming the first one missing.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class CourseDetailRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llRecommendLayout;

  @NonNull
  public final RelativeLayout recommendTitleLayout;

  @NonNull
  public final RecyclerView rvCourseRecommend;

  public CourseDetailRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommendLayout, @NonNull RelativeLayout recommendTitleLayout,
      @NonNull RecyclerView rvCourseRecommend) {
    this.rootView = rootView;
    this.llRecommendLayout = llRecommendLayout;
    this.recommendTitleLayout = recommendTitleLayout;
    this.rvCourseRecommend = rvCourseRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so a parent only supplies its layout parameters. addView
    // attaches it only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.course_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so no ID is recorded. A root of another type
      // throws ClassCastException here.
      LinearLayout llRecommendLayout = (LinearLayout) rootView;

      id = R.id.recommendTitleLayout;
      RelativeLayout recommendTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleLayout == null) {
        break missingId;
      }

      // This lookup runs only after recommendTitleLayout was found. If both children are missing,
      // the error names recommendTitleLayout.
      id = R.id.rvCourseRecommend;
      RecyclerView rvCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseRecommend == null) {
        break missingId;
      }

      return new CourseDetailRecommendBinding((LinearLayout) rootView, llRecommendLayout,
          recommendTitleLayout, rvCourseRecommend);
    }
    // id is whichever of the two lookups returned null. getResourceName turns it into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
