/*
 * Gives typed access to the five views of the view_single_upload_index layout, including a
 * CircleProgressBar and a RoundedImageView. Both inflate overloads end in bind, which finds every
 * child by id before the constructor runs. As a result, a returned binding never holds a null
 * field. A missing child raises an exception naming its id, and the root must be a FrameLayout.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.CircleProgressBar;
import com.ValdeNix.InsuranceForAndroid.view.roundimg.RoundedImageView;

public final class ViewSingleUploadIndexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleProgressBar cpbUploadProgress;

  @NonNull
  public final ImageView ivUploadStatue;

  @NonNull
  public final RoundedImageView ivVideoFirstImage;

  @NonNull
  public final TextView tvUploadStatue;

  @NonNull
  public final View viewTransBg;

  public ViewSingleUploadIndexBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressBar cpbUploadProgress, @NonNull ImageView ivUploadStatue,
      @NonNull RoundedImageView ivVideoFirstImage, @NonNull TextView tvUploadStatue,
      @NonNull View viewTransBg) {
    this.rootView = rootView;
    this.cpbUploadProgress = cpbUploadProgress;
    this.ivUploadStatue = ivUploadStatue;
    this.ivVideoFirstImage = ivVideoFirstImage;
    this.tvUploadStatue = tvUploadStatue;
    this.viewTransBg = viewTransBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleUploadIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleUploadIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent while keeping root as the inflated view; addView below then attaches it only on
    // request, and a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.view_single_upload_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleUploadIndexBinding bind(@NonNull View rootView) {
    // Tracks the id currently being sought, so that after a break it names the view that could not
    // be found.
    int id;
    missingId: {
      // Lookups stop at the first failure: if cpbUploadProgress and ivUploadStatue resolve but
      // ivVideoFirstImage does not, id stays R.id.ivVideoFirstImage and tvUploadStatue and
      // viewTransBg are never looked up.
      id = R.id.cpbUploadProgress;
      CircleProgressBar cpbUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbUploadProgress == null) {
        break missingId;
      }

      id = R.id.ivUploadStatue;
      ImageView ivUploadStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadStatue == null) {
        break missingId;
      }

      id = R.id.ivVideoFirstImage;
      RoundedImageView ivVideoFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFirstImage == null) {
        break missingId;
      }

      id = R.id.tvUploadStatue;
      TextView tvUploadStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatue == null) {
        break missingId;
      }

      id = R.id.viewTransBg;
      View viewTransBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTransBg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails if the root is not a
      // FrameLayout.
      return new ViewSingleUploadIndexBinding((FrameLayout) rootView, cpbUploadProgress,
          ivUploadStatue, ivVideoFirstImage, tvUploadStatue, viewTransBg);
    }
    // Converts the failing id to its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
