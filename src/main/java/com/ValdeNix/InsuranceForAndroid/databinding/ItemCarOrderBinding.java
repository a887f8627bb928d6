/*
 * Holds typed references to the views of the item_car_order layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind resolves twenty-two child ids in a fixed order and passes the results to the constructor.
 * bind can also be called directly on a view that was inflated elsewhere. Every field is final and
 * set once, so a binding describes exactly one inflated tree. If any required id is absent, no
 * binding is made and bind throws with the resource name of the first missing id.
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
 * The fields mirror the ids that bind looks up. When construction goes through bind, every field
 * is non-null.
 */
public final class ItemCarOrderBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, because bind casts the view it receives to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View ImageView02;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView05;

  /**
   * Also typed as a plain View rather than a more specific widget.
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
  public final TextView txtPolicyHolder;

  @NonNull
  public final TextView whatTxt;

  /**
   * Stores the given views as they are, with no lookups or null checks. Callers who build a
   * binding by hand must make sure the views come from one tree.
   */
  public ItemCarOrderBinding(@NonNull RelativeLayout rootView, @NonNull View ImageView02,
      @NonNull TextView TextView02, @NonNull TextView TextView05, @NonNull View View02,
      @NonNull TextView countTxt, @NonNull LinearLayout everLl, @NonNull TextView finishBt,
      @NonNull ImageView imageViewCompany, @NonNull ImageView imageViewPNO,
      @NonNull TextView infoTxt, @NonNull TextView insureeTxt, @NonNull TextView insurerTxt,
      @NonNull LinearLayout linearRight, @NonNull TextView orderNum, @NonNull TextView priceTxt,
      @NonNull RelativeLayout relativeConimg, @NonNull RelativeLayout relativeInsureorderNum,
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
    this.orderNum = orderNum;
    this.priceTxt = priceTxt;
    this.relativeConimg = relativeConimg;
    this.relativeInsureorderNum = relativeInsureorderNum;
    this.textView1 = textView1;
    this.time1 = time1;
    this.timeTxt = timeTxt;
    this.txtPolicyHolder = txtPolicyHolder;
    this.whatTxt = whatTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, but passing parent still lets it build layout
    // params of the parent's type for the root. Attaching is done separately below, so root is
    // always the inflated layout itself and not the parent the inflater would return when it
    // attaches.
    View root = inflater.inflate(R.layout.item_car_order, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The labeled block lets every failing check share one exit to the throw below instead of
    // repeating it twenty-two times.
    missingId: {
      id = R.id.ImageView02;
      View ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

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

      // Reached only when all twenty-two lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ItemCarOrderBinding((RelativeLayout) rootView, ImageView02, TextView02, TextView05,
          View02, countTxt, everLl, finishBt, imageViewCompany, imageViewPNO, infoTxt, insureeTxt,
          insurerTxt, linearRight, orderNum, priceTxt, relativeConimg, relativeInsureorderNum,
          textView1, time1, timeTxt, txtPolicyHolder, whatTxt);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
