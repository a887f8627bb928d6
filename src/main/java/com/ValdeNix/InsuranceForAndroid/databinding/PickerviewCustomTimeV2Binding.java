/*
 * Binds pickerview_custom_time_v2: a LinearLayout root holding six WheelViews (year, month, day,
 * hour, min, second), left and right time labels with their line views and containers, and cancel,
 * finish, clear and change controls. This WheelView comes from the pickerview package, not the one
 * OneCurvedWheelBinding uses. As in the other bindings, inflate produces the root and bind
 * resolves all nineteen children before casting the root and building the binding. Every public
 * field is therefore non-null on an instance from bind.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.pickerview.wheelview.view.WheelView;

public final class PickerviewCustomTimeV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton clear;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  /**
   * bind requires the iv_cancel view to be a TextView; a view of any other type fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final TextView ivCancel;

  @NonNull
  public final TextView leftTime;

  /**
   * Typed as plain View, so any widget with the left_time_line id satisfies bind, but callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View leftTimeLine;

  @NonNull
  public final LinearLayout leftTimeSuper;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView rightTime;

  @NonNull
  public final View rightTimeLine;

  @NonNull
  public final LinearLayout rightTimeSuper;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TextView textViewFanWei;

  @NonNull
  public final LinearLayout timepicker;

  /**
   * bind requires tv_change to be an ImageButton, like clear, not a TextView like tv_finish.
   */
  @NonNull
  public final ImageButton tvChange;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final WheelView year;

  /**
   * Takes all nineteen children in alphabetical id order, the same order as bind's lookups; the
   * constructor itself checks nothing.
   */
  public PickerviewCustomTimeV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clear, @NonNull WheelView day, @NonNull WheelView hour,
      @NonNull TextView ivCancel, @NonNull TextView leftTime, @NonNull View leftTimeLine,
      @NonNull LinearLayout leftTimeSuper, @NonNull TextView middleText, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull TextView rightTime, @NonNull View rightTimeLine,
      @NonNull LinearLayout rightTimeSuper, @NonNull WheelView second,
      @NonNull TextView textViewFanWei, @NonNull LinearLayout timepicker,
      @NonNull ImageButton tvChange, @NonNull TextView tvFinish, @NonNull WheelView year) {
    this.rootView = rootView;
    this.clear = clear;
    this.day = day;
    this.hour = hour;
    this.ivCancel = ivCancel;
    this.leftTime = leftTime;
    this.leftTimeLine = leftTimeLine;
    this.leftTimeSuper = leftTimeSuper;
    this.middleText = middleText;
    this.min = min;
    this.month = month;
    this.rightTime = rightTime;
    this.rightTimeLine = rightTimeLine;
    this.rightTimeSuper = rightTimeSuper;
    this.second = second;
    this.textViewFanWei = textViewFanWei;
    this.timepicker = timepicker;
    this.tvChange = tvChange;
    this.tvFinish = tvFinish;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root; attaching, when requested,
    // happens by hand on the next lines.
    View root = inflater.inflate(R.layout.pickerview_custom_time_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, throws with its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, clear first and year last; when several ids are
      // absent, the first in that order is reported. For example, with both month and year
      // missing, the message names month.
      id = R.id.clear;
      ImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.day;
      // The wheel lookups are typed by the pickerview WheelView import, so a WheelView from
      // another package under this id fails with ClassCastException.
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      TextView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.left_time_line;
      // Any view type passes here because the target type is View; only a missing id fails.
      View leftTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeLine == null) {
        break missingId;
      }

      id = R.id.left_time_super;
      LinearLayout leftTimeSuper = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeSuper == null) {
        break missingId;
      }

      id = R.id.middle_text;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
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

      id = R.id.right_time;
      TextView rightTime = ViewBindings.findChildViewById(rootView, id);
      if (rightTime == null) {
        break missingId;
      }

      id = R.id.right_time_line;
      View rightTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (rightTimeLine == null) {
        break missingId;
      }

      id = R.id.right_time_super;
      LinearLayout rightTimeSuper = ViewBindings.findChildViewById(rootView, id);
      if (rightTimeSuper == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.textViewFanWei;
      TextView textViewFanWei = ViewBindings.findChildViewById(rootView, id);
      if (textViewFanWei == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_change;
      ImageButton tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the LinearLayout cast of the root is the final check.
      return new PickerviewCustomTimeV2Binding((LinearLayout) rootView, clear, day, hour, ivCancel,
          leftTime, leftTimeLine, leftTimeSuper, middleText, min, month, rightTime, rightTimeLine,
          rightTimeSuper, second, textViewFanWei, timepicker, tvChange, tvFinish, year);
    }
    // Each step assigns id before searching, so id still holds the constant of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
