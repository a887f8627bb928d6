/*
 * Maps the view_rv_edu_lecturer layout onto three typed fields plus its FrameLayout root. inflate
 * creates the tree and passes it to bind. bind finds the two header TextViews and the RecyclerView
 * by id, in order, and builds the instance. The binding holds only these references, and they
 * never change after construction.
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

public final class ViewRvEduLecturerBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting, so a root that is not a FrameLayout
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView liveHeaderLeft;

  @NonNull
  public final TextView liveHeaderRight;

  @NonNull
  public final RecyclerView rvLecturer;

  /**
   * Does no checks of its own. bind passes only references it has already found to be non-null.
   */
  public ViewRvEduLecturerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView liveHeaderLeft, @NonNull TextView liveHeaderRight,
      @NonNull RecyclerView rvLecturer) {
    this.rootView = rootView;
    this.liveHeaderLeft = liveHeaderLeft;
    this.liveHeaderRight = liveHeaderRight;
    this.rvLecturer = rvLecturer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRvEduLecturerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRvEduLecturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Adding is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_rv_edu_lecturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRvEduLecturerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both header texts are missing, the exception names liveHeaderLeft, because it is looked
      // up first.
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

      id = R.id.rvLecturer;
      RecyclerView rvLecturer = ViewBindings.findChildViewById(rootView, id);
      if (rvLecturer == null) {
        break missingId;
      }

      return new ViewRvEduLecturerBinding((FrameLayout) rootView, liveHeaderLeft, liveHeaderRight,
          rvLecturer);
    }
    // The int id is converted to its resource name so the exception identifies the missing view.
    // An unknown id throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
