/*
 * Gives typed access to the views of the item_insurance_layout row, so callers read fields instead
 * of searching the view tree each time. Both inflate overloads build the tree from that layout,
 * optionally add it to a parent, and pass it to bind. bind is the one place that looks every child
 * up by id. It either returns an instance with all twelve fields filled or throws, so after
 * construction no field is null. The layout's top element must be a LinearLayout to match rootView
 * and getRoot.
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
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForListView;

public final class ItemInsuranceLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView banedIv;

  @NonNull
  public final CheckBox checkBoxDelete;

  @NonNull
  public final ImageView collectionBt;

  @NonNull
  public final ImageView imageViewIcon;

  /**
   * 分割线
   */
  @NonNull
  public final View line;

  /**
   * 添加
   */
  @NonNull
  public final LinearLayout linearLayoutAddMen;

  /**
   * 添加
   */
  @NonNull
  public final LinearLayout linearlayoutAddStore;

  @NonNull
  public final RelativeLayout rlClaim;

  @NonNull
  public final LinearLayoutForListView scrollListView;

  @NonNull
  public final TextView tvOnlineClaims;

  /**
   * 服务费
   */
  @NonNull
  public final TextView tvServiceMoneyLabel;

  /**
   * Copies the arguments into the final fields without checking them. bind passes only views it
   * has found, but a direct caller must supply every view itself.
   */
  public ItemInsuranceLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView banedIv,
      @NonNull CheckBox checkBoxDelete, @NonNull ImageView collectionBt,
      @NonNull ImageView imageViewIcon, @NonNull View line,
      @NonNull LinearLayout linearLayoutAddMen, @NonNull LinearLayout linearlayoutAddStore,
      @NonNull RelativeLayout rlClaim, @NonNull LinearLayoutForListView scrollListView,
      @NonNull TextView tvOnlineClaims, @NonNull TextView tvServiceMoneyLabel) {
    this.rootView = rootView;
    this.banedIv = banedIv;
    this.checkBoxDelete = checkBoxDelete;
    this.collectionBt = collectionBt;
    this.imageViewIcon = imageViewIcon;
    this.line = line;
    this.linearLayoutAddMen = linearLayoutAddMen;
    this.linearlayoutAddStore = linearlayoutAddStore;
    this.rlClaim = rlClaim;
    this.scrollListView = scrollListView;
    this.tvOnlineClaims = tvOnlineClaims;
    this.tvServiceMoneyLabel = tvServiceMoneyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets the parent produce
    // layout params for the root. It also means the root itself is returned rather than the
    // parent. The root is then added by hand only when asked; with attachToParent true and a null
    // parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_insurance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, skipping the
    // constructor and reaching the throw below. Lookups run top to bottom, so when several views
    // are absent only the first one is reported.
    missingId: {
      id = R.id.baned_iv;
      ImageView banedIv = ViewBindings.findChildViewById(rootView, id);
      if (banedIv == null) {
        break missingId;
      }

      id = R.id.checkBox_delete;
      CheckBox checkBoxDelete = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDelete == null) {
        break missingId;
      }

      id = R.id.collection_bt;
      ImageView collectionBt = ViewBindings.findChildViewById(rootView, id);
      if (collectionBt == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout_addMen;
      LinearLayout linearLayoutAddMen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddMen == null) {
        break missingId;
      }

      id = R.id.linearlayout_addStore;
      LinearLayout linearlayoutAddStore = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAddStore == null) {
        break missingId;
      }

      id = R.id.rl_claim;
      RelativeLayout rlClaim = ViewBindings.findChildViewById(rootView, id);
      if (rlClaim == null) {
        break missingId;
      }

      id = R.id.scrollListView;
      LinearLayoutForListView scrollListView = ViewBindings.findChildViewById(rootView, id);
      if (scrollListView == null) {
        break missingId;
      }

      id = R.id.tv_online_claims;
      TextView tvOnlineClaims = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineClaims == null) {
        break missingId;
      }

      id = R.id.tv_service_money_label;
      TextView tvServiceMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMoneyLabel == null) {
        break missingId;
      }

      return new ItemInsuranceLayoutBinding((LinearLayout) rootView, banedIv, checkBoxDelete,
          collectionBt, imageViewIcon, line, linearLayoutAddMen, linearlayoutAddStore, rlClaim,
          scrollListView, tvOnlineClaims, tvServiceMoneyLabel);
    }
    // getResourceName gives the package:type/entry form, so a missing rl_claim produces a message
    // ending in com.ValdeNix.InsuranceForAndroid:id/rl_claim.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks any required view fail at bind time, instead of
    // leaving a null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
