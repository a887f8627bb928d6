/*
 * Binds the activity_buy_class layout. Either inflate overload builds the view tree and passes its
 * root to bind, or a caller passes an already inflated root to bind. bind looks up twenty-two
 * child views by id and throws on the first one it cannot find. The constructor only stores what
 * bind found, and callers read the public fields directly and host getRoot(). Nothing is looked up
 * again after construction, so each field keeps the view found at bind time.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.valdenix.baselibrary.views.PageStateView;

/**
 * Every field is final and set once in the constructor, so a new binding is needed for each
 * inflated view tree.
 */
public final class ActivityBuyClassBinding implements ViewBinding {
  /**
   * The layout's root, typed RelativeLayout because bind casts the view it is given to that type;
   * getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar buyCourseTitle;

  @NonNull
  public final ImageView itemIndexVideoPic;

  @NonNull
  public final TextView itemIndexVideoTime;

  @NonNull
  public final TextView itemIndexVideoTitle;

  @NonNull
  public final ImageView ivSelectedPreferential;

  @NonNull
  public final RelativeLayout llpay;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView payContent;

  @NonNull
  public final TextView priceContent;

  @NonNull
  public final RelativeLayout relativeCommonCell;

  @NonNull
  public final RelativeLayout rlCourseInfo;

  @NonNull
  public final RelativeLayout rlCoursePreferential;

  @NonNull
  public final TextView selectVoucherName;

  @NonNull
  public final ImageView selectVouchers;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPreferentialName;

  @NonNull
  public final TextView tvPreferentialNum;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView voucherContent;

  @NonNull
  public final RelativeLayout vouchersLayout;

  public ActivityBuyClassBinding(@NonNull RelativeLayout rootView,
      @NonNull EduTitleBar buyCourseTitle, @NonNull ImageView itemIndexVideoPic,
      @NonNull TextView itemIndexVideoTime, @NonNull TextView itemIndexVideoTitle,
      @NonNull ImageView ivSelectedPreferential, @NonNull RelativeLayout llpay,
      @NonNull PageStateView pageStateView, @NonNull TextView payButton,
      @NonNull TextView payContent, @NonNull TextView priceContent,
      @NonNull RelativeLayout relativeCommonCell, @NonNull RelativeLayout rlCourseInfo,
      @NonNull RelativeLayout rlCoursePreferential, @NonNull TextView selectVoucherName,
      @NonNull ImageView selectVouchers, @NonNull TextView tvDiscountDesc,
      @NonNull TextView tvPreferential, @NonNull TextView tvPreferentialName,
      @NonNull TextView tvPreferentialNum, @NonNull TextView tvVoucherName,
      @NonNull TextView voucherContent, @NonNull RelativeLayout vouchersLayout) {
    this.rootView = rootView;
    this.buyCourseTitle = buyCourseTitle;
    this.itemIndexVideoPic = itemIndexVideoPic;
    this.itemIndexVideoTime = itemIndexVideoTime;
    this.itemIndexVideoTitle = itemIndexVideoTitle;
    this.ivSelectedPreferential = ivSelectedPreferential;
    this.llpay = llpay;
    this.pageStateView = pageStateView;
    this.payButton = payButton;
    this.payContent = payContent;
    this.priceContent = priceContent;
    this.relativeCommonCell = relativeCommonCell;
    this.rlCourseInfo = rlCourseInfo;
    this.rlCoursePreferential = rlCoursePreferential;
    this.selectVoucherName = selectVoucherName;
    this.selectVouchers = selectVouchers;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvPreferential = tvPreferential;
    this.tvPreferentialName = tvPreferentialName;
    this.tvPreferentialNum = tvPreferentialNum;
    this.tvVoucherName = tvVoucherName;
    this.voucherContent = voucherContent;
    this.vouchersLayout = vouchersLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root rather than looking anything up, so repeated calls give the same
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityBuyClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true. Here parent only builds
    // layout params for the root, and the attach is done by hand below. This way bind receives the
    // layout root itself rather than the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_buy_class, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyClassBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Labeled block: each lookup sets id before searching, and a null result breaks out with id
    // naming that view; reaching the return means all twenty-two were found.
    missingId: {
      // Lookups run in constructor-argument order and only the first missing view is reported, so
      // a layout lacking both llpay and payButton fails with the llpay id.
      id = R.id.buyCourseTitle;
      EduTitleBar buyCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyCourseTitle == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoPic;
      ImageView itemIndexVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoPic == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoTime;
      TextView itemIndexVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoTime == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoTitle;
      TextView itemIndexVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoTitle == null) {
        break missingId;
      }

      id = R.id.ivSelectedPreferential;
      ImageView ivSelectedPreferential = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPreferential == null) {
        break missingId;
      }

      id = R.id.llpay;
      RelativeLayout llpay = ViewBindings.findChildViewById(rootView, id);
      if (llpay == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.payButton;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payContent;
      TextView payContent = ViewBindings.findChildViewById(rootView, id);
      if (payContent == null) {
        break missingId;
      }

      id = R.id.priceContent;
      TextView priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.relativeCommonCell;
      RelativeLayout relativeCommonCell = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommonCell == null) {
        break missingId;
      }

      id = R.id.rlCourseInfo;
      RelativeLayout rlCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseInfo == null) {
        break missingId;
      }

      id = R.id.rlCoursePreferential;
      RelativeLayout rlCoursePreferential = ViewBindings.findChildViewById(rootView, id);
      if (rlCoursePreferential == null) {
        break missingId;
      }

      id = R.id.selectVoucherName;
      TextView selectVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (selectVoucherName == null) {
        break missingId;
      }

      id = R.id.selectVouchers;
      ImageView selectVouchers = ViewBindings.findChildViewById(rootView, id);
      if (selectVouchers == null) {
        break missingId;
      }

      id = R.id.tvDiscountDesc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tvPreferential;
      TextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      id = R.id.tvPreferentialName;
      TextView tvPreferentialName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialName == null) {
        break missingId;
      }

      id = R.id.tvPreferentialNum;
      TextView tvPreferentialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialNum == null) {
        break missingId;
      }

      id = R.id.tvVoucherName;
      TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.voucherContent;
      TextView voucherContent = ViewBindings.findChildViewById(rootView, id);
      if (voucherContent == null) {
        break missingId;
      }

      id = R.id.vouchersLayout;
      RelativeLayout vouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new ActivityBuyClassBinding((RelativeLayout) rootView, buyCourseTitle,
          itemIndexVideoPic, itemIndexVideoTime, itemIndexVideoTitle, ivSelectedPreferential,
          llpay, pageStateView, payButton, payContent, priceContent, relativeCommonCell,
          rlCourseInfo, rlCoursePreferential, selectVoucherName, selectVouchers, tvDiscountDesc,
          tvPreferential, tvPreferentialName, tvPreferentialNum, tvVoucherName, voucherContent,
          vouchersLayout);
    }
    // Example: if payButton is absent, the seven lookups before it succeed and id is left as
    // R.id.payButton. The thrown message is then the prefix followed by the full resource name
    // getResourceName gives for that id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to catch it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
