/*
 * Binds the view_index_active_top layout to a binding that holds its FrameLayout root and one
 * required image. inflate builds the tree and defers to bind, which either finds the image and
 * constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * 视图绑定类
 * 职责：
 * 1. 提供类型安全的视图访问
 * 2. 缺少必需的视图时抛出异常
 * 3. 对应布局 view_index_active_top
 **/
public final class ViewIndexActiveTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivIndexActiveTop;

  public ViewIndexActiveTopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIndexActiveTop) {
    this.rootView = rootView;
    this.ivIndexActiveTop = ivIndexActiveTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexActiveTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container layout params, for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexActiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_index_active_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexActiveTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root itself, so the image must sit
      // below the FrameLayout.
      id = R.id.ivIndexActiveTop;
      ImageView ivIndexActiveTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexActiveTop == null) {
        break missingId;
      }

      // The cast ties this binding to a FrameLayout root; any other root type throws
      // ClassCastException.
      return new ViewIndexActiveTopBinding((FrameLayout) rootView, ivIndexActiveTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
