/*
 * Gives typed, final references to an avatar image, a name label and a state image beneath the
 * RelativeLayout root of the item_edu_index_lecturer layout. inflate creates the tree and hands it
 * to bind, which requires all three children before constructing the binding. The fields never
 * change afterwards.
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

public final class ItemEduIndexLecturerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView itemIndexLecturerAvatar;

  @NonNull
  public final TextView itemIndexLecturerName;

  /**
   * The id name matches one used by the double-row binding; findChildViewById searches only within
   * this root, so the lookups do not reach each other's views.
   */
  @NonNull
  public final ImageView itemIndexVideoState;

  /**
   * Stores the given references unchecked; bind is what guarantees none are missing.
   */
  public ItemEduIndexLecturerBinding(@NonNull RelativeLayout root,
      @NonNull ImageView itemIndexLecturerAvatar, @NonNull TextView itemIndexLecturerName,
      @NonNull ImageView itemIndexVideoState) {
    this.root = root;
    this.itemIndexLecturerAvatar = itemIndexLecturerAvatar;
    this.itemIndexLecturerName = itemIndexLecturerName;
    this.itemIndexVideoState = itemIndexVideoState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEduIndexLecturerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes produce no layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduIndexLecturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below is the sole place the root gets
    // attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edu_index_lecturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduIndexLecturerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A missing avatar stops the search at the first step, so a layout lacking several views
    // reports only the earliest one in this order.
    missingId: {
      id = R.id.itemIndexLecturerAvatar;
      ImageView itemIndexLecturerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexLecturerAvatar == null) {
        break missingId;
      }

      id = R.id.itemIndexLecturerName;
      TextView itemIndexLecturerName = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexLecturerName == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoState;
      ImageView itemIndexVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoState == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root; another root type throws ClassCastException here.
      return new ItemEduIndexLecturerBinding((RelativeLayout) rootView, itemIndexLecturerAvatar,
          itemIndexLecturerName, itemIndexVideoState);
    }
    // Only a break reaches this point, with id still holding the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
