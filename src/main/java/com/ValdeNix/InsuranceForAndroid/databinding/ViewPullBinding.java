/*
 * Binds the view_pull layout, a RelativeLayout root holding an icon, a LinearLayout, a nested
 * RelativeLayout and two status texts, to final fields. inflate builds the tree and delegates to
 * bind, which finds the five children by id. The headView field is not looked up at all; it is the
 * root view itself.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewPullBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final ImageView ivPullIcon;

  @NonNull
  public final LinearLayout linearRv;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvPullState;

  @NonNull
  public final TextView tvPullTime;

  public ViewPullBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headView,
      @NonNull ImageView ivPullIcon, @NonNull LinearLayout linearRv,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvPullState,
      @NonNull TextView tvPullTime) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivPullIcon = ivPullIcon;
    this.linearRv = linearRv;
    this.rlLayout = rlLayout;
    this.tvPullState = tvPullState;
    this.tvPullTime = tvPullTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params during inflation. Attachment happens via addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking headView from the root needs no id lookup, so it can never trigger the missing-view
      // path. The cast does throw ClassCastException first if the root is not a RelativeLayout.
      RelativeLayout headView = (RelativeLayout) rootView;

      id = R.id.ivPullIcon;
      ImageView ivPullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPullIcon == null) {
        break missingId;
      }

      // The resource id is linear_rv while the field is linearRv, so a failure message for this
      // view shows the underscore form.
      id = R.id.linear_rv;
      LinearLayout linearRv = ViewBindings.findChildViewById(rootView, id);
      if (linearRv == null) {
        break missingId;
      }

      // rlLayout is a separate RelativeLayout found by id, unlike headView, which is the root.
      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tvPullState;
      TextView tvPullState = ViewBindings.findChildViewById(rootView, id);
      if (tvPullState == null) {
        break missingId;
      }

      id = R.id.tvPullTime;
      TextView tvPullTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPullTime == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and headView end up holding the same
      // reference.
      return new ViewPullBinding((RelativeLayout) rootView, headView, ivPullIcon, linearRv,
          rlLayout, tvPullState, tvPullTime);
    }
    // Reached only by a break, when id holds the first child that was not found. That id is
    // converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
