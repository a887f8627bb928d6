/*
 * Holds typed references to the thirty child views of the item_not_cover_order layout, beneath a
 * RelativeLayout root, so callers read them as fields rather than searching the tree each time.
 * Both inflate overloads build the tree with a LayoutInflater and then hand it to bind, which can
 * also be used alone on a tree inflated elsewhere. bind looks up every child by id in a fixed
 * order, stops at the first one absent, and otherwise passes all of them to the constructor. Every
 * field is final, so a binding never changes and getRoot always returns the root it was built
 * with.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemNotCoverOrderBinding implements ViewBinding {
  /**
   * Set from the view given to bind and cast to RelativeLayout there, so a layout whose root is
   * another type fails in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, as is View02, so any view class under this id is accepted, and callers
   * that need more than View methods must cast.
   */
  @NonNull
  public final View ImageView02;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView05;

  @NonNull
  public final View View02;

  @NonNull
  public final LinearLayout bao;

  /**
   * Filled from R.id.check_box; ids in snake case become camel-case fields, such as
   * check_box_merge to checkBoxMerge, while error messages use the id form.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBoxMerge;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final LinearLayout everLl;

  @NonNull
  public final TextView finishBt;

  @NonNull
  public final TextView goComment;

  @NonNull
  public final ImageView imageViewCompany;

  @NonNull
  public final ImageView imageViewPNO;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final TextView insureeTxt;

  @NonNull
  public final TextView insurerTxt;

  @NonNull
  public final LinearLayout linearRight;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final RelativeLayout relativeConimg;

  @NonNull
  public final RelativeLayout relativeInsureorderNum;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView tvOrderCopyIcon;

  @NonNull
  public final TextView tvServiceMoney;

  @NonNull
  public final TextView txtPolicyHolder;

  @NonNull
  public final TextView whatTxt;

  @NonNull
  public final LinearLayout whatTxtSuper;

  public ItemNotCoverOrderBinding(@NonNull RelativeLayout rootView, @NonNull View ImageView02,
      @NonNull TextView TextView02, @NonNull TextView TextView05, @NonNull View View02,
      @NonNull LinearLayout bao, @NonNull CheckBox checkBox, @NonNull CheckBox checkBoxMerge,
      @NonNull TextView countTxt, @NonNull LinearLayout everLl, @NonNull TextView finishBt,
      @NonNull TextView goComment, @NonNull ImageView imageViewCompany,
      @NonNull ImageView imageViewPNO, @NonNull TextView infoTxt, @NonNull TextView insureeTxt,
      @NonNull TextView insurerTxt, @NonNull LinearLayout linearRight, @NonNull LinearLayout llNum,
      @NonNull TextView orderNum, @NonNull TextView priceTxt, @NonNull RelativeLayout relativeConimg,
      @NonNull RelativeLayout relativeInsureorderNum, @NonNull TextView textView1,
      @NonNull TextView time1, @NonNull TextView timeTxt, @NonNull TextView tvOrderCopyIcon,
      @NonNull TextView tvServiceMoney, @NonNull TextView txtPolicyHolder,
      @NonNull TextView whatTxt, @NonNull LinearLayout whatTxtSuper) {
    this.rootView = rootView;
    this.ImageView02 = ImageView02;
    this.TextView02 = TextView02;
    this.TextView05 = TextView05;
    this.View02 = View02;
    this.bao = bao;
    this.checkBox = checkBox;
    this.checkBoxMerge = checkBoxMerge;
    this.countTxt = countTxt;
    this.everLl = everLl;
    this.finishBt = finishBt;
    this.goComment = goComment;
    this.imageViewCompany = imageViewCompany;
    this.imageViewPNO = imageViewPNO;
    this.infoTxt = infoTxt;
    this.insureeTxt = insureeTxt;
    this.insurerTxt = insurerTxt;
    this.linearRight = linearRight;
    this.llNum = llNum;
    this.orderNum = orderNum;
    this.priceTxt = priceTxt;
    this.relativeConimg = relativeConimg;
    this.relativeInsureorderNum = relativeInsureorderNum;
    this.textView1 = textView1;
    this.time1 = time1;
    this.timeTxt = timeTxt;
    this.tvOrderCopyIcon = tvOrderCopyIcon;
    this.tvServiceMoney = tvServiceMoney;
    this.txtPolicyHolder = txtPolicyHolder;
    this.whatTxt = whatTxt;
    this.whatTxtSuper = whatTxtSuper;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ItemNotCoverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemNotCoverOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given: the inflater then uses the parent only to
    // build the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_not_cover_order, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the view stays in parent
      // without a binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, provided its root is a RelativeLayout and every listed id is
   * found under it with the declared view class.
   */
  @NonNull
  public static ItemNotCoverOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup writes id before searching, so after a break id still names the view that
    // failed; falling through to the return means all thirty lookups succeeded.
    missingId: {
      id = R.id.ImageView02;
      View ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      // The generic result is assigned to TextView, so a view with this id but of another class
      // throws ClassCastException here instead of breaking out.
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.TextView05;
      TextView TextView05 = ViewBindings.findChildViewById(rootView, id);
      if (TextView05 == null) {
        break missingId;
      }

      id = R.id.View02;
      View View02 = ViewBindings.findChildViewById(rootView, id);
      if (View02 == null) {
        break missingId;
      }

      id = R.id.bao;
      LinearLayout bao = ViewBindings.findChildViewById(rootView, id);
      if (bao == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_merge;
      CheckBox checkBoxMerge = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMerge == null) {
        break missingId;
      }

      id = R.id.count_txt;
      TextView countTxt = ViewBindings.findChildViewById(rootView, id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.ever_ll;
      LinearLayout everLl = ViewBindings.findChildViewById(rootView, id);
      if (everLl == null) {
        break missingId;
      }

      id = R.id.finish_bt;
      TextView finishBt = ViewBindings.findChildViewById(rootView, id);
      if (finishBt == null) {
        break missingId;
      }

      id = R.id.goComment;
      TextView goComment = ViewBindings.findChildViewById(rootView, id);
      if (goComment == null) {
        break missingId;
      }

      id = R.id.imageView_company;
      ImageView imageViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompany == null) {
        break missingId;
      }

      id = R.id.imageView_pNO;
      ImageView imageViewPNO = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPNO == null) {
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

      id = R.id.linear_right;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.price_txt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.relative_conimg;
      RelativeLayout relativeConimg = ViewBindings.findChildViewById(rootView, id);
      if (relativeConimg == null) {
        break missingId;
      }

      id = R.id.relative_insureorderNum;
      RelativeLayout relativeInsureorderNum = ViewBindings.findChildViewById(rootView, id);
      if (relativeInsureorderNum == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.time_1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.tv_order_copy_icon;
      TextView tvOrderCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCopyIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_money;
      TextView tvServiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMoney == null) {
        break missingId;
      }

      id = R.id.txt_policy_holder;
      TextView txtPolicyHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicyHolder == null) {
        break missingId;
      }

      id = R.id.what_txt;
      TextView whatTxt = ViewBindings.findChildViewById(rootView, id);
      if (whatTxt == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several views are missing the message names the
      // earliest; with both check_box and what_txt missing it reports check_box.
      id = R.id.what_txt_super;
      LinearLayout whatTxtSuper = ViewBindings.findChildViewById(rootView, id);
      if (whatTxtSuper == null) {
        break missingId;
      }

      // Reached only with every lookup non-null, so the caller gets either a complete binding or
      // the exception below, never a partial one.
      return new ItemNotCoverOrderBinding((RelativeLayout) rootView, ImageView02, TextView02,
          TextView05, View02, bao, checkBox, checkBoxMerge, countTxt, everLl, finishBt, goComment,
          imageViewCompany, imageViewPNO, infoTxt, insureeTxt, insurerTxt, linearRight, llNum,
          orderNum, priceTxt, relativeConimg, relativeInsureorderNum, textView1, time1, timeTxt,
          tvOrderCopyIcon, tvServiceMoney, txtPolicyHolder, whatTxt, whatTxtSuper);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/order_num rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
