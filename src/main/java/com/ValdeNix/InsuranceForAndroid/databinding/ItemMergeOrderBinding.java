/*
 * Binds the item_merge_order layout, a RelativeLayout root with nineteen required children:
 * fourteen TextViews, two LinearLayouts, one ImageView and two entries typed only as View. inflate
 * builds the tree without attaching it, adds it to the parent on request, and then calls bind.
 * bind looks up each id in a fixed order, stops at the first null, and reports that id's resource
 * name in a NullPointerException. A returned binding therefore always has every field set, and
 * holds nothing but these references.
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

public final class ItemMergeOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind applies no narrower cast to whatever sits under the ImageView02
   * id; callers must cast themselves to use anything beyond View methods.
   */
  @NonNull
  public final View ImageView02;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView05;

  /**
   * Also typed as plain View, so any view type under the View02 id is accepted.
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
  public final ImageView imageViewPNO;

  @NonNull
  public final TextView insureeTxt;

  @NonNull
  public final TextView insurerTxt;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView tvOrderCopyIcon;

  @NonNull
  public final TextView txtPolicyHolder;

  @NonNull
  public final TextView whatTxt;

  /**
   * The parameters follow the same order in which bind finds the views. Many of them share the
   * type TextView, so swapping two arguments would still compile but would point the fields at the
   * wrong views.
   */
  public ItemMergeOrderBinding(@NonNull RelativeLayout rootView, @NonNull View ImageView02,
      @NonNull TextView TextView02, @NonNull TextView TextView05, @NonNull View View02,
      @NonNull TextView countTxt, @NonNull LinearLayout everLl, @NonNull TextView finishBt,
      @NonNull ImageView imageViewPNO, @NonNull TextView insureeTxt, @NonNull TextView insurerTxt,
      @NonNull LinearLayout llNum, @NonNull TextView orderNum, @NonNull TextView priceTxt,
      @NonNull TextView productName, @NonNull TextView textView1, @NonNull TextView time1,
      @NonNull TextView tvOrderCopyIcon, @NonNull TextView txtPolicyHolder,
      @NonNull TextView whatTxt) {
    this.rootView = rootView;
    this.ImageView02 = ImageView02;
    this.TextView02 = TextView02;
    this.TextView05 = TextView05;
    this.View02 = View02;
    this.countTxt = countTxt;
    this.everLl = everLl;
    this.finishBt = finishBt;
    this.imageViewPNO = imageViewPNO;
    this.insureeTxt = insureeTxt;
    this.insurerTxt = insurerTxt;
    this.llNum = llNum;
    this.orderNum = orderNum;
    this.priceTxt = priceTxt;
    this.productName = productName;
    this.textView1 = textView1;
    this.time1 = time1;
    this.tvOrderCopyIcon = tvOrderCopyIcon;
    this.txtPolicyHolder = txtPolicyHolder;
    this.whatTxt = whatTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches manually below; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_merge_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeOrderBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that was not found.
    int id;
    // The lookup order decides which id is reported when several are absent. For example, if
    // count_txt and what_txt are both missing, the block exits at count_txt and only that name
    // appears in the message.
    missingId: {
      id = R.id.ImageView02;
      // With the target type View, this lookup can only fail on absence, never on a type mismatch.
      View ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      // From here the generic return type is checked at assignment, so a view of the wrong class
      // under one of these ids throws ClassCastException, not the missing-view error.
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

      id = R.id.imageView_pNO;
      ImageView imageViewPNO = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPNO == null) {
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

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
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

      id = R.id.tv_order_copy_icon;
      TextView tvOrderCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCopyIcon == null) {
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

      // The root is cast to RelativeLayout rather than looked up; any other root type throws
      // ClassCastException.
      return new ItemMergeOrderBinding((RelativeLayout) rootView, ImageView02, TextView02,
          TextView05, View02, countTxt, everLl, finishBt, imageViewPNO, insureeTxt, insurerTxt,
          llNum, orderNum, priceTxt, productName, textView1, time1, tvOrderCopyIcon,
          txtPolicyHolder, whatTxt);
    }
    // getResourceName maps the id still held from the failed step to its resource name, which is
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
