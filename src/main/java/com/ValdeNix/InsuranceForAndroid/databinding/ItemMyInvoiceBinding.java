/*
 * Gives typed access to the views of the item_my_invoice layout: an ImageView and eight TextViews,
 * several of them in value and label pairs. Creation goes through inflate, which inflates the
 * layout and passes the root to bind, or through bind alone for an existing hierarchy. bind checks
 * the nine children in turn and throws on the first one absent, so a returned instance always has
 * every field set.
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

public final class ItemMyInvoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewInsuranceCompany;

  @NonNull
  public final TextView tvApplyNo;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderCountLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSumMoney;

  @NonNull
  public final TextView tvSumMoneyLabel;

  /**
   * Stores the views as given without checking them; only bind guarantees they are non-null and
   * were found inside rootView.
   */
  public ItemMyInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewInsuranceCompany, @NonNull TextView tvApplyNo,
      @NonNull TextView tvApplyTime, @NonNull TextView tvInvoiceType,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderCountLabel,
      @NonNull TextView tvStatus, @NonNull TextView tvSumMoney, @NonNull TextView tvSumMoneyLabel) {
    this.rootView = rootView;
    this.imageViewInsuranceCompany = imageViewInsuranceCompany;
    this.tvApplyNo = tvApplyNo;
    this.tvApplyTime = tvApplyTime;
    this.tvInvoiceType = tvInvoiceType;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderCountLabel = tvOrderCountLabel;
    this.tvStatus = tvStatus;
    this.tvSumMoney = tvSumMoney;
    this.tvSumMoneyLabel = tvSumMoneyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent is used only for layout parameters; attaching is left to the
    // flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_my_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id recording
    // which view was missing; the code after the block runs only through a break, since the block
    // itself ends by returning.
    missingId: {
      id = R.id.imageView_insurance_company;
      ImageView imageViewInsuranceCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInsuranceCompany == null) {
        break missingId;
      }

      id = R.id.tv_apply_no;
      TextView tvApplyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNo == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count_label;
      TextView tvOrderCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sum_money;
      TextView tvSumMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSumMoney == null) {
        break missingId;
      }

      id = R.id.tv_sum_money_label;
      TextView tvSumMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSumMoneyLabel == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout, matching the return type of getRoot.
      return new ItemMyInvoiceBinding((LinearLayout) rootView, imageViewInsuranceCompany, tvApplyNo,
          tvApplyTime, tvInvoiceType, tvOrderCount, tvOrderCountLabel, tvStatus, tvSumMoney,
          tvSumMoneyLabel);
    }
    // If tv_status were absent, for example, the first six lookups succeed, id stays at
    // R.id.tv_status, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
