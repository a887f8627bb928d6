/*
 * Binds the product QR code layout, whose root is a LinearLayout, to six typed child references.
 * inflate builds the tree from R.layout.activity_product_qrcode and hands its root to bind. bind
 * looks up each child id in a fixed order and throws on the first one that is absent, naming it.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.RatioLayout;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

/**
 * Fields are final and set once in the constructor, so a new view tree needs a new binding.
 */
public final class ActivityProductQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQrcodeWithBack;

  @NonNull
  public final RelativeLayout rlSaveBitmap;

  @NonNull
  public final RatioLayout rlSaveBitmapBack;

  @NonNull
  public final EduTitleBar sharePosterTitle;

  public ActivityProductQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivQrcodeWithBack,
      @NonNull RelativeLayout rlSaveBitmap, @NonNull RatioLayout rlSaveBitmapBack,
      @NonNull EduTitleBar sharePosterTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivQrcode = ivQrcode;
    this.ivQrcodeWithBack = ivQrcodeWithBack;
    this.rlSaveBitmap = rlSaveBitmap;
    this.rlSaveBitmapBack = rlSaveBitmapBack;
    this.sharePosterTitle = sharePosterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, the same view bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityProductQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, not the parent; attaching
    // happens afterwards if requested.
    View root = inflater.inflate(R.layout.activity_product_qrcode, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductQrcodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every bound child here is looked up beneath the root, and none is the root itself, so all
    // six need a null check.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_with_back;
      ImageView ivQrcodeWithBack = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeWithBack == null) {
        break missingId;
      }

      id = R.id.rl_save_bitmap;
      RelativeLayout rlSaveBitmap = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveBitmap == null) {
        break missingId;
      }

      id = R.id.rl_save_bitmap_back;
      RatioLayout rlSaveBitmapBack = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveBitmapBack == null) {
        break missingId;
      }

      id = R.id.sharePosterTitle;
      EduTitleBar sharePosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityProductQrcodeBinding((LinearLayout) rootView, ivBg, ivQrcode,
          ivQrcodeWithBack, rlSaveBitmap, rlSaveBitmapBack, sharePosterTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, it is
    // R.id.iv_qrcode when iv_bg was found but iv_qrcode was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
