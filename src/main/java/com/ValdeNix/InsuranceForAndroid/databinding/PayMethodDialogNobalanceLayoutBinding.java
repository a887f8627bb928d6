/*
 * Binds pay_method_dialog_nobalance_layout, which has the same alipay, weichat and cancel views as
 * PayMethodDialogLayoutBinding but no share-pay row. The flow is the same: inflate, an optional
 * manual attach, then bind. bind resolves the three children in id order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class PayMethodDialogNobalanceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout alipayMethod;

  @NonNull
  public final Button btCancle;

  @NonNull
  public final LinearLayout weichatMethod;

  public PayMethodDialogNobalanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alipayMethod, @NonNull Button btCancle,
      @NonNull LinearLayout weichatMethod) {
    this.rootView = rootView;
    this.alipayMethod = alipayMethod;
    this.btCancle = btCancle;
    this.weichatMethod = weichatMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodDialogNobalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodDialogNobalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_method_dialog_nobalance_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodDialogNobalanceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, throws with its resource name.
    int id;
    missingId: {
      id = R.id.alipay_method;
      LinearLayout alipayMethod = ViewBindings.findChildViewById(rootView, id);
      if (alipayMethod == null) {
        break missingId;
      }

      id = R.id.bt_cancle;
      Button btCancle = ViewBindings.findChildViewById(rootView, id);
      if (btCancle == null) {
        break missingId;
      }

      // Unlike PayMethodDialogLayoutBinding, no share_pay_method lookup comes before this one, so
      // a layout without that row binds successfully.
      id = R.id.weichat_method;
      LinearLayout weichatMethod = ViewBindings.findChildViewById(rootView, id);
      if (weichatMethod == null) {
        break missingId;
      }

      // The constructor is public and checks nothing, so the NonNull fields are guaranteed only
      // for instances built through bind.
      return new PayMethodDialogNobalanceLayoutBinding((LinearLayout) rootView, alipayMethod,
          btCancle, weichatMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
