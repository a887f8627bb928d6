/*
 * Binds the dialog_edu_lecturer layout: a Button, a CheckBox, and three TextViews for message,
 * service text and title, under a RelativeLayout root. Callers inflate through either overload or
 * pass an existing root to bind. bind fetches the five children in declaration order and builds
 * the binding only after all are found; the first absent id ends the search and is turned into a
 * named NullPointerException.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogEduLecturerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as Button here, unlike the TextView buttonOK of the other dialog bindings, so the layout
   * must use a Button for this id.
   */
  @NonNull
  public final Button buttonOK;

  @NonNull
  public final CheckBox checkBoxService;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewService;

  @NonNull
  public final TextView textViewTitle;

  public DialogEduLecturerBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull CheckBox checkBoxService, @NonNull TextView textViewMessage,
      @NonNull TextView textViewService, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.checkBoxService = checkBoxService;
    this.textViewMessage = textViewMessage;
    this.textViewService = textViewService;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEduLecturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEduLecturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching waits for addView, so the
    // returned view is always this layout's root.
    View root = inflater.inflate(R.layout.dialog_edu_lecturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEduLecturerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.buttonOK;
      // A non-Button view with this id causes a ClassCastException on assignment rather than a
      // missing-view error.
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.checkBoxService;
      CheckBox checkBoxService = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxService == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewService;
      TextView textViewService = ViewBindings.findChildViewById(rootView, id);
      if (textViewService == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached with every view non-null; the root must be a RelativeLayout for the cast.
      return new DialogEduLecturerBinding((RelativeLayout) rootView, buttonOK, checkBoxService,
          textViewMessage, textViewService, textViewTitle);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
