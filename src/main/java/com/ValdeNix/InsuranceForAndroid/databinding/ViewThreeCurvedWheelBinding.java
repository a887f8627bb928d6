/*
 * Gives typed access to the view_three_curved_wheel layout: three WheelView pickers and two
 * TextViews under a LinearLayout root. inflate creates the tree and always hands it to bind, which
 * resolves all five ids before the constructor stores them. A returned binding therefore never
 * holds a null field. A missing child raises an exception naming its id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.pickerview.wheelview.view.WheelView;

public final class ViewThreeCurvedWheelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WheelView cityPicker;

  @NonNull
  public final WheelView districtPicker;

  @NonNull
  public final WheelView provincePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public ViewThreeCurvedWheelBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView cityPicker, @NonNull WheelView districtPicker,
      @NonNull WheelView provincePicker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cityPicker = cityPicker;
    this.districtPicker = districtPicker;
    this.provincePicker = provincePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreeCurvedWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThreeCurvedWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is done by the addView
    // call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_three_curved_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThreeCurvedWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order cityPicker, districtPicker, provincePicker, tvCancel, tvConfirm,
      // and the first failure ends them; with both provincePicker and tvConfirm missing, the
      // exception names provincePicker because id is left at R.id.provincePicker.
      id = R.id.cityPicker;
      WheelView cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.districtPicker;
      WheelView districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.provincePicker;
      WheelView provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast to LinearLayout throws if the root
      // is another type.
      return new ViewThreeCurvedWheelBinding((LinearLayout) rootView, cityPicker, districtPicker,
          provincePicker, tvCancel, tvConfirm);
    }
    // Turns the failed id into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
