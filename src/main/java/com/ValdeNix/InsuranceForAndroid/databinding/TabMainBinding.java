/*
 * Binds the tab_main layout: a RelativeLayout root holding a TextView tvTabText and a plain View
 * vTabRedDot. inflate creates the layout with attachment deferred and forwards the root to bind,
 * and bind may also be used on an existing root. bind looks up both children and throws, naming
 * the missing id, if either one is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class TabMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabText;

  @NonNull
  public final View vTabRedDot;

  public TabMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTabText,
      @NonNull View vTabRedDot) {
    this.rootView = rootView;
    this.tvTabText = tvTabText;
    this.vTabRedDot = vTabRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent supply layout params while
    // attaching follows the caller's flag; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTabText;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      id = R.id.vTabRedDot;
      // Typed only as View, so a widget of any class with this id satisfies the lookup.
      View vTabRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vTabRedDot == null) {
        break missingId;
      }

      return new TabMainBinding((RelativeLayout) rootView, tvTabText, vTabRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
