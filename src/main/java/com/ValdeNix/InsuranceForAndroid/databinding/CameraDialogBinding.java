/*
 * Binds the camera dialog layout: a LinearLayout root with three LinearLayout children and a title
 * TextView, exposed as final fields. inflate produces the tree, and bind resolves the four
 * children by id in order. bind returns a binding only when all are present, and otherwise throws
 * naming the first missing id. The children are typed as LinearLayout, so views of another type
 * under these ids would not match the fields.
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

public final class CameraDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCameraImg;

  @NonNull
  public final LinearLayout linearLayoutCancel;

  @NonNull
  public final LinearLayout linearTakeCamera;

  @NonNull
  public final TextView textViewCameraTitles;

  public CameraDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCameraImg, @NonNull LinearLayout linearLayoutCancel,
      @NonNull LinearLayout linearTakeCamera, @NonNull TextView textViewCameraTitles) {
    this.rootView = rootView;
    this.linearCameraImg = linearCameraImg;
    this.linearLayoutCancel = linearLayoutCancel;
    this.linearTakeCamera = linearTakeCamera;
    this.textViewCameraTitles = textViewCameraTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only decides the layout params the root
    // receives.
    View root = inflater.inflate(R.layout.camera_dialog, parent, false);
    // When this is true, parent must be non-null, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Ids mix naming styles, such as linearLayout_cancel and textView_camera_titles. The exception
    // reports these resource names as written, not the field names.
    missingId: {
      id = R.id.linear_camera_img;
      LinearLayout linearCameraImg = ViewBindings.findChildViewById(rootView, id);
      if (linearCameraImg == null) {
        break missingId;
      }

      id = R.id.linearLayout_cancel;
      LinearLayout linearLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCancel == null) {
        break missingId;
      }

      id = R.id.linear_take_camera;
      LinearLayout linearTakeCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearTakeCamera == null) {
        break missingId;
      }

      id = R.id.textView_camera_titles;
      TextView textViewCameraTitles = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraTitles == null) {
        break missingId;
      }

      // This is reached only when all four views were found. The cast requires the layout root to
      // be a LinearLayout.
      return new CameraDialogBinding((LinearLayout) rootView, linearCameraImg, linearLayoutCancel,
          linearTakeCamera, textViewCameraTitles);
    }
    // id holds the failed lookup's id. For example, a missing linear_take_camera is reported after
    // the first two views were found and then dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
