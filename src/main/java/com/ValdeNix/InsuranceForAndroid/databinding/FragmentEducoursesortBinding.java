/*
 * Wraps the inflated fragment_educoursesort layout, holding its root RelativeLayout, a page-state
 * view and a RecyclerView, so callers reach them as fields instead of looking them up. Both
 * inflate overloads end in bind, which resolves each child once and either returns a binding with
 * every field set or throws.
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
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;

/**
 * 课程分类
 */
public final class FragmentEducoursesortBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView rvCourseSort;

  /**
   * Takes views that are already resolved; bind is the path that checks none of them is null
   * before calling this.
   */
  public FragmentEducoursesortBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView rvCourseSort) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.rvCourseSort = rvCourseSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducoursesortBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent the inflater has no parent layout params to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducoursesortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from it without
    // adding the view. The view is attached manually below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_educoursesort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducoursesortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvCourseSort;
      RecyclerView rvCourseSort = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseSort == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when
      // both children were found.
      return new FragmentEducoursesortBinding((RelativeLayout) rootView, pageStateView,
          rvCourseSort);
    }
    // If rvCourseSort were the absent view, the message would end with its full resource name, in
    // the package:id/rvCourseSort form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
