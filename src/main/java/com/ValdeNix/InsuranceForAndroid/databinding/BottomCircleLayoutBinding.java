/*
 * Binds a small layout made of a LinearLayout root and one ImageView. inflate creates the tree,
 * and bind finds the image by id and wraps both views, throwing with its resource name if the
 * image is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class BottomCircleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView adItemV;

  public BottomCircleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView adItemV) {
    this.rootView = rootView;
    this.adItemV = adItemV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below; a given parent just supplies layout params.
    View root = inflater.inflate(R.layout.bottom_circle_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCircleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // With a single required view, the only way to reach the throw is a missing ad_item_v.
      id = R.id.ad_item_v;
      ImageView adItemV = ViewBindings.findChildViewById(rootView, id);
      if (adItemV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BottomCircleLayoutBinding((LinearLayout) rootView, adItemV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
