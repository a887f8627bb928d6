/*
 * Holds typed references to the twenty-four views of the item_not_cover_order2 layout, whose root
 * must be a RelativeLayout. Both inflate overloads end in bind, which is also the entry point for
 * a view inflated elsewhere. bind fetches each view by ID in a fixed sequence and constructs the
 * binding only after every lookup succeeds. The first absent view aborts with a
 * NullPointerException carrying that view's resource name, so no partly filled binding is ever
 * returned.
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

/**
 * All fields are public and final and are assigned once in the constructor, so code holding a
 * binding can read the views directly but never replace them.
 */
public final class ItemNotCoverOrder2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as plain View rather than ImageView, so only View methods are available without a
   * cast, and bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View ImageView02;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView05;

  /**
   * Also typed as plain View; bind checks only that a view with this ID exists, not its class.
   */
  @NonNull
  public final View View02;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final LinearLayout everLl;

  @NonNull
  public final TextView finishBt;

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
  public final LinearLayout swipe;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView txtPolicyHolder;

  @NonNull
  public final TextView whatTxt;

  public ItemNotCoverOrder2Binding(@NonNull RelativeLayout rootView,
      @NonNull View ImageView02, @NonNull TextView TextView02, @NonNull TextView TextView05,
      @NonNull View View02, @NonNull TextView countTxt, @NonNull LinearLayout everLl,
      @NonNull TextView finishBt, @NonNull ImageView imageViewCompany,
      @NonNull ImageView imageViewPNO, @NonNull TextView infoTxt, @NonNull TextView insureeTxt,
      @NonNull TextView insurerTxt, @NonNull LinearLayout linearRight, @NonNull LinearLayout llNum,
      @NonNull TextView orderNum, @NonNull TextView priceTxt, @NonNull RelativeLayout relativeConimg,
      @NonNull RelativeLayout relativeInsureorderNum, @NonNull LinearLayout swipe,
      @NonNull TextView textView1, @NonNull TextView time1, @NonNull TextView timeTxt,
      @NonNull TextView txtPolicyHolder, @NonNull TextView whatTxt) {
    this.rootView = rootView;
    this.ImageView02 = ImageView02;
    this.TextView02 = TextView02;
    this.TextView05 = TextView05;
    this.View02 = View02;
    this.countTxt = countTxt;
    this.everLl = everLl;
    this.finishBt = finishBt;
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
    this.swipe = swipe;
    this.textView1 = textView1;
    this.time1 = time1;
    this.timeTxt = timeTxt;
    this.txtPolicyHolder = txtPolicyHolder;
    this.whatTxt = whatTxt;
  }

  /**
   * Returns the layout root handed to the constructor; this is the view a caller adds to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent, so the layout_ attributes on the root are not applied;
   * pass a parent through the other overload to keep them.
   */
  @NonNull
  public static ItemNotCoverOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotCoverOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_not_cover_order2, parent, false);
    // Adds the root by hand when requested, which needs parent to be non-null; bind then runs on
    // the root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotCoverOrder2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Labeled block: each failed lookup breaks to the code after it, skipping the return. id is
    // reassigned before every lookup, so at the break it holds the missing view's ID.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both TextView05 and
      // what_txt are absent, only TextView05 is reported; once it is added, the next run reports
      // what_txt.
      id = R.id.ImageView02;
      View ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

      // Typed lookups cast at the assignment, so a view with this ID but of another class throws
      // ClassCastException here instead of breaking out.
      id = R.id.TextView02;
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

      id = R.id.swipe;
      LinearLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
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

      // Reached only when all twenty-four lookups returned a view. The RelativeLayout cast fails
      // with ClassCastException for any other root type, so bind must be given the layout's own
      // root, not a parent.
      return new ItemNotCoverOrder2Binding((RelativeLayout) rootView, ImageView02, TextView02,
          TextView05, View02, countTxt, everLl, finishBt, imageViewCompany, imageViewPNO, infoTxt,
          insureeTxt, insurerTxt, linearRight, llNum, orderNum, priceTxt, relativeConimg,
          relativeInsureorderNum, swipe, textView1, time1, timeTxt, txtPolicyHolder, whatTxt);
    }
    // getResourceName gives the package:type/entry name of the missing ID so the message
    // identifies the view; the exception ends bind without returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
