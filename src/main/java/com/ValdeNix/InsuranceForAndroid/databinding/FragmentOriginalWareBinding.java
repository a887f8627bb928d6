/*
 * Maps the fragment_original_ware layout onto nine typed child fields plus its RelativeLayout
 * root. The children are fileDownloadView, fileImageView, fileNameView, fileUploadTimeView, the
 * RelativeLayout fileView, a SmartRefreshLayout, the RelativeLayout rlNoWebImage, a RecyclerView
 * and tvFinishProgress. Either inflate overload hands the new tree to bind. bind resolves the nine
 * ids in a fixed order and throws on the first one it cannot find, so callers never receive a
 * partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOriginalWareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView fileDownloadView;

  @NonNull
  public final ImageView fileImageView;

  @NonNull
  public final TextView fileNameView;

  @NonNull
  public final TextView fileUploadTimeView;

  @NonNull
  public final RelativeLayout fileView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoWebImage;

  @NonNull
  public final RecyclerView rvFileImage;

  @NonNull
  public final TextView tvFinishProgress;

  /**
   * Stores the views as given and does not check them; only bind guarantees that none is null.
   */
  public FragmentOriginalWareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fileDownloadView, @NonNull ImageView fileImageView,
      @NonNull TextView fileNameView, @NonNull TextView fileUploadTimeView,
      @NonNull RelativeLayout fileView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlNoWebImage, @NonNull RecyclerView rvFileImage,
      @NonNull TextView tvFinishProgress) {
    this.rootView = rootView;
    this.fileDownloadView = fileDownloadView;
    this.fileImageView = fileImageView;
    this.fileNameView = fileNameView;
    this.fileUploadTimeView = fileUploadTimeView;
    this.fileView = fileView;
    this.refreshLayout = refreshLayout;
    this.rlNoWebImage = rlNoWebImage;
    this.rvFileImage = rvFileImage;
    this.tvFinishProgress = tvFinishProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are built from the root's layout attributes until
   * it is added somewhere.
   */
  @NonNull
  public static FragmentOriginalWareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOriginalWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than the parent.
    // Passing parent still lets it build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_original_ware, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOriginalWareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup fails and breaks out, id identifies
    // exactly that view.
    missingId: {
      id = R.id.fileDownloadView;
      // Lookups run in this order, so if several views are absent only the first is reported; if
      // all are missing, that is fileDownloadView.
      TextView fileDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadView == null) {
        break missingId;
      }

      id = R.id.fileImageView;
      ImageView fileImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileImageView == null) {
        break missingId;
      }

      id = R.id.fileNameView;
      TextView fileNameView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameView == null) {
        break missingId;
      }

      id = R.id.fileUploadTimeView;
      TextView fileUploadTimeView = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadTimeView == null) {
        break missingId;
      }

      id = R.id.fileView;
      // fileView is a RelativeLayout distinct from the root and is found among the root's
      // descendants like the other views.
      RelativeLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlNoWebImage;
      RelativeLayout rlNoWebImage = ViewBindings.findChildViewById(rootView, id);
      if (rlNoWebImage == null) {
        break missingId;
      }

      id = R.id.rvFileImage;
      RecyclerView rvFileImage = ViewBindings.findChildViewById(rootView, id);
      if (rvFileImage == null) {
        break missingId;
      }

      id = R.id.tvFinishProgress;
      TextView tvFinishProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishProgress == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentOriginalWareBinding((RelativeLayout) rootView, fileDownloadView,
          fileImageView, fileNameView, fileUploadTimeView, fileView, refreshLayout, rlNoWebImage,
          rvFileImage, tvFinishProgress);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
