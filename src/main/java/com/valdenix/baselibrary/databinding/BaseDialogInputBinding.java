/*
 * Binds the input dialog layout, whose root is a RelativeLayout holding an OK button and an
 * editable message field. inflate builds the views and bind looks up both children, failing with a
 * NullPointerException that names the first one missing.
 */
package com.valdenix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdenix.baselibrary.R;

public final class BaseDialogInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonOK;

  @NonNull
  public final EditText textViewMessage;

  public BaseDialogInputBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonOK,
      @NonNull EditText textViewMessage) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens on the next lines and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the OK button is missing, the message field is never searched, since the block exits at
    // the first absent view.
    missingId: {
      id = R.id.buttonOK;
      TextView buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      EditText textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view tree with any other root type throws
      // ClassCastException.
      return new BaseDialogInputBinding((RelativeLayout) rootView, buttonOK, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
