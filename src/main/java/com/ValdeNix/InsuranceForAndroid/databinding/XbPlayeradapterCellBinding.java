/*
 * Binds a RelativeLayout-rooted cell layout that holds a delete image, an icon image and a title
 * text. inflate creates the tree and sends its root to bind, which finds the three children in a
 * fixed order. It returns the binding when all are present and otherwise throws, naming the first
 * missing ID.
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

public final class XbPlayeradapterCellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteItem;

  @NonNull
  public final ImageView xbPlayerCellIcon;

  @NonNull
  public final TextView xbPlayerCellTitle;

  /**
   * Stores references as given; non-null values are assured only when built through bind.
   */
  public XbPlayeradapterCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteItem, @NonNull ImageView xbPlayerCellIcon,
      @NonNull TextView xbPlayerCellTitle) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.xbPlayerCellIcon = xbPlayerCellIcon;
    this.xbPlayerCellTitle = xbPlayerCellTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbPlayeradapterCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbPlayeradapterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, addView attaches the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.xb_playeradapter_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbPlayeradapterCellBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, carrying the missing ID in id to the throw below.
    missingId: {
      id = R.id.deleteItem;
      ImageView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      // The ID xb_player_cell_icon maps to the field xbPlayerCellIcon; the lookup follows
      // deleteItem, so a missing deleteItem is reported first.
      id = R.id.xb_player_cell_icon;
      ImageView xbPlayerCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (xbPlayerCellIcon == null) {
        break missingId;
      }

      id = R.id.xb_player_cell_title;
      TextView xbPlayerCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (xbPlayerCellTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new XbPlayeradapterCellBinding((RelativeLayout) rootView, deleteItem, xbPlayerCellIcon,
          xbPlayerCellTitle);
    }
    // Reached only after a break, so the message names exactly one absent view, the first in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
