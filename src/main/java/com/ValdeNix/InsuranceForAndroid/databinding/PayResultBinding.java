/*
 * Binds the pay_result layout: a RelativeLayout root with a detail Button, two ImageViews
 * (iv_adver and payresult_state), a top LinearLayout and two TextViews. inflate returns a detached
 * or manually attached root and passes it to bind. bind requires all six children, checks them in
 * a fixed order, and only then casts the root and builds the binding. Fields never change after
 * construction; the binding only exposes the views.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonDetail;

  @NonNull
  public final ImageView ivAdver;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final ImageView payresultState;

  @NonNull
  public final TextView textViewGoComment;

  @NonNull
  public final TextView textViewNotify;

  public PayResultBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonDetail,
      @NonNull ImageView ivAdver, @NonNull LinearLayout linearTop,
      @NonNull ImageView payresultState, @NonNull TextView textViewGoComment,
      @NonNull TextView textViewNotify) {
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.ivAdver = ivAdver;
    this.linearTop = linearTop;
    this.payresultState = payresultState;
    this.textViewGoComment = textViewGoComment;
    this.textViewNotify = textViewNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: an attaching inflate would return the parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, throws with its resource name.
    int id;
    missingId: {
      id = R.id.button_detail;
      Button buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      // ivAdver and payresultState share the ImageView type, so swapping their ids in the layout
      // would still bind without error; only the id decides which field gets which view.
      id = R.id.iv_adver;
      ImageView ivAdver = ViewBindings.findChildViewById(rootView, id);
      if (ivAdver == null) {
        break missingId;
      }

      // The R.id names here mix styles (linearTop, textViewGoComment, textView_notify), and each
      // constant must match the layout's id exactly for the lookup to succeed.
      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.payresult_state;
      ImageView payresultState = ViewBindings.findChildViewById(rootView, id);
      if (payresultState == null) {
        break missingId;
      }

      id = R.id.textViewGoComment;
      TextView textViewGoComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoComment == null) {
        break missingId;
      }

      id = R.id.textView_notify;
      TextView textViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotify == null) {
        break missingId;
      }

      // Only six successful lookups reach this line; with iv_adver missing, for example, the block
      // exits right after button_detail and the remaining four ids are never searched.
      return new PayResultBinding((RelativeLayout) rootView, buttonDetail, ivAdver, linearTop,
          payresultState, textViewGoComment, textViewNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
