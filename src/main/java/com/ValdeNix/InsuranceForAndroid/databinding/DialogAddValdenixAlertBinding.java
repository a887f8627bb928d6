/*
 * Binds the dialog_add_valdenix_alert layout: a RelativeLayout root holding four TextViews named as
 * two buttons, a title and a message. Callers get an instance from either inflate overload or from
 * bind on an existing view. In every case bind checks all four children before construction, so
 * the public fields are never null once an instance exists.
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

public final class DialogAddValdenixAlertBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNO;

  @NonNull
  public final TextView buttonOK;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  public DialogAddValdenixAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonNO, @NonNull TextView buttonOK, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNO = buttonNO;
    this.buttonOK = buttonOK;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddValdenixAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddValdenixAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is a separate addView, so the result
    // is always the layout root. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_add_valdenix_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddValdenixAlertBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. id is overwritten before
    // each search, so after a break it holds exactly the id whose view was not found.
    missingId: {
      id = R.id.buttonNO;
      TextView buttonNO = ViewBindings.findChildViewById(rootView, id);
      if (buttonNO == null) {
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

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new DialogAddValdenixAlertBinding((RelativeLayout) rootView, buttonNO, buttonOK,
          textViewMessage, textViewTitle);
    }
    // For example, if buttonNO and buttonOK resolve but textViewMessage does not, the message ends
    // with the resource name of R.id.textViewMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
