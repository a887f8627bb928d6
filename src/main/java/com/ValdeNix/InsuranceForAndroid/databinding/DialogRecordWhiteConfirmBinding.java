/*
 * Binds the dialog_record_white_confirm layout: a RelativeLayout root with four TextViews and a
 * View named viewLineV. Callers use inflate to build the layout or call bind on an existing root.
 * bind fetches the five children in a fixed order and throws at the first one missing. The
 * constructor stores the results in final fields, so a returned binding always holds all of them.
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

public final class DialogRecordWhiteConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOK;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewLineV;

  public DialogRecordWhiteConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonOK,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle,
      @NonNull View viewLineV) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOK = buttonOK;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.viewLineV = viewLineV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false, then calling addView manually, keeps layout params from the parent
    // while leaving attachment to attachToParent.
    View root = inflater.inflate(R.layout.dialog_record_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordWhiteConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Order of checks: buttonCancel, buttonOK, textViewMessage, textViewTitle, viewLineV. Only
      // the first absent id reaches the error message.
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      TextView buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewLineV;
      // viewLineV is looked up as a plain View, so any view class with this id passes.
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after every child was
      // found.
      return new DialogRecordWhiteConfirmBinding((RelativeLayout) rootView, buttonCancel, buttonOK,
          textViewMessage, textViewTitle, viewLineV);
    }
    // The failing id becomes a package:type/name string, for example ending in id/buttonOK.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
