/*
 * Binds the wallet item layout: inflate creates the view tree and passes its root to bind, which
 * finds three child views by id. It returns them with the root as one instance, or throws with the
 * name of the first id that is missing. Callers then reach each view through the public final
 * fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.GradientTextView;

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemStatus;

  @NonNull
  public final TextView rvWalletDesc;

  /**
   * Typed as GradientTextView, so the view under this id must be that class for the typed lookup
   * in bind to succeed.
   */
  @NonNull
  public final GradientTextView tvWalletNum;

  public ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemStatus,
      @NonNull TextView rvWalletDesc, @NonNull GradientTextView tvWalletNum) {
    this.rootView = rootView;
    this.ivItemStatus = ivItemStatus;
    this.rvWalletDesc = rvWalletDesc;
    this.tvWalletNum = tvWalletNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching, if requested, happens
    // through addView just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivItemStatus;
      ImageView ivItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStatus == null) {
        break missingId;
      }

      id = R.id.rvWalletDesc;
      TextView rvWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletDesc == null) {
        break missingId;
      }

      id = R.id.tvWalletNum;
      GradientTextView tvWalletNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNum == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; ivItemStatus is checked first, so if every
      // child is missing, the message names it.
      return new ItemWalletBinding((ConstraintLayout) rootView, ivItemStatus, rvWalletDesc,
          tvWalletNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
