/*
 * Inflates the two-wheel picker layout, a RelativeLayout holding two WheelView pickers and a
 * finish button, and binds them to fields. Both inflate overloads end in bind, which checks every
 * view before building the object, so a returned binding always has all three references set.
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

public final class TwoCurvedWheelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WheelView cityPicker;

  @NonNull
  public final Button finishBt;

  @NonNull
  public final WheelView provincePicker;

  public TwoCurvedWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelView cityPicker, @NonNull Button finishBt,
      @NonNull WheelView provincePicker) {
    this.rootView = rootView;
    this.cityPicker = cityPicker;
    this.finishBt = finishBt;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoCurvedWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoCurvedWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and is then added by hand, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.two_curved_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoCurvedWheelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource ID.
    int id;
    missingId: {
      // Views are looked up city, then finish, then province; if city_picker exists but finish_bt
      // does not, the break leaves id at R.id.finish_bt and province_picker is never searched.
      id = R.id.city_picker;
      WheelView cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.finish_bt;
      Button finishBt = ViewBindings.findChildViewById(rootView, id);
      if (finishBt == null) {
        break missingId;
      }

      id = R.id.province_picker;
      WheelView provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a root that is not a
      // RelativeLayout gives a ClassCastException rather than the missing-view message.
      return new TwoCurvedWheelBinding((RelativeLayout) rootView, cityPicker, finishBt,
          provincePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
