/*
 * Gives typed access to the page state view and the course list of the fragment_course_lsit
 * layout, whose root must be a RelativeLayout. inflate creates the views and hands the root to
 * bind. bind resolves both children in order and fails fast if either is missing.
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
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentCourseLsitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final XRecyclerView rvListCourse;

  public FragmentCourseLsitBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull XRecyclerView rvListCourse) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.rvListCourse = rvListCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentCourseLsitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseLsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params, and addView does the attaching. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_lsit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseLsitBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so that after a break it still holds the id that failed.
    // That id is then turned into a resource name for the exception text.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = (PageStateView) ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvListCourse;
      XRecyclerView rvListCourse = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvListCourse == null) {
        break missingId;
      }

      return new FragmentCourseLsitBinding((RelativeLayout) rootView, pageStateView, rvListCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
