/*
 * Binds the pay_method_dialog_layout: a LinearLayout root with alipay, weichat and share-pay
 * method rows and a btCancle Button. inflate creates the view detached and, if asked, adds it to
 * the parent before bind runs. bind looks up the four children in a fixed order and builds the
 * binding only when all are present, so every field of an instance from bind is non-null.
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

public final class PayMethodDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout alipayMethod;

  @NonNull
  public final Button btCancle;

  @NonNull
  public final LinearLayout sharePayMethod;

  @NonNull
  public final LinearLayout weichatMethod;

  public PayMethodDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alipayMethod, @NonNull Button btCancle,
      @NonNull LinearLayout sharePayMethod, @NonNull LinearLayout weichatMethod) {
    this.rootView = rootView;
    this.alipayMethod = alipayMethod;
    this.btCancle = btCancle;
    this.sharePayMethod = sharePayMethod;
    this.weichatMethod = weichatMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.pay_method_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, throws with its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both bt_cancle and weichat_method are
      // absent, the block exits at bt_cancle and the message names it.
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

      id = R.id.share_pay_method;
      LinearLayout sharePayMethod = ViewBindings.findChildViewById(rootView, id);
      if (sharePayMethod == null) {
        break missingId;
      }

      id = R.id.weichat_method;
      LinearLayout weichatMethod = ViewBindings.findChildViewById(rootView, id);
      if (weichatMethod == null) {
        break missingId;
      }

      return new PayMethodDialogLayoutBinding((LinearLayout) rootView, alipayMethod, btCancle,
          sharePayMethod, weichatMethod);
    }
    // getResourceName gives the full package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
