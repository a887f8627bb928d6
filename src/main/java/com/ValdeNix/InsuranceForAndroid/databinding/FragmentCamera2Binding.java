/*
 * Binds the fragment_camera2 layout, a RelativeLayout holding an AutoFitTextureView, a FaceView
 * and an ImageView. inflate creates the tree, bind checks that all three children exist, and the
 * constructor stores them. Callers reach the views through the public fields; the binding adds no
 * behavior of its own.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.FaceView;
import com.ValdeNix.InsuranceForAndroid.view.record.AutoFitTextureView;

public final class FragmentCamera2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoFitTextureView autoFitTextureView;

  @NonNull
  public final FaceView faceView;

  @NonNull
  public final ImageView ivPlate;

  public FragmentCamera2Binding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitTextureView autoFitTextureView, @NonNull FaceView faceView,
      @NonNull ImageView ivPlate) {
    this.rootView = rootView;
    this.autoFitTextureView = autoFitTextureView;
    this.faceView = faceView;
    this.ivPlate = ivPlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are built from the root's layout_ attributes; pass a
    // parent to the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is always the inflated RelativeLayout because attachToRoot is false. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamera2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out with id set to that ID. With autoFitTextureView present but
    // faceView missing, the error names faceView and ivPlate is never searched.
    missingId: {
      id = R.id.autoFitTextureView;
      AutoFitTextureView autoFitTextureView = ViewBindings.findChildViewById(rootView, id);
      if (autoFitTextureView == null) {
        break missingId;
      }

      id = R.id.faceView;
      FaceView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.ivPlate;
      ImageView ivPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivPlate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentCamera2Binding((RelativeLayout) rootView, autoFitTextureView, faceView,
          ivPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
