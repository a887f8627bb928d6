/*
 * Holds typed references to every required view of the dialog_wallet_verify layout. inflate builds
 * the tree from that layout, and bind resolves eleven children by id in a fixed order, stopping at
 * the first one missing. The result is immutable. Its fields are the found views of that tree,
 * which sit under the RelativeLayout that getRoot returns.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogWalletVerifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as TextView, so the view with this id must be a TextView or a subclass; bind assigns
   * it without an instanceof check.
   */
  @NonNull
  public final TextView buttonOK;

  /**
   * A view of another type under this id makes bind throw ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final FrameLayout flVerifyLoading;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivVerifyLoading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rvForget;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvErrorToast;

  @NonNull
  public final TextView tvForgetToast;

  @NonNull
  public final TextView tvHint;

  /**
   * Parameter order must match the call at the end of bind. Swapping two same-typed parameters,
   * such as two of the five TextViews, would still compile but silently bind the wrong views.
   */
  public DialogWalletVerifyBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonOK,
      @NonNull EditText etPassWord, @NonNull FrameLayout flVerifyLoading,
      @NonNull ImageView ivCancel, @NonNull ImageView ivVerifyLoading,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rvForget,
      @NonNull TextView textViewTitle, @NonNull TextView tvErrorToast,
      @NonNull TextView tvForgetToast, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.etPassWord = etPassWord;
    this.flVerifyLoading = flVerifyLoading;
    this.ivCancel = ivCancel;
    this.ivVerifyLoading = ivVerifyLoading;
    this.rlTitle = rlTitle;
    this.rvForget = rvForget;
    this.textViewTitle = textViewTitle;
    this.tvErrorToast = tvErrorToast;
    this.tvForgetToast = tvForgetToast;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the dialog root even when a parent is given; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_wallet_verify, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletVerifyBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // For example, if etPassWord is absent, buttonOK is found, id becomes R.id.etPassWord, and the
    // null check leaves the block. The exception then names etPassWord, and later children such as
    // tvHint are never looked up.
    missingId: {
      id = R.id.buttonOK;
      TextView buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.etPassWord;
      EditText etPassWord = ViewBindings.findChildViewById(rootView, id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.flVerifyLoading;
      FrameLayout flVerifyLoading = ViewBindings.findChildViewById(rootView, id);
      if (flVerifyLoading == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivVerifyLoading;
      ImageView ivVerifyLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyLoading == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvForget;
      RelativeLayout rvForget = ViewBindings.findChildViewById(rootView, id);
      if (rvForget == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorToast;
      TextView tvErrorToast = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorToast == null) {
        break missingId;
      }

      id = R.id.tvForgetToast;
      TextView tvForgetToast = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetToast == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups succeed. The root cast adds one more
      // requirement: the top view must be a RelativeLayout.
      return new DialogWalletVerifyBinding((RelativeLayout) rootView, buttonOK, etPassWord,
          flVerifyLoading, ivCancel, ivVerifyLoading, rlTitle, rvForget, textViewTitle, tvErrorToast,
          tvForgetToast, tvHint);
    }
    // The message carries the resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
