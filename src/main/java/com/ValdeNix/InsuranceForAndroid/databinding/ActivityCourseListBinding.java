/*
 * Binds the activity_course_list layout, a RelativeLayout root with a FrameLayout and an
 * EduTitleBar found by id; inflate creates the tree and hands its root to bind, which throws if
 * either child is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

public final class ActivityCourseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout courseListLayout;

  @NonNull
  public final EduTitleBar courseTitle;

  public ActivityCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout courseListLayout, @NonNull EduTitleBar courseTitle) {
    this.rootView = rootView;
    this.courseListLayout = courseListLayout;
    this.courseTitle = courseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back and can be bound; any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // courseListLayout is looked up first, so if both children are missing the reported id is
    // R.id.courseListLayout.
    missingId: {
      id = R.id.courseListLayout;
      FrameLayout courseListLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseListLayout == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      EduTitleBar courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      return new ActivityCourseListBinding((RelativeLayout) rootView, courseListLayout,
          courseTitle);
    }
    // Example: with only courseTitle absent, id is R.id.courseTitle and the exception message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
