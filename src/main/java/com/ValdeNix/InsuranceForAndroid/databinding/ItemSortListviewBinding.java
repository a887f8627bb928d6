/*
 * Binds the item_sort_listview layout: inflate creates the tree, bind locates the five required
 * child views beneath the LinearLayout root, and the constructor keeps them in final fields for
 * the binding's lifetime. A missing child stops bind with an exception before any instance exists,
 * so a returned binding always has every reference set.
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

public final class ItemSortListviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView title;

  public ItemSortListviewBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull ImageView ivMsg, @NonNull ImageView ivPhone, @NonNull TextView local,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.ivMsg = ivMsg;
    this.ivPhone = ivPhone;
    this.local = local;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; when attachToParent is true the
    // root is added to parent explicitly, so parent must be supplied in that case.
    View root = inflater.inflate(R.layout.item_sort_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortListviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; because id was updated just before
    // that lookup, the code after the block can turn it into a resource name for the error
    // message.
    missingId: {
      id = R.id.catalog;
      TextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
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

      // The cast requires the bound view to be a LinearLayout, the type getRoot later returns.
      return new ItemSortListviewBinding((LinearLayout) rootView, catalog, ivMsg, ivPhone, local,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
