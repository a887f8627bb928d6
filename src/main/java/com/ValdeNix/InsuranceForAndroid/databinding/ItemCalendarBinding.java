/*
 * Binds the `R.layout.item_calendar` row, a `LinearLayout` root holding eighteen `TextView`s, and
 * exposes each as a typed field. Both `inflate` overloads inflate the layout, optionally add it to
 * a parent, and pass the root to `bind`. `bind` looks up every child by id in field order and
 * builds the object only when all are present. The root itself fills two fields, `rootView` and
 * `itemLayout`, so the binding holds twenty references for nineteen distinct views. A missing
 * child aborts with a `NullPointerException` naming the first id not found.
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

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountType;

  /**
   * Points at the same object as `rootView` whenever the binding comes from `bind`.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvCalendarId;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTimeZone;

  @NonNull
  public final TextView tvEventId;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvOrganizer;

  @NonNull
  public final TextView tvRDate;

  @NonNull
  public final TextView tvRRule;

  @NonNull
  public final TextView tvServerEventId;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all twenty references positionally and checks none of them. `bind` is the path that
   * ensures they are non-null and that `itemLayout` is the root.
   */
  public ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView accountType,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvAccountName,
      @NonNull TextView tvAllDay, @NonNull TextView tvCalendarId, @NonNull TextView tvDesc,
      @NonNull TextView tvDuration, @NonNull TextView tvEnd, @NonNull TextView tvEndTimeZone,
      @NonNull TextView tvEventId, @NonNull TextView tvLocation, @NonNull TextView tvMinutes,
      @NonNull TextView tvOrganizer, @NonNull TextView tvRDate, @NonNull TextView tvRRule,
      @NonNull TextView tvServerEventId, @NonNull TextView tvStart,
      @NonNull TextView tvTimeZone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountType = accountType;
    // Direct callers could pass a different `itemLayout` than `rootView`. Only `bind` keeps the
    // two identical.
    this.itemLayout = itemLayout;
    this.tvAccountName = tvAccountName;
    this.tvAllDay = tvAllDay;
    this.tvCalendarId = tvCalendarId;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvEnd = tvEnd;
    this.tvEndTimeZone = tvEndTimeZone;
    this.tvEventId = tvEventId;
    this.tvLocation = tvLocation;
    this.tvMinutes = tvMinutes;
    this.tvOrganizer = tvOrganizer;
    this.tvRDate = tvRDate;
    this.tvRRule = tvRRule;
    this.tvServerEventId = tvServerEventId;
    this.tvStart = tvStart;
    this.tvTimeZone = tvTimeZone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as `LinearLayout`, which is the same view as `itemLayout`.
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is false in this call. The manual
    // `addView` below keeps the return value the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `accountType` is checked first, so a layout lacking it fails before any other lookup runs.
      id = R.id.accountType;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      // The root layout doubles as itemLayout
      LinearLayout itemLayout = (LinearLayout) rootView;

      // `itemLayout` was taken by a cast rather than a lookup because `findChildViewById` searches
      // only below `rootView` and would never match the root's own id. From here the remaining
      // seventeen `TextView`s are checked in field order.
      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAllDay;
      TextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tvCalendarId;
      TextView tvCalendarId = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarId == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvEndTimeZone;
      TextView tvEndTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeZone == null) {
        break missingId;
      }

      id = R.id.tvEventId;
      TextView tvEventId = ViewBindings.findChildViewById(rootView, id);
      if (tvEventId == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reaching this point means the first eleven `TextView`s were all found. If `tvMinutes` is
      // missing, `id` holds `R.id.tvMinutes` and the six lookups after it never run.
      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvOrganizer;
      TextView tvOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizer == null) {
        break missingId;
      }

      id = R.id.tvRDate;
      TextView tvRDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRDate == null) {
        break missingId;
      }

      id = R.id.tvRRule;
      TextView tvRRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRRule == null) {
        break missingId;
      }

      id = R.id.tvServerEventId;
      TextView tvServerEventId = ViewBindings.findChildViewById(rootView, id);
      if (tvServerEventId == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // Last lookup. Once `tvTitle` is found, all eighteen children are known to be non-null.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast repeats the one made for `itemLayout`, so both fields receive the same root
      // object. A non-`LinearLayout` root would already have thrown `ClassCastException` earlier.
      return new ItemCalendarBinding((LinearLayout) rootView, accountType, itemLayout,
          tvAccountName, tvAllDay, tvCalendarId, tvDesc, tvDuration, tvEnd, tvEndTimeZone,
          tvEventId, tvLocation, tvMinutes, tvOrganizer, tvRDate, tvRRule, tvServerEventId,
          tvStart, tvTimeZone, tvTitle);
    }
    // Reached only by a `break`, so `id` always names the view that stopped the chain. A layout
    // missing both `tvDesc` and `tvTitle` reports only `tvDesc`, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
