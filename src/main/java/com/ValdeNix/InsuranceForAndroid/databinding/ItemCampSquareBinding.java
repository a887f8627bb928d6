/*
 * Binds the item_camp_square layout, a RelativeLayout root with one ImageView and two TextViews.
 * inflate creates the tree and passes it to bind, which finds the three children in order. It
 * either returns a fully populated binding or throws naming the first missing ID.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCampSquareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCampImage;

  @NonNull
  public final TextView tvCampName;

  @NonNull
  public final TextView tvCampNewDynamic;

  public ItemCampSquareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCampImage,
      @NonNull TextView tvCampName, @NonNull TextView tvCampNewDynamic) {
    this.rootView = rootView;
    this.ivCampImage = ivCampImage;
    this.tvCampName = tvCampName;
    this.tvCampNewDynamic = tvCampNewDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, addView does it, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_camp_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampSquareBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets a break report exactly which view was missing.
    missingId: {
      id = R.id.ivCampImage;
      ImageView ivCampImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCampImage == null) {
        break missingId;
      }

      id = R.id.tvCampName;
      TextView tvCampName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampName == null) {
        break missingId;
      }

      id = R.id.tvCampNewDynamic;
      TextView tvCampNewDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvCampNewDynamic == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root is cast to RelativeLayout.
      return new ItemCampSquareBinding((RelativeLayout) rootView, ivCampImage, tvCampName,
          tvCampNewDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvCampNewDynamic yields a message ending in
    // id/tvCampNewDynamic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
