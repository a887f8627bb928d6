/*
 * Inflates the single_wheel layout and binds a WheelView and a Button under a RelativeLayout root.
 * bind looks up the wheel first, then the button, and throws a NullPointerException naming
 * whichever is missing first. On success it wraps the cast root and both children.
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

public final class SingleWheelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WheelView districtPicker;

  @NonNull
  public final Button finishBt;

  public SingleWheelBinding(@NonNull RelativeLayout rootView, @NonNull WheelView districtPicker,
      @NonNull Button finishBt) {
    this.rootView = rootView;
    this.districtPicker = districtPicker;
    this.finishBt = finishBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. A true attachToParent also needs
    // that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.single_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleWheelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If district_picker is missing, finish_bt is never looked up, so a layout lacking both
      // reports only district_picker.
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

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, even
      // though both children were found.
      return new SingleWheelBinding((RelativeLayout) rootView, districtPicker, finishBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
