/*
 * Binds one cell of the policy-base list: a LinearLayout root with a single title TextView.
 * inflate builds the dialog_policybase_view_cell layout and bind fetches the title, so callers can
 * keep the holder and set the title without searching the tree again.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogPolicybaseViewCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogPolicybaseTitle;

  public DialogPolicybaseViewCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPolicybaseTitle) {
    this.rootView = rootView;
    this.dialogPolicybaseTitle = dialogPolicybaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicybaseViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicybaseViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true, addView adds it afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_policybase_view_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicybaseViewCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_policybase_title;
      // The search covers the root's children, not the root itself, so the title must be a
      // descendant.
      TextView dialogPolicybaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPolicybaseTitle == null) {
        break missingId;
      }

      return new DialogPolicybaseViewCellBinding((LinearLayout) rootView, dialogPolicybaseTitle);
    }
    // Reports the missing view by its resource name rather than its raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
