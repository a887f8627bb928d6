/*
 * Gives typed access to the RecyclerView of the dialog_poster_qr_list layout under a
 * RelativeLayout root. inflate creates the layout and bind finds rvPosterQrList, returning a
 * holder whose fields never change afterwards.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogPosterQrListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound here only as a view; no adapter or layout manager is set on it by this class.
   */
  @NonNull
  public final RecyclerView rvPosterQrList;

  public DialogPosterQrListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPosterQrList) {
    this.rootView = rootView;
    this.rvPosterQrList = rvPosterQrList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterQrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterQrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens only through the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_poster_qr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterQrListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPosterQrList;
      RecyclerView rvPosterQrList = ViewBindings.findChildViewById(rootView, id);
      if (rvPosterQrList == null) {
        break missingId;
      }

      return new DialogPosterQrListBinding((RelativeLayout) rootView, rvPosterQrList);
    }
    // Reached only when the single lookup fails; a NullPointerException is thrown carrying the
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
