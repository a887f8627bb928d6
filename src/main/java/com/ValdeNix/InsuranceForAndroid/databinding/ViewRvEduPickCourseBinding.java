/*
 * Binds the view_rv_edu_pick_course layout, a FrameLayout root with two header TextViews and a
 * RecyclerView, to final fields. inflate builds the tree, and bind finds the three children by id,
 * in order, and passes them to the constructor. The binding holds no state beyond these
 * references.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewRvEduPickCourseBinding implements ViewBinding {
  /**
   * Filled by a cast in bind, so a root of another type makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView liveHeaderLeft;

  @NonNull
  public final TextView liveHeaderRight;

  @NonNull
  public final RecyclerView rvListCourse;

  /**
   * Stores the references as given. Only bind checks them for null first.
   */
  public ViewRvEduPickCourseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView liveHeaderLeft, @NonNull TextView liveHeaderRight,
      @NonNull RecyclerView rvListCourse) {
    this.rootView = rootView;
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
  public static ViewRvEduPickCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRvEduPickCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below. Calling this with true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_rv_edu_pick_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRvEduPickCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in order. If liveHeaderRight and rvListCourse are both absent, the message
      // names liveHeaderRight.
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

      return new ViewRvEduPickCourseBinding((FrameLayout) rootView, liveHeaderLeft,
          liveHeaderRight, rvListCourse);
    }
    // getResourceName gives the readable package:type/entry name for the missing id. It throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
