/*
 * Binds the view_moths_premium layout, whose RelativeLayout root holds the monthsName and
 * monthsPremium text views. inflate builds the tree and hands it to bind. bind finds both
 * children, casts the root and returns the binding, or throws with the name of the missing id.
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

public final class ViewMothsPremiumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView monthsName;

  @NonNull
  public final TextView monthsPremium;

  public ViewMothsPremiumBinding(@NonNull RelativeLayout rootView, @NonNull TextView monthsName,
      @NonNull TextView monthsPremium) {
    this.rootView = rootView;
    this.monthsName = monthsName;
    this.monthsPremium = monthsPremium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is the view to add to a container or pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ViewMothsPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMothsPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_moths_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMothsPremiumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.monthsName;
      TextView monthsName = ViewBindings.findChildViewById(rootView, id);
      if (monthsName == null) {
        // When monthsName is absent, id still holds R.id.monthsName. The lookup for monthsPremium
        // is skipped and the message names monthsName.
        break missingId;
      }

      id = R.id.monthsPremium;
      TextView monthsPremium = ViewBindings.findChildViewById(rootView, id);
      if (monthsPremium == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a RelativeLayout. Any other view type
      // throws ClassCastException here, even when both children exist.
      return new ViewMothsPremiumBinding((RelativeLayout) rootView, monthsName, monthsPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
