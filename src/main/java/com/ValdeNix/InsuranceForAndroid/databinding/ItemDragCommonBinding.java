/*
 * Inflates the item_drag_common layout and binds its RelativeLayout root plus an image child and a
 * text child found by id. inflate creates the tree and calls bind, which can also be used on an
 * existing tree. bind checks the two children in order and throws, naming the first one that is
 * missing.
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

public final class ItemDragCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The same object as root. bind sets it from the cast root view rather than from a child lookup,
   * so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivOrderDrag;

  @NonNull
  public final TextView tvOrderTabName;

  public ItemDragCommonBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout itemView,
      @NonNull ImageView ivOrderDrag, @NonNull TextView tvOrderTabName) {
    this.root = root;
    this.itemView = itemView;
    this.ivOrderDrag = ivOrderDrag;
    this.tvOrderTabName = tvOrderTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDragCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drag_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragCommonBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      RelativeLayout itemView = (RelativeLayout) rootView;

      // Lookup order decides the error message: if both children are absent, only ivOrderDrag is
      // reported, because the block is left at the first null.
      id = R.id.ivOrderDrag;
      ImageView ivOrderDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDrag == null) {
        break missingId;
      }

      id = R.id.tvOrderTabName;
      TextView tvOrderTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTabName == null) {
        break missingId;
      }

      return new ItemDragCommonBinding((RelativeLayout) rootView, itemView, ivOrderDrag,
          tvOrderTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
