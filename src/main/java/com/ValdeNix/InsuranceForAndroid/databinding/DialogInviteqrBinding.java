/*
 * Binds the dialog_inviteqr layout, a FrameLayout root with one ImageView, to a holder object.
 * Both inflate methods end in bind, which looks up the single child by id and either builds the
 * holder or throws naming the missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogInviteqrBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView dialogInviteqr;

  public DialogInviteqrBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogInviteqr) {
    this.rootView = rootView;
    this.dialogInviteqr = dialogInviteqr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the root take layout params
    // from it, and the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_inviteqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteqrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_inviteqr;
      ImageView dialogInviteqr = ViewBindings.findChildViewById(rootView, id);
      if (dialogInviteqr == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogInviteqrBinding((FrameLayout) rootView, dialogInviteqr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
