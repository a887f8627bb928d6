/*
 * Binds the course-list header layout, a RelativeLayout root holding a divider view and an
 * XRecyclerView, into typed fields. inflate creates the tree and passes it to bind, which returns
 * a binding only when both children are found.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class HeaderEduCourseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id passes bind without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final XRecyclerView rvTop;

  public HeaderEduCourseListBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull XRecyclerView rvTop) {
    this.rootView = rootView;
    this.line = line;
    this.rvTop = rvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEduCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEduCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_edu_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEduCourseListBinding bind(@NonNull View rootView) {
    int id;
    // The line lookup runs first, so when both children are absent the exception names line, not
    // rvTop.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvTop;
      XRecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout; both fields are non-null once this returns.
      return new HeaderEduCourseListBinding((RelativeLayout) rootView, line, rvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
