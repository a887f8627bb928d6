/*
 * Binds the view_index_active_bottom layout, whose only required child is one image inside a
 * FrameLayout root. inflate creates the tree and calls bind, which returns a binding only when
 * that image is found and otherwise throws a NullPointerException naming its id.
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
 * 3. 对应布局 view_index_active_bottom
 **/
public final class ViewIndexActiveBottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivIndexActiveBottom;

  public ViewIndexActiveBottomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIndexActiveBottom) {
    this.rootView = rootView;
    this.ivIndexActiveBottom = ivIndexActiveBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexActiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexActiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_index_active_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexActiveBottomBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold ivIndexActiveBottom when the failure path runs.
    missingId: {
      id = R.id.ivIndexActiveBottom;
      ImageView ivIndexActiveBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexActiveBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewIndexActiveBottomBinding((FrameLayout) rootView, ivIndexActiveBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
