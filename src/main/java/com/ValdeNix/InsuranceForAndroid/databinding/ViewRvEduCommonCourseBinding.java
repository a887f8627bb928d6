/*
 * Exposes the children of the view_rv_edu_common_course layout: an ImageView, two header TextViews
 * and a RecyclerView, under a FrameLayout root. inflate builds the tree, and bind locates the four
 * children by id before calling the constructor. Nothing else is shared or cached, and each field
 * is fixed once set.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewRvEduCommonCourseBinding implements ViewBinding {
  /**
   * bind sets this by casting the view it receives, so the layout's top element must be a
   * FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as ImageView. bind casts whatever view carries this id to that type on assignment.
   */
  @NonNull
  public final ImageView customViewTop;

  @NonNull
  public final TextView liveHeaderLeft;

  @NonNull
  public final TextView liveHeaderRight;

  @NonNull
  public final RecyclerView rvListCourse;

  /**
   * Takes the references without checking them. Callers other than bind must pass non-null views
   * themselves.
   */
  public ViewRvEduCommonCourseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView customViewTop, @NonNull TextView liveHeaderLeft,
      @NonNull TextView liveHeaderRight, @NonNull RecyclerView rvListCourse) {
    this.rootView = rootView;
    this.customViewTop = customViewTop;
    this.liveHeaderLeft = liveHeaderLeft;
    this.liveHeaderRight = liveHeaderRight;
    this.rvListCourse = rvListCourse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRvEduCommonCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRvEduCommonCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_rv_edu_common_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRvEduCommonCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // customViewTop is checked first. If it and rvListCourse are both missing, the message names
      // customViewTop.
      id = R.id.customViewTop;
      ImageView customViewTop = ViewBindings.findChildViewById(rootView, id);
      if (customViewTop == null) {
        break missingId;
      }

      id = R.id.liveHeaderLeft;
      TextView liveHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderLeft == null) {
        break missingId;
      }

      id = R.id.liveHeaderRight;
      TextView liveHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderRight == null) {
        break missingId;
      }

      id = R.id.rvListCourse;
      RecyclerView rvListCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvListCourse == null) {
        break missingId;
      }

      return new ViewRvEduCommonCourseBinding((FrameLayout) rootView, customViewTop, liveHeaderLeft,
          liveHeaderRight, rvListCourse);
    }
    // The message uses the resource name, not the raw int. getResourceName throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
