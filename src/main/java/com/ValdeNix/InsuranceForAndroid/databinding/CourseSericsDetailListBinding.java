/*
 * Gives typed access to the views of R.layout.course_serics_detail_list: a RelativeLayout root
 * with an ImageView, a RecyclerView, two TextViews and a title RelativeLayout. inflate creates the
 * tree and delegates to bind. bind looks up each required child in order and builds the instance.
 * It throws for the first ID it cannot find. The root is exposed both as rootView and as
 * llSeriesLayout, so those two fields are one object.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class CourseSericsDetailListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSeriesNext;

  @NonNull
  public final RelativeLayout llSeriesLayout;

  @NonNull
  public final RecyclerView rvCourseSeries;

  @NonNull
  public final TextView series;

  @NonNull
  public final TextView seriesState;

  @NonNull
  public final RelativeLayout seriesTitleLayout;

  /**
   * Values are stored without checks. Only bind verifies that each of them was found.
   */
  public CourseSericsDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSeriesNext, @NonNull RelativeLayout llSeriesLayout,
      @NonNull RecyclerView rvCourseSeries, @NonNull TextView series,
      @NonNull TextView seriesState, @NonNull RelativeLayout seriesTitleLayout) {
    this.rootView = rootView;
    this.ivSeriesNext = ivSeriesNext;
    this.llSeriesLayout = llSeriesLayout;
    this.rvCourseSeries = rvCourseSeries;
    this.series = series;
    this.seriesState = seriesState;
    this.seriesTitleLayout = seriesTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSericsDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSericsDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent is used only for layout
    // parameters. The explicit addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.course_serics_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSericsDetailListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming the child that was not found.
      id = R.id.ivSeriesNext;
      ImageView ivSeriesNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesNext == null) {
        break missingId;
      }

      // llSeriesLayout is the root cast to RelativeLayout. This lookup-free step sits between two
      // ID checks and does not change id.
      RelativeLayout llSeriesLayout = (RelativeLayout) rootView;

      id = R.id.rvCourseSeries;
      RecyclerView rvCourseSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseSeries == null) {
        break missingId;
      }

      id = R.id.series;
      TextView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.seriesState;
      TextView seriesState = ViewBindings.findChildViewById(rootView, id);
      if (seriesState == null) {
        break missingId;
      }

      id = R.id.seriesTitleLayout;
      RelativeLayout seriesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitleLayout == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new CourseSericsDetailListBinding((RelativeLayout) rootView, ivSeriesNext,
          llSeriesLayout, rvCourseSeries, series, seriesState, seriesTitleLayout);
    }
    // For example, if ivSeriesNext and rvCourseSeries exist but series does not, the break leaves
    // id as R.id.series. The message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
