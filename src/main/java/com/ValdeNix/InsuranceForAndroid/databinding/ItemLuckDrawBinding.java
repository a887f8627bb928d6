/*
 * Holds typed references to the views of the item_luck_draw layout, whose RelativeLayout root
 * contains an image, a name TextView and a nested RelativeLayout. The inflate methods build the
 * view tree and pass it to bind. bind looks up each required child by id and stops at the first
 * absent one, naming it in the exception. The returned object only stores these references, so
 * callers read its final fields once bind or inflate has returned.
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

public final class ItemLuckDrawBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLuckPic;

  /**
   * Not a child lookup: bind passes the root view itself here, so this field and rootView always
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final RelativeLayout rlPrizeBg;

  @NonNull
  public final TextView tvLuckName;

  public ItemLuckDrawBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLuckPic,
      @NonNull RelativeLayout rlItemRoot, @NonNull RelativeLayout rlPrizeBg,
      @NonNull TextView tvLuckName) {
    this.rootView = rootView;
    this.ivLuckPic = ivLuckPic;
    this.rlItemRoot = rlItemRoot;
    this.rlPrizeBg = rlPrizeBg;
    this.tvLuckName = tvLuckName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and
    // attaching is done below; a true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_luck_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckDrawBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that was not found.
    int id;
    // Lookups run in this order, so when several views are missing, id still holds the first one
    // and that is the one reported.
    missingId: {
      id = R.id.ivLuckPic;
      ImageView ivLuckPic = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckPic == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a RelativeLayout throws
      // ClassCastException rather than a missing-id error.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.id.rlPrizeBg;
      RelativeLayout rlPrizeBg = ViewBindings.findChildViewById(rootView, id);
      if (rlPrizeBg == null) {
        break missingId;
      }

      id = R.id.tvLuckName;
      TextView tvLuckName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckName == null) {
        break missingId;
      }

      return new ItemLuckDrawBinding((RelativeLayout) rootView, ivLuckPic, rlItemRoot, rlPrizeBg,
          tvLuckName);
    }
    // getResourceName turns the int id of the failed lookup into its "package:type/entry" name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
