/*
 * Collects the four TextViews of the dialog_edu_exam_alert layout, two buttons plus the message
 * and title, beneath a RelativeLayout root. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and call bind. bind looks up every child in order and
 * throws on the first missing one, so callers get either a complete binding or an exception.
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

public final class DialogEduExamAlertBinding implements ViewBinding {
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

  public DialogEduExamAlertBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonNO,
      @NonNull TextView buttonOK, @NonNull TextView textViewMessage,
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
  public static DialogEduExamAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEduExamAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edu_exam_alert, parent, false);
    // parent is touched only when attachToParent is true, so null is fine when it is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEduExamAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Buttons are looked up before the message and title; with all four missing, buttonNO is the
      // reported id.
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

      // The root given to bind must be a RelativeLayout or this cast throws.
      return new DialogEduExamAlertBinding((RelativeLayout) rootView, buttonNO, buttonOK,
          textViewMessage, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so bind never yields a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
