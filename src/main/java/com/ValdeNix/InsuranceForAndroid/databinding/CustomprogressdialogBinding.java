/*
 * Binds R.layout.customprogressdialog: a LinearLayout root with a TextView and a ProgressBarItem.
 * inflate creates the tree and calls bind. bind looks up both children by ID and returns the
 * binding, or throws naming the first one that is missing.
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
import com.ValdeNix.InsuranceForAndroid.view.ProgressBarItem;

public final class CustomprogressdialogBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView idTvLoadingmsg;

  @NonNull
  public final ProgressBarItem loadingImageViews;

  public CustomprogressdialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvLoadingmsg,
      @NonNull ProgressBarItem loadingImageViews) {
    this.rootView = rootView;
    this.idTvLoadingmsg = idTvLoadingmsg;
    this.loadingImageViews = loadingImageViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomprogressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This call passes a null parent and false. The root is built with no parent layout parameters
    // and stays unattached.
    return  inflate(inflater, null, false);
  }

  @NonNull
  public static CustomprogressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached. addView below does the attaching only when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.customprogressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomprogressdialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID id_tv_loadingmsg maps to the field idTvLoadingmsg. id is set before the
      // lookup so that a break reports this name.
      id = R.id.id_tv_loadingmsg;
      TextView idTvLoadingmsg = ViewBindings.findChildViewById(rootView, id);
      if (idTvLoadingmsg == null) {
        break missingId;
      }

      id = R.id.loadingImageViews;
      // The lookup is typed as ProgressBarItem. This one runs only after the text view was found,
      // so a layout missing both views reports id_tv_loadingmsg.
      ProgressBarItem loadingImageViews = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageViews == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new CustomprogressdialogBinding((LinearLayout) rootView, idTvLoadingmsg,
          loadingImageViews);
    }
    // getResourceName turns the failing integer ID into its full resource name before the
    // exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
