/*
 * Binds the list-item layout `R.layout.item_activebues_layout` to typed fields: two `ImageView`s,
 * two nested `LinearLayout`s and two `TextView`s under a `LinearLayout` root. The flow is the same
 * for every entry point: inflate the layout, optionally add it to a parent, then hand the root to
 * `bind`. `bind` looks up each child in field order and builds the object only when all six are
 * present. The first missing id aborts the whole binding with a `NullPointerException` that names
 * that id.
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

public final class ItemActivebuesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewActiveBuesitem;

  @NonNull
  public final ImageView imageViewGroupBtn;

  @NonNull
  public final LinearLayout linearColonel;

  @NonNull
  public final LinearLayout linearColonelAll;

  @NonNull
  public final TextView textViewColonel;

  @NonNull
  public final TextView textViewHirePrice;

  /**
   * Stores the references without checking them. Only `bind` guarantees that every field is
   * non-null, so direct construction must supply real views.
   */
  public ItemActivebuesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewActiveBuesitem, @NonNull ImageView imageViewGroupBtn,
      @NonNull LinearLayout linearColonel, @NonNull LinearLayout linearColonelAll,
      @NonNull TextView textViewColonel, @NonNull TextView textViewHirePrice) {
    this.rootView = rootView;
    this.imageViewActiveBuesitem = imageViewActiveBuesitem;
    this.imageViewGroupBtn = imageViewGroupBtn;
    this.linearColonel = linearColonel;
    this.linearColonelAll = linearColonelAll;
    this.textViewColonel = textViewColonel;
    this.textViewHirePrice = textViewHirePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as `LinearLayout` rather than plain `View`, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemActivebuesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivebuesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attach is always false in
    // this call. The optional `addView` below does the attaching, so `bind` sees an identical tree
    // either way.
    View root = inflater.inflate(R.layout.item_activebues_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivebuesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and the first null breaks out of the block. For example, if
    // `imageView_group_btn` is missing, `imageView_active_buesitem` was already found, `id` now
    // holds `R.id.imageView_group_btn`, and the four later lookups never run.
    missingId: {
      id = R.id.imageView_active_buesitem;
      ImageView imageViewActiveBuesitem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActiveBuesitem == null) {
        break missingId;
      }

      id = R.id.imageView_group_btn;
      ImageView imageViewGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGroupBtn == null) {
        break missingId;
      }

      id = R.id.linear_colonel;
      LinearLayout linearColonel = ViewBindings.findChildViewById(rootView, id);
      if (linearColonel == null) {
        break missingId;
      }

      id = R.id.linear_colonel_all;
      LinearLayout linearColonelAll = ViewBindings.findChildViewById(rootView, id);
      if (linearColonelAll == null) {
        break missingId;
      }

      id = R.id.textView_colonel;
      TextView textViewColonel = ViewBindings.findChildViewById(rootView, id);
      if (textViewColonel == null) {
        break missingId;
      }

      id = R.id.textView_hire_price;
      TextView textViewHirePrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewHirePrice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a `LinearLayout`. Any other root type throws
      // `ClassCastException` instead of the missing-view error.
      return new ItemActivebuesLayoutBinding((LinearLayout) rootView, imageViewActiveBuesitem,
          imageViewGroupBtn, linearColonel, linearColonelAll, textViewColonel, textViewHirePrice);
    }
    // `getResourceName` turns the numeric id into its `package:type/entry` name, so the message
    // reads like the layout XML rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
