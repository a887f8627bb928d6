/*
 * Binds the course-comment screen, a RelativeLayout holding a title bar, a page-state view and a
 * recycler list, and exposes them as final typed fields. Inflating goes through inflate and then
 * bind; bind may also be called on an existing root. bind stops at the first child it cannot find
 * and throws, so no binding exists with a missing view.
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
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class ActivityXbCoursecommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar commentTitle;

  @NonNull
  public final PageStateView xbCoursecommentPagestateview;

  @NonNull
  public final XRecyclerView xbCoursecommentRecyclerview;

  public ActivityXbCoursecommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EduTitleBar commentTitle, @NonNull PageStateView xbCoursecommentPagestateview,
      @NonNull XRecyclerView xbCoursecommentRecyclerview) {
    this.rootView = rootView;
    this.commentTitle = commentTitle;
    this.xbCoursecommentPagestateview = xbCoursecommentPagestateview;
    this.xbCoursecommentRecyclerview = xbCoursecommentRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored, never a new view.
    return rootView;
  }

  @NonNull
  public static ActivityXbCoursecommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and carries no container layout params until added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbCoursecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here on purpose so the single add below handles attaching; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_xb_coursecomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbCoursecommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Order matters for the report only: when both the title bar and the recycler view are
    // missing, the title bar's id is named because the block breaks before the recycler view is
    // searched.
    missingId: {
      id = R.id.commentTitle;
      EduTitleBar commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.xb_coursecomment_pagestateview;
      PageStateView xbCoursecommentPagestateview = ViewBindings.findChildViewById(rootView, id);
      if (xbCoursecommentPagestateview == null) {
        break missingId;
      }

      id = R.id.xb_coursecomment_recyclerview;
      XRecyclerView xbCoursecommentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xbCoursecommentRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new ActivityXbCoursecommentBinding((RelativeLayout) rootView, commentTitle,
          xbCoursecommentPagestateview, xbCoursecommentRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
