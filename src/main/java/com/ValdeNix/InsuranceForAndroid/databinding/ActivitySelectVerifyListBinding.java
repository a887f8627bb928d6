/*
 * Wraps the activity_select_verify_list layout, whose RelativeLayout root must contain an
 * EduTitleBar with ID edit_addr and a FrameLayout with ID lecturerLayout. inflate builds the tree
 * and bind looks up and checks both views before the constructor stores them.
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

public final class ActivitySelectVerifyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar editAddr;

  @NonNull
  public final FrameLayout lecturerLayout;

  public ActivitySelectVerifyListBinding(@NonNull RelativeLayout rootView,
      @NonNull EduTitleBar editAddr, @NonNull FrameLayout lecturerLayout) {
    this.rootView = rootView;
    this.editAddr = editAddr;
    this.lecturerLayout = lecturerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_verify_list, parent, false);
    // Attaching happens here rather than in inflate, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVerifyListBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups guard this block. If edit_addr is missing, the second lookup is never
    // tried.
    missingId: {
      id = R.id.edit_addr;
      EduTitleBar editAddr = ViewBindings.findChildViewById(rootView, id);
      if (editAddr == null) {
        break missingId;
      }

      id = R.id.lecturerLayout;
      FrameLayout lecturerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lecturerLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySelectVerifyListBinding((RelativeLayout) rootView, editAddr,
          lecturerLayout);
    }
    // id still holds the failing lookup's ID, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
