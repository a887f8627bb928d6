/*
 * Binds the activity_could_home layout: a RelativeLayout root holding three FrameLayouts, a
 * PageStateView and a plain View, found by id in bind and stored as final fields. The inflate
 * overloads inflate the layout without letting the inflater attach it, then delegate to bind.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;

public final class ActivityCouldHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final FrameLayout flMainTab;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final View transStatusView;

  public ActivityCouldHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flGuide,
      @NonNull FrameLayout flMainTab, @NonNull PageStateView pageStateView,
      @NonNull View transStatusView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flGuide = flGuide;
    this.flMainTab = flMainTab;
    this.pageStateView = pageStateView;
    this.transStatusView = transStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes layout params; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_could_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouldHomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Each id is set before its lookup so that, on break, it names the first view not found. The
    // views are checked in the order flContainer, flGuide, flMainTab, pageStateView,
    // transStatusView.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flGuide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.flMainTab;
      FrameLayout flMainTab = ViewBindings.findChildViewById(rootView, id);
      if (flMainTab == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.transStatusView;
      View transStatusView = ViewBindings.findChildViewById(rootView, id);
      if (transStatusView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast fails if the layout root is
      // not a RelativeLayout.
      return new ActivityCouldHomeBinding((RelativeLayout) rootView, flContainer, flGuide,
          flMainTab, pageStateView, transStatusView);
    }
    // Example: a layout without flGuide passes the flContainer check, breaks with id equal to
    // R.id.flGuide, and throws with that id's resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
