/*
 * Wraps the views of the fragment_course_comments layout in one object, so callers reach its close
 * image, comment count text, page state view, comment list and other children through typed final
 * fields instead of repeated lookups. Both inflate overloads funnel into bind. bind finds every
 * required child under the root and throws as soon as one is absent. A binding therefore exists
 * only when all six children were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentCourseCommentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView commentsClose;

  @NonNull
  public final RelativeLayout commentsLayout;

  @NonNull
  public final TextView commentsNum;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final XRecyclerView rvComments;

  @NonNull
  public final TextView tvComments;

  public FragmentCourseCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentsClose, @NonNull RelativeLayout commentsLayout,
      @NonNull TextView commentsNum, @NonNull PageStateView pageStateView,
      @NonNull XRecyclerView rvComments, @NonNull TextView tvComments) {
    this.rootView = rootView;
    this.commentsClose = commentsClose;
    this.commentsLayout = commentsLayout;
    this.commentsNum = commentsNum;
    this.pageStateView = pageStateView;
    this.rvComments = rvComments;
    this.tvComments = tvComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and must be added to
    // one by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so parent only supplies layout
    // params and addView does the attaching. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_course_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first missing view.
    // For example, if commentsNum is absent, commentsClose and commentsLayout were found, the
    // block exits at the third check, and the message names commentsNum.
    missingId: {
      id = R.id.commentsClose;
      ImageView commentsClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentsClose == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      RelativeLayout commentsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.commentsNum;
      TextView commentsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsNum == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = (PageStateView) ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvComments;
      XRecyclerView rvComments = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so binding a root of another type throws
      // ClassCastException.
      return new FragmentCourseCommentsBinding((RelativeLayout) rootView, commentsClose,
          commentsLayout, commentsNum, pageStateView, rvComments, tvComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
