/*
 * Binds an inflated layout whose FrameLayout root holds a circular progress bar, a status image, a
 * rounded preview image, a status text and a background view. inflate builds the view tree and
 * hands its root to bind. bind finds each child in a fixed order and builds the binding only when
 * all five exist; otherwise it throws with the missing ID's resource name. The custom
 * CircleProgressBar and RoundedImageView types must match what the layout declares under those
 * IDs.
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

public final class ViewUploadIndexBinding implements ViewBinding {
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

  /**
   * No null checks happen here; only bind ensures the arguments came from a complete layout.
   */
  public ViewUploadIndexBinding(@NonNull FrameLayout rootView,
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
  public static ViewUploadIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the manual addView below does the
    // attaching, so the method always returns the root view.
    View root = inflater.inflate(R.layout.view_upload_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the absent view.
    missingId: {
      id = R.id.cpbUploadProgress;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this ID raises ClassCastException rather than returning null.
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

      // The root cast requires the layout's top-level element to be a FrameLayout.
      return new ViewUploadIndexBinding((FrameLayout) rootView, cpbUploadProgress, ivUploadStatue,
          ivVideoFirstImage, tvUploadStatue, viewTransBg);
    }
    // Reached only through a break, so id is the first of the five IDs, in lookup order, that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
