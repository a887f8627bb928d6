/*
 * Turns the fragment_xb_mystudy_cell_foot_download layout into a holder of typed views: a
 * LinearLayout root, a DrawableTextView and a TextView. Both inflate overloads end in bind. bind
 * looks each child up by id under the given root, then either builds the holder or throws naming
 * the first id it could not find. The fields are final, so one holder always points at the views
 * of one inflated tree.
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
import com.ValdeNix.InsuranceForAndroid.view.DrawableTextView;

public final class FragmentXbMystudyCellFootDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawableTextView xbMystudyCellFootDownloadDelete;

  @NonNull
  public final TextView xbMystudyCellFootDownloadState;

  public FragmentXbMystudyCellFootDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView xbMystudyCellFootDownloadDelete,
      @NonNull TextView xbMystudyCellFootDownloadState) {
    this.rootView = rootView;
    this.xbMystudyCellFootDownloadDelete = xbMystudyCellFootDownloadDelete;
    this.xbMystudyCellFootDownloadState = xbMystudyCellFootDownloadState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXbMystudyCellFootDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXbMystudyCellFootDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_xb_mystudy_cell_foot_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXbMystudyCellFootDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.xb_mystudy_cell_foot_download_delete;
      DrawableTextView xbMystudyCellFootDownloadDelete = ViewBindings.findChildViewById(rootView, id);
      if (xbMystudyCellFootDownloadDelete == null) {
        break missingId;
      }

      id = R.id.xb_mystudy_cell_foot_download_state;
      TextView xbMystudyCellFootDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (xbMystudyCellFootDownloadState == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root; any other view type
      // fails here with ClassCastException.
      return new FragmentXbMystudyCellFootDownloadBinding((LinearLayout) rootView,
          xbMystudyCellFootDownloadDelete, xbMystudyCellFootDownloadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
