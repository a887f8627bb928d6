/*
 * Binds the item_camp_dynamic layout, a RelativeLayout holding a CircleImageView and three
 * TextViews, into typed fields. inflate creates the tree and passes it to bind, which checks each
 * child in order. It either returns a complete binding or throws naming the first missing ID.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCampDynamicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the CircleImageView library class, so the view under this ID must be of that class or
   * the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatarPic;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicName;

  @NonNull
  public final TextView tvDynamicState;

  public ItemCampDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatarPic, @NonNull TextView tvDynamicContent,
      @NonNull TextView tvDynamicName, @NonNull TextView tvDynamicState) {
    this.rootView = rootView;
    this.ivAvatarPic = ivAvatarPic;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicName = tvDynamicName;
    this.tvDynamicState = tvDynamicState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins parent solely through the addView
    // call below.
    View root = inflater.inflate(R.layout.item_camp_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampDynamicBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it still identifies the missing
    // view.
    missingId: {
      id = R.id.ivAvatarPic;
      CircleImageView ivAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPic == null) {
        break missingId;
      }

      id = R.id.tvDynamicContent;
      TextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tvDynamicName;
      TextView tvDynamicName = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicName == null) {
        break missingId;
      }

      id = R.id.tvDynamicState;
      TextView tvDynamicState = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicState == null) {
        break missingId;
      }

      // rootView is cast without checking; a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemCampDynamicBinding((RelativeLayout) rootView, ivAvatarPic, tvDynamicContent,
          tvDynamicName, tvDynamicState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name, e.g. one ending
    // in id/ivAvatarPic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
