/*
 * Binds the item_invoice_detail row: a LinearLayout root and three TextViews, tv_insure,
 * tv_insure_price and tv_product_name. bind looks these up by id and exposes them as final fields.
 * inflate always goes through bind, so it fails in the same way when a view is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemInvoiceDetailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInsure;

  /**
   * 保费
   */
  @NonNull
  public final TextView tvInsurePrice;

  /**
   * 产品名
   */
  @NonNull
  public final TextView tvProductName;

  /**
   * Public, so a binding can be built from views obtained elsewhere; it performs none of the
   * checks bind does.
   */
  public ItemInvoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInsure,
      @NonNull TextView tvInsurePrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.tvInsure = tvInsure;
    this.tvInsurePrice = tvInsurePrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called directly. With
   * false, the parent only supplies layout params and the root is returned unattached.
   */
  @NonNull
  public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // With three lookups, id ends up as tv_insure, tv_insure_price or tv_product_name, depending
    // on which one failed first.
    missingId: {
      id = R.id.tv_insure;
      TextView tvInsure = ViewBindings.findChildViewById(rootView, id);
      if (tvInsure == null) {
        break missingId;
      }

      id = R.id.tv_insure_price;
      TextView tvInsurePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurePrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemInvoiceDetailBinding((LinearLayout) rootView, tvInsure, tvInsurePrice,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
