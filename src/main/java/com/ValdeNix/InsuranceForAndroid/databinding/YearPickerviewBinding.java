/*
 * Binds the year_pickerview layout: two TextViews, six WheelViews and an inner LinearLayout under
 * a LinearLayout root. inflate builds the tree and passes it to bind. bind resolves the nine ids
 * in alphabetical order and throws for the first one missing. The binding only holds references
 * and sets no listeners or values, so callers wire the wheels and the two TextViews themselves.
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

public final class YearPickerviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field and the id both use the spelling cancle. The lookup uses R.id.cancle, so the
   * layout's id must keep that exact spelling for bind to succeed.
   */
  @NonNull
  public final TextView cancle;

  /**
   * WheelView is the app's own picker class. bind's generic lookup casts to it, so an element with
   * this id of another type throws ClassCastException.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final TextView finish;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * A nested LinearLayout found among the descendants. It is a separate view from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  /**
   * Stores ten views in the given order. The six WheelView parameters share a type, so the
   * compiler cannot catch them being passed out of order.
   */
  public YearPickerviewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull WheelView day, @NonNull TextView finish, @NonNull WheelView hour,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.day = day;
    this.finish = finish;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearPickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearPickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.year_pickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearPickerviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, a layout without second and year breaks at
    // second after cancle through month succeed, and the message names only R.id.second.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new YearPickerviewBinding((LinearLayout) rootView, cancle, day, finish, hour, min,
          month, second, timepicker, year);
    }
    // getResourceName gives the package-qualified name of the failing id, which the message
    // appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
