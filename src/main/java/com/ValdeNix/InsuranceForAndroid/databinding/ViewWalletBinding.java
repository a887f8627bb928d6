/*
 * Binds a layout whose FrameLayout root holds a ConstraintLayout, a RecyclerView, a line view and
 * two TextViews. inflate creates the tree and passes the root to bind, which looks up each child
 * in turn and returns the binding only when all five exist. The first missing child ends the
 * search, and its resource name goes into a NullPointerException.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewWalletBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final RecyclerView rvWalletView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns fields only; bind is what ensures none is null.
   */
  public ViewWalletBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTopLayout, @NonNull RecyclerView rvWalletView,
      @NonNull View topLine, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopLayout = clTopLayout;
    this.rvWalletView = rvWalletView;
    this.topLine = topLine;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not attached to any container, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below rather than by the inflater, so the result is always the
    // layout root.
    View root = inflater.inflate(R.layout.view_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id set to the ID that failed and skips the constructor.
    missingId: {
      id = R.id.clTopLayout;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.rvWalletView;
      // A view under this ID that is not a RecyclerView raises ClassCastException on assignment
      // instead of triggering the missing-view path.
      RecyclerView rvWalletView = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout for the cast to succeed.
      return new ViewWalletBinding((FrameLayout) rootView, clTopLayout, rvWalletView, topLine,
          tvNext, tvTitle);
    }
    // For example, with tvNext absent but clTopLayout, rvWalletView and topLine present, the
    // message names tvNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
