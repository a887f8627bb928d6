/*
 * Binds the item_claim_order_new layout, a RelativeLayout root with fourteen required child views.
 * The inflate overloads build the layout and hand its root to bind. bind resolves claim_bounty
 * through tv_service_money in a fixed order, stops at the first id it cannot find, and throws with
 * that id's resource name. Only when all fourteen are present does it call the constructor, whose
 * final fields then stay fixed for the life of the binding. Ids such as imageView_company,
 * info_txt and order_num are the same R.id constants item_car_order uses, but each binding
 * searches only the tree it is given.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemClaimOrderNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView claimBounty;

  @NonNull
  public final ImageView imageViewCompany;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final TextView insureeTxt;

  @NonNull
  public final TextView insurerTxt;

  /**
   * llCaseProgress and llPay are typed as LinearLayout, so a view of another type under
   * ll_case_progress or ll_pay makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llCaseProgress;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView textViewInsuranceNum;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView tvClaimProgress;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvServiceMoney;

  /**
   * The parameter order must match the argument order in bind. All fifteen values are assigned
   * directly with no checks.
   */
  public ItemClaimOrderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView claimBounty, @NonNull ImageView imageViewCompany,
      @NonNull TextView infoTxt, @NonNull TextView insureeTxt, @NonNull TextView insurerTxt,
      @NonNull LinearLayout llCaseProgress, @NonNull LinearLayout llPay,
      @NonNull TextView orderNum, @NonNull TextView textViewInsuranceNum,
      @NonNull TextView timeTxt, @NonNull TextView tvClaimProgress, @NonNull TextView tvPayMoney,
      @NonNull TextView tvReason, @NonNull TextView tvServiceMoney) {
    this.rootView = rootView;
    this.claimBounty = claimBounty;
    this.imageViewCompany = imageViewCompany;
    this.infoTxt = infoTxt;
    this.insureeTxt = insureeTxt;
    this.insurerTxt = insurerTxt;
    this.llCaseProgress = llCaseProgress;
    this.llPay = llPay;
    this.orderNum = orderNum;
    this.textViewInsuranceNum = textViewInsuranceNum;
    this.timeTxt = timeTxt;
    this.tvClaimProgress = tvClaimProgress;
    this.tvPayMoney = tvPayMoney;
    this.tvReason = tvReason;
    this.tvServiceMoney = tvServiceMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that bind received.
    return rootView;
  }

  @NonNull
  public static ItemClaimOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-specific layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root. Attaching,
    // when requested, is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_claim_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimOrderNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.claim_bounty;
      TextView claimBounty = ViewBindings.findChildViewById(rootView, id);
      if (claimBounty == null) {
        break missingId;
      }

      id = R.id.imageView_company;
      ImageView imageViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompany == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.insuree_txt;
      TextView insureeTxt = ViewBindings.findChildViewById(rootView, id);
      if (insureeTxt == null) {
        break missingId;
      }

      id = R.id.insurer_txt;
      TextView insurerTxt = ViewBindings.findChildViewById(rootView, id);
      if (insurerTxt == null) {
        break missingId;
      }

      id = R.id.ll_case_progress;
      LinearLayout llCaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (llCaseProgress == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.textView_insurance_num;
      TextView textViewInsuranceNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsuranceNum == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.tv_claim_progress;
      TextView tvClaimProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimProgress == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_service_money;
      TextView tvServiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMoney == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. Casting rootView requires its class to be
      // RelativeLayout or a subclass of it.
      return new ItemClaimOrderNewBinding((RelativeLayout) rootView, claimBounty,
          imageViewCompany, infoTxt, insureeTxt, insurerTxt, llCaseProgress, llPay, orderNum,
          textViewInsuranceNum, timeTxt, tvClaimProgress, tvPayMoney, tvReason, tvServiceMoney);
    }
    // getResourceName yields the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers can read every field without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
