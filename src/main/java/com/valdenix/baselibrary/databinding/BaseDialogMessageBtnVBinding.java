/*
 * Binds the message dialog layout with vertical buttons. It looks up the same five ids as the
 * horizontal variant: left and right buttons, message, title and viewVLine, under a RelativeLayout
 * root. Code written against either binding therefore sees identical public fields. inflate builds
 * the tree, and bind checks each child in turn and fails on the first one it cannot find.
 */
package com.valdenix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdenix.baselibrary.R;

public final class BaseDialogMessageBtnVBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as View rather than a widget class, so callers must cast to use anything beyond View
   * methods.
   */
  @NonNull
  public final View viewVLine;

  public BaseDialogMessageBtnVBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonLeft, @NonNull TextView buttonRight,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle,
      @NonNull View viewVLine) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.viewVLine = viewVLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogMessageBtnVBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogMessageBtnVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_message_btn_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogMessageBtnVBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so leaving the block early keeps the id of the view
    // that was not found.
    missingId: {
      id = R.id.buttonLeft;
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      TextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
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

      id = R.id.viewVLine;
      View viewVLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a RelativeLayout and
      // throws ClassCastException otherwise.
      return new BaseDialogMessageBtnVBinding((RelativeLayout) rootView, buttonLeft, buttonRight,
          textViewMessage, textViewTitle, viewVLine);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
