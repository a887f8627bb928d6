/*
 * Holds the include_service layout's LinearLayout root and fifteen descendants, a Button,
 * TextViews, ImageViews and RelativeLayouts, as final fields set once. inflate creates the tree
 * under an optional parent and delegates to bind. bind looks up the ids one after another and
 * builds the object only if every one is present. A missing id ends binding with an exception that
 * names it, and later ids are not looked up.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class IncludeServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btBuy;

  @NonNull
  public final TextView claimBounty;

  @NonNull
  public final TextView customService;

  @NonNull
  public final ImageView questionBounty;

  @NonNull
  public final ImageView questionService;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIconVoucher;

  @NonNull
  public final RelativeLayout rlBounty;

  @NonNull
  public final RelativeLayout rlClaimBounty;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlVoucher;

  @NonNull
  public final TextView serviceMoney;

  @NonNull
  public final TextView tvClaimLabel;

  @NonNull
  public final TextView tvClaimMonty;

  @NonNull
  public final TextView tvVoucherMoney;

  /**
   * Assigns each argument to its field with no lookup or check. bind is the path that guarantees
   * the views come from one matching tree.
   */
  public IncludeServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btBuy,
      @NonNull TextView claimBounty, @NonNull TextView customService,
      @NonNull ImageView questionBounty, @NonNull ImageView questionService,
      @NonNull ImageView rightIcon, @NonNull ImageView rightIconVoucher,
      @NonNull RelativeLayout rlBounty, @NonNull RelativeLayout rlClaimBounty,
      @NonNull RelativeLayout rlService, @NonNull RelativeLayout rlVoucher,
      @NonNull TextView serviceMoney, @NonNull TextView tvClaimLabel,
      @NonNull TextView tvClaimMonty, @NonNull TextView tvVoucherMoney) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.claimBounty = claimBounty;
    this.customService = customService;
    this.questionBounty = questionBounty;
    this.questionService = questionService;
    this.rightIcon = rightIcon;
    this.rightIconVoucher = rightIconVoucher;
    this.rlBounty = rlBounty;
    this.rlClaimBounty = rlClaimBounty;
    this.rlService = rlService;
    this.rlVoucher = rlVoucher;
    this.serviceMoney = serviceMoney;
    this.tvClaimLabel = tvClaimLabel;
    this.tvClaimMonty = tvClaimMonty;
    this.tvVoucherMoney = tvVoucherMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root is inflated without container
   * LayoutParams and left detached.
   */
  @NonNull
  public static IncludeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. parent, when given, is still used for
    // LayoutParams, and the explicit addView below attaches the view at most once.
    View root = inflater.inflate(R.layout.include_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing, the exception fires with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static IncludeServiceBinding bind(@NonNull View rootView) {
    // id tracks the current lookup and is read by the error path after the block.
    int id;
    // Any break jumps to the code after this block. The return inside the block is the only way
    // out without an exception.
    missingId: {
      id = R.id.bt_buy;
      // The result is cast to the type of the receiving variable. A view under bt_buy that is not
      // a Button therefore fails with ClassCastException rather than the missing-id message.
      Button btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.claim_bounty;
      TextView claimBounty = ViewBindings.findChildViewById(rootView, id);
      if (claimBounty == null) {
        break missingId;
      }

      id = R.id.custom_service;
      TextView customService = ViewBindings.findChildViewById(rootView, id);
      if (customService == null) {
        break missingId;
      }

      id = R.id.question_bounty;
      ImageView questionBounty = ViewBindings.findChildViewById(rootView, id);
      if (questionBounty == null) {
        break missingId;
      }

      id = R.id.question_service;
      ImageView questionService = ViewBindings.findChildViewById(rootView, id);
      if (questionService == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_voucher;
      ImageView rightIconVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rightIconVoucher == null) {
        break missingId;
      }

      id = R.id.rl_bounty;
      RelativeLayout rlBounty = ViewBindings.findChildViewById(rootView, id);
      if (rlBounty == null) {
        break missingId;
      }

      id = R.id.rl_claim_bounty;
      RelativeLayout rlClaimBounty = ViewBindings.findChildViewById(rootView, id);
      if (rlClaimBounty == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.rl_voucher;
      RelativeLayout rlVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rlVoucher == null) {
        break missingId;
      }

      id = R.id.service_money;
      TextView serviceMoney = ViewBindings.findChildViewById(rootView, id);
      if (serviceMoney == null) {
        break missingId;
      }

      id = R.id.tv_claim_label;
      TextView tvClaimLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimLabel == null) {
        break missingId;
      }

      id = R.id.tv_claim_monty;
      TextView tvClaimMonty = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimMonty == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fifteen views were found.
      id = R.id.tv_voucher_money;
      TextView tvVoucherMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherMoney == null) {
        break missingId;
      }

      // The root's type was not checked earlier. A root that is not a LinearLayout passes every
      // lookup and then fails here with ClassCastException.
      return new IncludeServiceBinding((LinearLayout) rootView, btBuy, claimBounty, customService,
          questionBounty, questionService, rightIcon, rightIconVoucher, rlBounty, rlClaimBounty,
          rlService, rlVoucher, serviceMoney, tvClaimLabel, tvClaimMonty, tvVoucherMoney);
    }
    // Converts the failing int id to its package:type/entry form for the message. If the id is
    // unknown to these resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
