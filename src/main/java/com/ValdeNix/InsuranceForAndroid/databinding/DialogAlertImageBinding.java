/*
 * Binds the dialog_alert_image layout: a RelativeLayout root containing an ImageView, an inner
 * RelativeLayout, two TextViews and a plain View. Either inflate overload creates the view tree
 * and hands it to bind. bind resolves all five children by id before building the holder, so a
 * partly bound instance is never returned. The fields are final and point into the one inflated
 * tree.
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

public final class DialogAlertImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBirthdayImage;

  @NonNull
  public final RelativeLayout rlImageLayout;

  @NonNull
  public final TextView tvJumpVoucher;

  @NonNull
  public final TextView tvNameAndMessage;

  /**
   * Typed only as View, so only base View methods such as listeners and visibility are reachable
   * without a cast.
   */
  @NonNull
  public final View viewClose;

  public DialogAlertImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBirthdayImage, @NonNull RelativeLayout rlImageLayout,
      @NonNull TextView tvJumpVoucher, @NonNull TextView tvNameAndMessage,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.ivBirthdayImage = ivBirthdayImage;
    this.rlImageLayout = rlImageLayout;
    this.tvJumpVoucher = tvJumpVoucher;
    this.tvNameAndMessage = tvNameAndMessage;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the parent only shapes layout
    // params. Attaching is left to addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_alert_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertImageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the first child that could not be found.
    missingId: {
      id = R.id.ivBirthdayImage;
      ImageView ivBirthdayImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayImage == null) {
        break missingId;
      }

      id = R.id.rlImageLayout;
      RelativeLayout rlImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlImageLayout == null) {
        break missingId;
      }

      id = R.id.tvJumpVoucher;
      TextView tvJumpVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpVoucher == null) {
        break missingId;
      }

      id = R.id.tvNameAndMessage;
      TextView tvNameAndMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndMessage == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // rlImageLayout and rootView are distinct RelativeLayouts, since the child search never
      // returns the root. The root cast throws ClassCastException if the layout's top element has
      // another type.
      return new DialogAlertImageBinding((RelativeLayout) rootView, ivBirthdayImage, rlImageLayout,
          tvJumpVoucher, tvNameAndMessage, viewClose);
    }
    // For example, when every child but viewClose is present, the last lookup breaks and the
    // message carries the name of R.id.viewClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
