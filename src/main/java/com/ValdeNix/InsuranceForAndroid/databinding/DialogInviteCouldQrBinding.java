/*
 * Binds the dialog_invite_could_qr layout, a RelativeLayout root holding two ImageViews and one
 * TextView, to a holder whose final public fields point at those views. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root to bind directly. bind must find every view, or it throws before any holder
 * exists, so a held instance always has all four fields non-null.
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

public final class DialogInviteCouldQrBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivInviteCenter;

  @NonNull
  public final TextView tvInvite;

  public DialogInviteCouldQrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInvite,
      @NonNull ImageView ivInviteCenter, @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.ivInvite = ivInvite;
    this.ivInviteCenter = ivInviteCenter;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCouldQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCouldQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attachToRoot is always
    // false here, and the addView below attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_could_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCouldQrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first view not found. ivInvite is checked first, so if both ivInvite and tvInvite are
    // absent, only ivInvite is reported.
    missingId: {
      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivInviteCenter;
      ImageView ivInviteCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCenter == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      return new DialogInviteCouldQrBinding((RelativeLayout) rootView, ivInvite, ivInviteCenter,
          tvInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
