/*
 * Binds the views of the item_calendar_center layout so callers reach them as typed fields instead
 * of repeated lookups. Both inflate overloads build the view tree and pass it to bind, which looks
 * up each required child by ID and throws if one is absent. bind also works on a tree inflated
 * elsewhere. The root FrameLayout fills both rootView and rlCalendarRoot, so those two fields hold
 * one object.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCalendarCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View imHLine;

  /**
   * Always the same object as rootView, since bind takes it by casting the root rather than from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout rlCalendarRoot;

  @NonNull
  public final TextView tvDayOfMonth;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvDayState;

  @NonNull
  public final View viewHasTap;

  public ItemCalendarCenterBinding(@NonNull FrameLayout rootView, @NonNull View imHLine,
      @NonNull FrameLayout rlCalendarRoot, @NonNull TextView tvDayOfMonth,
      @NonNull TextView tvDayOfWeek, @NonNull TextView tvDayState, @NonNull View viewHasTap) {
    this.rootView = rootView;
    this.imHLine = imHLine;
    this.rlCalendarRoot = rlCalendarRoot;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvDayState = tvDayState;
    this.viewHasTap = viewHasTap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build layout params.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view for the message below.
    missingId: {
      id = R.id.imHLine;
      View imHLine = ViewBindings.findChildViewById(rootView, id);
      if (imHLine == null) {
        break missingId;
      }

      FrameLayout rlCalendarRoot = (FrameLayout) rootView;

      id = R.id.tvDayOfMonth;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tvDayState;
      TextView tvDayState = ViewBindings.findChildViewById(rootView, id);
      if (tvDayState == null) {
        break missingId;
      }

      id = R.id.viewHasTap;
      View viewHasTap = ViewBindings.findChildViewById(rootView, id);
      if (viewHasTap == null) {
        break missingId;
      }

      return new ItemCalendarCenterBinding((FrameLayout) rootView, imHLine, rlCalendarRoot,
          tvDayOfMonth, tvDayOfWeek, tvDayState, viewHasTap);
    }
    // Turns the numeric ID into its resource name, e.g. one ending in id/tvDayState if that view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
