/*
 * Binds the item_camp_rect_interest layout, a RelativeLayout root with one ImageView and three
 * TextViews. inflate builds the tree and calls bind, which resolves each child by ID in order. It
 * returns the binding only if all four exist, otherwise it throws with the missing ID.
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

public final class ItemCampRectInterestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCampImage;

  @NonNull
  public final TextView tvAddCamp;

  @NonNull
  public final TextView tvCampIntroduce;

  @NonNull
  public final TextView tvCampName;

  public ItemCampRectInterestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCampImage, @NonNull TextView tvAddCamp,
      @NonNull TextView tvCampIntroduce, @NonNull TextView tvCampName) {
    this.rootView = rootView;
    this.ivCampImage = ivCampImage;
    this.tvAddCamp = tvAddCamp;
    this.tvCampIntroduce = tvCampIntroduce;
    this.tvCampName = tvCampName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampRectInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampRectInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching is left to the addView call, which runs
    // before bind.
    View root = inflater.inflate(R.layout.item_camp_rect_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampRectInterestBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so any break carries the ID of the absent view to the error
    // path.
    missingId: {
      id = R.id.ivCampImage;
      ImageView ivCampImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCampImage == null) {
        break missingId;
      }

      id = R.id.tvAddCamp;
      TextView tvAddCamp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCamp == null) {
        break missingId;
      }

      id = R.id.tvCampIntroduce;
      TextView tvCampIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCampIntroduce == null) {
        break missingId;
      }

      id = R.id.tvCampName;
      TextView tvCampName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampName == null) {
        break missingId;
      }

      // All lookups succeeded; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemCampRectInterestBinding((RelativeLayout) rootView, ivCampImage, tvAddCamp,
          tvCampIntroduce, tvCampName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException whose message ends with the resource name, e.g. one ending
    // in id/tvAddCamp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
