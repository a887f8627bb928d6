/*
 * Holds typed references to the RelativeLayout root, the finish_ok Button and the wheel_bank
 * WheelView of the one_curved_wheel layout. Both inflate overloads end in bind, and bind can also
 * be called on an already inflated view; bind finds every child before the constructor runs, so an
 * instance built by bind never has a null field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.pickerview.wheelview.view.WheelView;

public final class OneCurvedWheelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button finishOk;

  @NonNull
  public final WheelView wheelBank;

  public OneCurvedWheelBinding(@NonNull RelativeLayout rootView, @NonNull Button finishOk,
      @NonNull WheelView wheelBank) {
    this.rootView = rootView;
    this.finishOk = finishOk;
    this.wheelBank = wheelBank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneCurvedWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneCurvedWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because an attaching inflate returns the parent instead
    // of the layout root, and bind would then search and cast the wrong view; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.one_curved_wheel, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException, which
      // is why the one-argument overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneCurvedWheelBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, throws with its resource name.
    int id;
    missingId: {
      id = R.id.finish_ok;
      Button finishOk = ViewBindings.findChildViewById(rootView, id);
      if (finishOk == null) {
        break missingId;
      }

      id = R.id.wheel_bank;
      WheelView wheelBank = ViewBindings.findChildViewById(rootView, id);
      if (wheelBank == null) {
        break missingId;
      }

      // The cast runs only after both children were found, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new OneCurvedWheelBinding((RelativeLayout) rootView, finishOk, wheelBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
