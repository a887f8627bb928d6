/*
 * Wraps an inflated include_productlist_top layout, keeping its LinearLayout root and seventeen
 * descendant views in final fields so callers never repeat id lookups. Callers either call
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a view that
 * already exists. bind looks up each required id in a fixed order and constructs the object only
 * when all of them are found; otherwise it throws, naming the first missing id. The fields never
 * change after construction, and getRoot returns the same root every time.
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
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout
 * type. Every field is non-null once an instance exists, because bind never builds one with a
 * child missing.
 */
public final class IncludeProductlistTopBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout rather than checking its type. A root of another type
   * therefore fails with ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewInsuranceCompany;

  @NonNull
  public final LinearLayout linearPromotionFee;

  @NonNull
  public final LinearLayout linearRight;

  @NonNull
  public final LinearLayout llTc;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewDesn;

  @NonNull
  public final TextView textViewInsuranceName;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPromotionfee;

  @NonNull
  public final TextView textViewWhat1;

  @NonNull
  public final TextView textViewWhat2;

  @NonNull
  public final TextView textViewWhat3;

  @NonNull
  public final TextView textViewWhat4;

  @NonNull
  public final TextView tvBf;

  @NonNull
  public final TextView tvTgf;

  /**
   * Stores the references exactly as given, with no lookup or check. Callers who use this
   * constructor directly must pass views from one hierarchy, because nothing here verifies that
   * they belong together.
   */
  public IncludeProductlistTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewInsuranceCompany, @NonNull LinearLayout linearPromotionFee,
      @NonNull LinearLayout linearRight, @NonNull LinearLayout llTc,
      @NonNull RelativeLayout relativeTop, @NonNull RelativeLayout rlContent,
      @NonNull TextView textView2, @NonNull TextView textViewDesn,
      @NonNull TextView textViewInsuranceName, @NonNull TextView textViewPrice,
      @NonNull TextView textViewPromotionfee, @NonNull TextView textViewWhat1,
      @NonNull TextView textViewWhat2, @NonNull TextView textViewWhat3,
      @NonNull TextView textViewWhat4, @NonNull TextView tvBf, @NonNull TextView tvTgf) {
    this.rootView = rootView;
    this.imageViewInsuranceCompany = imageViewInsuranceCompany;
    this.linearPromotionFee = linearPromotionFee;
    this.linearRight = linearRight;
    this.llTc = llTc;
    this.relativeTop = relativeTop;
    this.rlContent = rlContent;
    this.textView2 = textView2;
    this.textViewDesn = textViewDesn;
    this.textViewInsuranceName = textViewInsuranceName;
    this.textViewPrice = textViewPrice;
    this.textViewPromotionfee = textViewPromotionfee;
    this.textViewWhat1 = textViewWhat1;
    this.textViewWhat2 = textViewWhat2;
    this.textViewWhat3 = textViewWhat3;
    this.textViewWhat4 = textViewWhat4;
    this.tvBf = tvBf;
    this.tvTgf = tvTgf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static IncludeProductlistTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws.
   */
  @NonNull
  public static IncludeProductlistTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build LayoutParams and does not attach
    // the view. The explicit addView below then attaches it at most once.
    View root = inflater.inflate(R.layout.include_productlist_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-id failure can leave the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static IncludeProductlistTopBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails, it still names the
    // failing view for the error path after the block.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call. Falling
    // past the block's end therefore means some view was not found, and because lookups stop at
    // the first miss, only one missing id is ever reported.
    missingId: {
      id = R.id.imageView_insurance_company;
      ImageView imageViewInsuranceCompany = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInsuranceCompany == null) {
        break missingId;
      }

      // Example: if linear_PromotionFee is absent, the break leaves id equal to
      // R.id.linear_PromotionFee. The lookups for linear_right through tv_tgf never run, and the
      // message ends with <package>:id/linear_PromotionFee.
      id = R.id.linear_PromotionFee;
      LinearLayout linearPromotionFee = ViewBindings.findChildViewById(rootView, id);
      if (linearPromotionFee == null) {
        break missingId;
      }

      id = R.id.linear_right;
      LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRight == null) {
        break missingId;
      }

      id = R.id.ll_tc;
      LinearLayout llTc = ViewBindings.findChildViewById(rootView, id);
      if (llTc == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_desn;
      TextView textViewDesn = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesn == null) {
        break missingId;
      }

      id = R.id.textView_insurance_name;
      TextView textViewInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsuranceName == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textView_promotionfee;
      TextView textViewPromotionfee = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotionfee == null) {
        break missingId;
      }

      id = R.id.textView_what1;
      TextView textViewWhat1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhat1 == null) {
        break missingId;
      }

      id = R.id.textView_what2;
      TextView textViewWhat2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhat2 == null) {
        break missingId;
      }

      id = R.id.textView_what3;
      TextView textViewWhat3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhat3 == null) {
        break missingId;
      }

      id = R.id.textView_what4;
      TextView textViewWhat4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhat4 == null) {
        break missingId;
      }

      id = R.id.tv_bf;
      TextView tvBf = ViewBindings.findChildViewById(rootView, id);
      if (tvBf == null) {
        break missingId;
      }

      id = R.id.tv_tgf;
      TextView tvTgf = ViewBindings.findChildViewById(rootView, id);
      if (tvTgf == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast of rootView is the one
      // check not made up front.
      return new IncludeProductlistTopBinding((LinearLayout) rootView, imageViewInsuranceCompany,
          linearPromotionFee, linearRight, llTc, relativeTop, rlContent, textView2, textViewDesn,
          textViewInsuranceName, textViewPrice, textViewPromotionfee, textViewWhat1, textViewWhat2,
          textViewWhat3, textViewWhat4, tvBf, tvTgf);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. If the id is unknown to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, callers that catch that type will also catch a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
