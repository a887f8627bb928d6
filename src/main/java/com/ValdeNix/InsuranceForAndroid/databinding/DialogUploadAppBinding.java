/*
 * Holds the views of the dialog_upload_app layout: a RelativeLayout root, an ImageView, and four
 * TextViews named tvCancel, tvConfirm, tvInform and tvMessage. The static inflate overloads build
 * the tree and pass it to bind, which resolves the five children one by one and returns a binding
 * only when all are present. Callers then reach the views through the final fields, and getRoot
 * supplies the top view.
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

public final class DialogUploadAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpdateImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInform;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor checks nothing; only bind guarantees that the arguments are non-null and come
   * from one tree.
   */
  public DialogUploadAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUpdateImage, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvInform, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivUpdateImage = ivUpdateImage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInform = tvInform;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent when one is given, yet stays detached unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadAppBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order, and the first that returns null ends the block. So with
    // tvCancel and tvConfirm both absent, only tvCancel is reported.
    missingId: {
      id = R.id.ivUpdateImage;
      ImageView ivUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvInform;
      TextView tvInform = ViewBindings.findChildViewById(rootView, id);
      if (tvInform == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogUploadAppBinding((RelativeLayout) rootView, ivUpdateImage, tvCancel,
          tvConfirm, tvInform, tvMessage);
    }
    // The entry name makes the exception message readable; for example, it ends in id/tvInform
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
