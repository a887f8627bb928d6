/*
 * Binds a layout whose root is a DragFrameLayout holding a single UploadIndexView child. inflate
 * creates the tree and passes the root to bind, which either finds the child and returns the
 * binding or throws with the child's resource name. getRoot returns the DragFrameLayout type so
 * callers get its own API without casting.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.DragFrameLayout;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.UploadIndexView;

public final class ViewUploadIndexFloatingBinding implements ViewBinding {
  @NonNull
  public final DragFrameLayout rootView;

  @NonNull
  public final UploadIndexView dragView;

  public ViewUploadIndexFloatingBinding(@NonNull DragFrameLayout rootView,
      @NonNull UploadIndexView dragView) {
    this.rootView = rootView;
    this.dragView = dragView;
  }

  @Override
  @NonNull
  public DragFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadIndexFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadIndexFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment, when asked for, happens at addView, and
    // a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_upload_index_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadIndexFloatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, this is the single ID the error message can ever name.
      id = R.id.dragView;
      UploadIndexView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a DragFrameLayout, otherwise
      // ClassCastException is thrown.
      return new ViewUploadIndexFloatingBinding((DragFrameLayout) rootView, dragView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
