/*
 * Binds the horizontalrow layout to typed fields for its two ImageViews, one plain View and two
 * TextViews under a RelativeLayout root. Both inflate paths end in bind, which finds each child in
 * a fixed order and builds the binding only when all are present. The first missing child ends the
 * search with a NullPointerException that names it.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class HorizontalrowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView access;

  @NonNull
  public final View downline;

  @NonNull
  public final ImageView icon;

  /**
   * Always the same object as rootView, because bind takes it from the root itself rather than by
   * lookup.
   */
  @NonNull
  public final RelativeLayout orderDetailedLogisticsView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public HorizontalrowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView access,
      @NonNull View downline, @NonNull ImageView icon,
      @NonNull RelativeLayout orderDetailedLogisticsView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.access = access;
    this.downline = downline;
    this.icon = icon;
    this.orderDetailedLogisticsView = orderDetailedLogisticsView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only to shape the root's layout params, so bind always
    // receives the row's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.horizontalrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalrowBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.access;
      ImageView access = ViewBindings.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = R.id.downline;
      View downline = ViewBindings.findChildViewById(rootView, id);
      if (downline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This field is the root itself, so it is obtained by cast rather than by lookup, and id is
      // left unchanged by this step. A root that is not a RelativeLayout fails here with
      // ClassCastException, unless one of the three lookups above has already failed.
      RelativeLayout orderDetailedLogisticsView = (RelativeLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. At this point orderDetailedLogisticsView and
      // rootView refer to the same object.
      return new HorizontalrowBinding((RelativeLayout) rootView, access, downline, icon,
          orderDetailedLogisticsView, subtitle, title);
    }
    // For example, when subtitle is missing, access, downline and icon were found and id holds
    // R.id.subtitle, so the message reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
