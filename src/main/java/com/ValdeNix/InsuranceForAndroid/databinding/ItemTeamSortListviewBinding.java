/*
 * Binds the item_team_sort_listview layout, which has a check box, an inner container and text and
 * image views under a LinearLayout root. A binding is always created through bind, either directly
 * or via inflate. bind finds all seven children by id and throws before construction if any is
 * absent. The references are final, so one binding stays tied to one inflated row.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemTeamSortListviewBinding implements ViewBinding {
  /**
   * Distinct from llItem: this is the outer view handed to bind, while llItem is a LinearLayout
   * found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView title;

  public ItemTeamSortListviewBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull CheckBox checkBox, @NonNull ImageView ivMsg, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llItem, @NonNull TextView local, @NonNull TextView title) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.checkBox = checkBox;
    this.ivMsg = ivMsg;
    this.ivPhone = ivPhone;
    this.llItem = llItem;
    this.local = local;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamSortListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamSortListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_sort_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamSortListviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which id is reported: with check_box and title both absent, bind stops at
    // check_box and never looks for the rest.
    missingId: {
      id = R.id.catalog;
      TextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the given view to be a LinearLayout; bind does not check this beforehand.
      return new ItemTeamSortListviewBinding((LinearLayout) rootView, catalog, checkBox, ivMsg,
          ivPhone, llItem, local, title);
    }
    // Converts the id of the first missing child to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
