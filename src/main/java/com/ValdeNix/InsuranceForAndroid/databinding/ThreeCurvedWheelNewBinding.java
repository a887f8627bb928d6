/*
 * Binds the three_curved_wheel_new layout, a RelativeLayout root holding three WheelView instances
 * and a Button. Inflation hands the tree to bind, which finds city_picker, district_picker,
 * finish_bt and province_picker in that order. The binding is built only when all four exist;
 * otherwise bind throws with the first missing ID's resource name.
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

public final class ThreeCurvedWheelNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The three WheelView fields share one type, so if two picker IDs were swapped in the layout the
   * tree would still bind without error; only the ID decides which field gets which view.
   */
  @NonNull
  public final WheelView cityPicker;

  @NonNull
  public final WheelView districtPicker;

  @NonNull
  public final Button finishBt;

  @NonNull
  public final WheelView provincePicker;

  public ThreeCurvedWheelNewBinding(@NonNull RelativeLayout rootView,
      @NonNull WheelView cityPicker, @NonNull WheelView districtPicker, @NonNull Button finishBt,
      @NonNull WheelView provincePicker) {
    this.rootView = rootView;
    this.cityPicker = cityPicker;
    this.districtPicker = districtPicker;
    this.finishBt = finishBt;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeCurvedWheelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeCurvedWheelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs the inflated root's layout params. Attaching happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.three_curved_wheel_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeCurvedWheelNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // province_picker is checked last, so it is reported as missing only when city_picker,
    // district_picker and finish_bt were all found.
    missingId: {
      id = R.id.city_picker;
      WheelView cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.district_picker;
      WheelView districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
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

      // Reached only with four non-null views; the root is cast to RelativeLayout last.
      return new ThreeCurvedWheelNewBinding((RelativeLayout) rootView, cityPicker, districtPicker,
          finishBt, provincePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
