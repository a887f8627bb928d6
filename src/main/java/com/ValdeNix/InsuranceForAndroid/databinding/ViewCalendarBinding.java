/*
 * View binding of layout view_calendar (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Holds typed references to the LinearLayout root of layout view_calendar and its eight required
 * child views, so callers need no findViewById calls of their own. Both inflate overloads end in
 * bind. bind looks up every child by id and builds an instance only when all eight are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * set once, so a binding stays tied to the tree it was bound from.
 */
public final class ViewCalendarBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same View object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RelativeLayout rlCalendarEvent;

  @NonNull
  public final RecyclerView rvCalendarEvents;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCalendarMore;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewVLine;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ViewCalendarBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle, @NonNull RelativeLayout rlCalendarEvent, @NonNull RecyclerView rvCalendarEvents, @NonNull View topLine, @NonNull TextView tvCalendarMore, @NonNull TextView tvEventTitle, @NonNull TextView tvTitle, @NonNull View viewVLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.rlCalendarEvent = rlCalendarEvent;
    this.rvCalendarEvents = rvCalendarEvents;
    this.topLine = topLine;
    this.tvCalendarMore = tvCalendarMore;
    this.tvEventTitle = tvEventTitle;
    this.tvTitle = tvTitle;
    this.viewVLine = viewVLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // below does any attaching. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first required
    // view that was not found. If clTitle is found but rlCalendarEvent is not, id equals
    // R.id.rlCalendarEvent at the break, and that name ends up in the exception message.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rlCalendarEvent;
      RelativeLayout rlCalendarEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendarEvent == null) {
        break missingId;
      }

      id = R.id.rvCalendarEvents;
      RecyclerView rvCalendarEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarEvents == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCalendarMore;
      TextView tvCalendarMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMore == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewVLine;
      View viewVLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewCalendarBinding((LinearLayout) rootView, clTitle, rlCalendarEvent, rvCalendarEvents, topLine, tvCalendarMore, tvEventTitle, tvTitle, viewVLine);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
