/*
 * Binds the item_camp_rect layout, a RelativeLayout root with two ImageViews and four TextViews,
 * to final fields. The inflate overloads create the view tree and funnel into bind, which also
 * serves a tree inflated elsewhere. bind looks up the six children in declaration order and throws
 * for the first one it cannot find, so a returned binding has every field set.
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

public final class ItemCampRectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCampImage;

  @NonNull
  public final ImageView ivRankImage;

  @NonNull
  public final TextView tvCampAnnouncement;

  @NonNull
  public final TextView tvCampMemberRatio;

  @NonNull
  public final TextView tvCampName;

  @NonNull
  public final TextView tvCampOwnerName;

  /**
   * Takes the views as already found; bind is the path that ensures none is null.
   */
  public ItemCampRectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCampImage,
      @NonNull ImageView ivRankImage, @NonNull TextView tvCampAnnouncement,
      @NonNull TextView tvCampMemberRatio, @NonNull TextView tvCampName,
      @NonNull TextView tvCampOwnerName) {
    this.rootView = rootView;
    this.ivCampImage = ivCampImage;
    this.ivRankImage = ivRankImage;
    this.tvCampAnnouncement = tvCampAnnouncement;
    this.tvCampMemberRatio = tvCampMemberRatio;
    this.tvCampName = tvCampName;
    this.tvCampOwnerName = tvCampOwnerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampRectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so any attaching happens once, through addView
    // below.
    View root = inflater.inflate(R.layout.item_camp_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampRectBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if ivCampImage and ivRankImage are found but
    // tvCampAnnouncement is not, the break leaves id equal to R.id.tvCampAnnouncement.
    missingId: {
      id = R.id.ivCampImage;
      ImageView ivCampImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCampImage == null) {
        break missingId;
      }

      id = R.id.ivRankImage;
      ImageView ivRankImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRankImage == null) {
        break missingId;
      }

      id = R.id.tvCampAnnouncement;
      TextView tvCampAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvCampAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvCampMemberRatio;
      TextView tvCampMemberRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCampMemberRatio == null) {
        break missingId;
      }

      id = R.id.tvCampName;
      TextView tvCampName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampName == null) {
        break missingId;
      }

      id = R.id.tvCampOwnerName;
      TextView tvCampOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampOwnerName == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; this is the only step here that can fail for a reason
      // other than a missing child.
      return new ItemCampRectBinding((RelativeLayout) rootView, ivCampImage, ivRankImage,
          tvCampAnnouncement, tvCampMemberRatio, tvCampName, tvCampOwnerName);
    }
    // Converts the failing id to its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
