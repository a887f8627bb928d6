/*
 * Binds five child views of the title_nomal_redlayout layout to final fields, so callers can reach
 * them directly. Both inflate methods inflate the layout and pass the new root to bind. bind looks
 * the views up in order, throws at the first missing one, and otherwise calls the constructor.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class TitleNomalRedlayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final View topOrview;

  public TitleNomalRedlayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RelativeLayout title, @NonNull TextView titleCenter, @NonNull ImageView titleLeft,
      @NonNull View topOrview) {
    this.rootView = rootView;
    this.line = line;
    this.title = title;
    this.titleCenter = titleCenter;
    this.titleLeft = titleLeft;
    this.topOrview = topOrview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleNomalRedlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleNomalRedlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters for the root. The root is attached by the
    // addView below when requested, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.title_nomal_redlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleNomalRedlayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookup order is line, title, titleCenter, titleLeft, top_orview. If title is absent, id
    // stays at R.id.title and the last three views are never searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCenter;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.top_orview;
      View topOrview = ViewBindings.findChildViewById(rootView, id);
      if (topOrview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // five lookups succeeded.
      return new TitleNomalRedlayoutBinding((LinearLayout) rootView, line, title, titleCenter,
          titleLeft, topOrview);
    }
    // Only reached through a break. The failed id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
