/*
 * Wraps the view_remote_record layout in an object whose public fields point at its eight required
 * child views, so callers use typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id and passes them, with
 * the root, to the constructor. The object keeps no other state, and each field is set once. A
 * layout that lacks any of those children makes bind throw at once, so no field is ever left null.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewRemoteRecordBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the view it receives, so a layout whose
   * top element is not a ConstraintLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMeetingViewLayout;

  @NonNull
  public final ImageView imgNet;

  @NonNull
  public final ImageView ivMeetingViewStatus;

  @NonNull
  public final TextView tvMeetingViewHoldLocation;

  @NonNull
  public final TextView tvMeetingViewHoldName;

  @NonNull
  public final TextView tvMeetingViewLocation;

  @NonNull
  public final TextView tvMeetingViewName;

  @NonNull
  public final LinearLayout tvMeetingViewNameLayout;

  /**
   * Stores the references as given and does not check them. bind is the path that makes sure none
   * of them is null.
   */
  public ViewRemoteRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMeetingViewLayout, @NonNull ImageView imgNet,
      @NonNull ImageView ivMeetingViewStatus, @NonNull TextView tvMeetingViewHoldLocation,
      @NonNull TextView tvMeetingViewHoldName, @NonNull TextView tvMeetingViewLocation,
      @NonNull TextView tvMeetingViewName, @NonNull LinearLayout tvMeetingViewNameLayout) {
    this.rootView = rootView;
    this.flMeetingViewLayout = flMeetingViewLayout;
    this.imgNet = imgNet;
    this.ivMeetingViewStatus = ivMeetingViewStatus;
    this.tvMeetingViewHoldLocation = tvMeetingViewHoldLocation;
    this.tvMeetingViewHoldName = tvMeetingViewHoldName;
    this.tvMeetingViewLocation = tvMeetingViewLocation;
    this.tvMeetingViewName = tvMeetingViewName;
    this.tvMeetingViewNameLayout = tvMeetingViewNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewRemoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that parent,
    // while attaching is left to the check below. When attachToParent is true, parent must not be
    // null, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_remote_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order. If imgNet and tvMeetingViewName are both absent, id
      // still holds imgNet's id when the block is left, so the exception names imgNet.
      id = R.id.flMeetingViewLayout;
      FrameLayout flMeetingViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMeetingViewLayout == null) {
        break missingId;
      }

      id = R.id.imgNet;
      ImageView imgNet = ViewBindings.findChildViewById(rootView, id);
      if (imgNet == null) {
        break missingId;
      }

      id = R.id.ivMeetingViewStatus;
      ImageView ivMeetingViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingViewStatus == null) {
        break missingId;
      }

      id = R.id.tvMeetingViewHoldLocation;
      TextView tvMeetingViewHoldLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingViewHoldLocation == null) {
        break missingId;
      }

      id = R.id.tvMeetingViewHoldName;
      TextView tvMeetingViewHoldName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingViewHoldName == null) {
        break missingId;
      }

      id = R.id.tvMeetingViewLocation;
      TextView tvMeetingViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingViewLocation == null) {
        break missingId;
      }

      id = R.id.tvMeetingViewName;
      TextView tvMeetingViewName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingViewName == null) {
        break missingId;
      }

      id = R.id.tvMeetingViewNameLayout;
      LinearLayout tvMeetingViewNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingViewNameLayout == null) {
        break missingId;
      }

      // All eight children were found at this point, so every field of the new binding is
      // non-null.
      return new ViewRemoteRecordBinding((ConstraintLayout) rootView, flMeetingViewLayout, imgNet,
          ivMeetingViewStatus, tvMeetingViewHoldLocation, tvMeetingViewHoldName,
          tvMeetingViewLocation, tvMeetingViewName, tvMeetingViewNameLayout);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. If the id is not known to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when bind runs, rather than later, the first time a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
