/*
 * Binds the fragment_four layout, a form with four ClearEditText inputs named for receiver name,
 * phone, email and address, back and next buttons, and a set of text views and containers. inflate
 * builds the view tree and passes it to bind, which looks up eighteen children in a fixed order
 * and stops at the first absent one. The result exposes every view as a final field, so a screen
 * reads and writes the views directly. llPopwindow is not looked up: bind stores the root itself
 * there, so llPopwindow and rootView are one object.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText;

/**
 * 填写发票收件信息页面
 */
public final class FragmentFourBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; the same instance is also stored in llPopwindow.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btNext;

  @NonNull
  public final CardView cvDes;

  /**
   * ClearEditText is the project's own input widget; bind checks only that each of the four
   * exists, not its type beyond the assignment or its content.
   */
  @NonNull
  public final ClearEditText etDetailAddr;

  @NonNull
  public final ClearEditText etReceiverEmail;

  @NonNull
  public final ClearEditText etReceiverName;

  @NonNull
  public final ClearEditText etReceiverPhone;

  @NonNull
  public final LinearLayout llDetailAddr;

  /**
   * Holds the root view, not a separately found child, because bind assigns the cast root here.
   * Changing this view's visibility or layout therefore changes the whole page.
   */
  @NonNull
  public final LinearLayout llPopwindow;

  @NonNull
  public final LinearLayout llReceiverAddr;

  @NonNull
  public final LinearLayout llReceiverEmail;

  @NonNull
  public final TextView specialClaim;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvReceiverAddr;

  @NonNull
  public final TextView tvSelectInvoice;

  /**
   * Fields are stored in parameter order, and that order must match the arguments in bind's final
   * call. Swapping two parameters of the same type, such as two of the four ClearEditTexts, would
   * still compile but would bind the wrong views.
   */
  public FragmentFourBinding(@NonNull LinearLayout rootView, @NonNull Button btBack,
      @NonNull Button btNext, @NonNull CardView cvDes, @NonNull ClearEditText etDetailAddr,
      @NonNull ClearEditText etReceiverEmail, @NonNull ClearEditText etReceiverName,
      @NonNull ClearEditText etReceiverPhone, @NonNull LinearLayout llDetailAddr,
      @NonNull LinearLayout llPopwindow, @NonNull LinearLayout llReceiverAddr,
      @NonNull LinearLayout llReceiverEmail, @NonNull TextView specialClaim,
      @NonNull TextView textView5, @NonNull TextView tvApplyTime, @NonNull TextView tvDes,
      @NonNull TextView tvInvoiceMoney, @NonNull TextView tvOrderCount,
      @NonNull TextView tvReceiverAddr, @NonNull TextView tvSelectInvoice) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btNext = btNext;
    this.cvDes = cvDes;
    this.etDetailAddr = etDetailAddr;
    this.etReceiverEmail = etReceiverEmail;
    this.etReceiverName = etReceiverName;
    this.etReceiverPhone = etReceiverPhone;
    this.llDetailAddr = llDetailAddr;
    this.llPopwindow = llPopwindow;
    this.llReceiverAddr = llReceiverAddr;
    this.llReceiverEmail = llReceiverEmail;
    this.specialClaim = specialClaim;
    this.textView5 = textView5;
    this.tvApplyTime = tvApplyTime;
    this.tvDes = tvDes;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvOrderCount = tvOrderCount;
    this.tvReceiverAddr = tvReceiverAddr;
    this.tvSelectInvoice = tvSelectInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent, for a caller that adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching layout params. The view is
    // attached manually below, so attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.bt_back;
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, bt_back before bt_next and so on.
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cv_des;
      CardView cvDes = ViewBindings.findChildViewById(rootView, id);
      if (cvDes == null) {
        break missingId;
      }

      id = R.id.et_detail_addr;
      ClearEditText etDetailAddr = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddr == null) {
        break missingId;
      }

      id = R.id.et_receiver_email;
      ClearEditText etReceiverEmail = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverEmail == null) {
        break missingId;
      }

      id = R.id.et_receiver_name;
      ClearEditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.et_receiver_phone;
      ClearEditText etReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverPhone == null) {
        break missingId;
      }

      id = R.id.ll_detail_addr;
      LinearLayout llDetailAddr = ViewBindings.findChildViewById(rootView, id);
      if (llDetailAddr == null) {
        break missingId;
      }

      // The root is taken directly with a cast, with no id assignment or null check. A root that
      // is not a LinearLayout throws ClassCastException here, before the remaining lookups run. At
      // this point id still holds ll_detail_addr, but it is reassigned before any later break.
      LinearLayout llPopwindow = (LinearLayout) rootView;

      id = R.id.ll_receiver_addr;
      LinearLayout llReceiverAddr = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverAddr == null) {
        break missingId;
      }

      id = R.id.ll_receiver_email;
      LinearLayout llReceiverEmail = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverEmail == null) {
        break missingId;
      }

      id = R.id.special_claim;
      TextView specialClaim = ViewBindings.findChildViewById(rootView, id);
      if (specialClaim == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_invoice_money;
      TextView tvInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_receiver_addr;
      TextView tvReceiverAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddr == null) {
        break missingId;
      }

      id = R.id.tv_select_invoice;
      TextView tvSelectInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectInvoice == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; the root is cast a second time here for
      // the rootView field.
      return new FragmentFourBinding((LinearLayout) rootView, btBack, btNext, cvDes, etDetailAddr,
          etReceiverEmail, etReceiverName, etReceiverPhone, llDetailAddr, llPopwindow,
          llReceiverAddr, llReceiverEmail, specialClaim, textView5, tvApplyTime, tvDes,
          tvInvoiceMoney, tvOrderCount, tvReceiverAddr, tvSelectInvoice);
    }
    // getResourceName turns the numeric id into a readable name, for example the package followed
    // by :id/tv_select_invoice, so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
