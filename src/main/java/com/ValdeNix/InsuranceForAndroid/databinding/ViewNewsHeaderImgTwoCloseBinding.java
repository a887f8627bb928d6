/*
 * Binds the view_news_header_img_two_close layout, a LinearLayout row with a close icon, left and
 * right images and a middle text view. The static methods form one path: inflate creates the tree,
 * then bind checks ivClose, ivLeft, ivRight and tvMiddle in that order. Once all four are found,
 * bind builds the instance that holds them.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Instances are made only through the constructor, usually by bind, and expose the same views for
 * as long as the caller keeps the binding.
 */
public final class ViewNewsHeaderImgTwoCloseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvMiddle;

  public ViewNewsHeaderImgTwoCloseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TextView tvMiddle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvMiddle = tvMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsHeaderImgTwoCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone header with no parent and no attaching, so layout parameters from a
    // container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsHeaderImgTwoCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_news_header_img_two_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsHeaderImgTwoCloseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        // If only tvMiddle is missing, the three image lookups have already succeeded and id ends
        // as R.id.tvMiddle, which is the name reported.
        break missingId;
      }

      return new ViewNewsHeaderImgTwoCloseBinding((LinearLayout) rootView, ivClose, ivLeft, ivRight,
          tvMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a layout-specific type, so callers that
    // catch binding failures must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
