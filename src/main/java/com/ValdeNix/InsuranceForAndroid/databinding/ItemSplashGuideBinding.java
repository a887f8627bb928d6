/*
 * Wraps the item_splash_guide layout, whose ConstraintLayout root holds a single required
 * ImageView. inflate creates the tree and calls bind, which looks that image up by id and either
 * returns a binding holding both views or throws naming the missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemSplashGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideImage;

  public ItemSplashGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideImage) {
    this.rootView = rootView;
    this.ivGuideImage = ivGuideImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout parameters from
    // that container; the explicit addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_splash_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGuideImage;
      ImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      return new ItemSplashGuideBinding((ConstraintLayout) rootView, ivGuideImage);
    }
    // Reached only through the break above, so id is always R.id.ivGuideImage here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
