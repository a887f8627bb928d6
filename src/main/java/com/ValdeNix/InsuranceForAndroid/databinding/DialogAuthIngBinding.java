/*
 * Binds the dialog_auth_ing layout: a RelativeLayout root holding three TextViews and a plain
 * View. bind finds the four children by id and throws on the first missing one. Both inflate
 * overloads end in bind, so every instance holds non-null references to views in one inflated
 * tree.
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

public final class DialogAuthIngBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNO;

  @NonNull
  public final TextView buttonSetting;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Held as a plain View, so only base View operations are available through this field.
   */
  @NonNull
  public final View viewLine;

  public DialogAuthIngBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonNO,
      @NonNull TextView buttonSetting, @NonNull TextView textViewTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonNO = buttonNO;
    this.buttonSetting = buttonSetting;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than the parent because attachToRoot is false. The addView below
    // attaches only when asked, and requires a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_auth_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthIngBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run buttonNO, buttonSetting, textViewTitle, viewLine. A break leaves id set to the
    // first one not found, and that id is the one reported.
    missingId: {
      id = R.id.buttonNO;
      TextView buttonNO = ViewBindings.findChildViewById(rootView, id);
      if (buttonNO == null) {
        break missingId;
      }

      id = R.id.buttonSetting;
      TextView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogAuthIngBinding((RelativeLayout) rootView, buttonNO, buttonSetting,
          textViewTitle, viewLine);
    }
    // For example, if only viewLine is absent, all three TextViews resolve, the last check breaks,
    // and the message names R.id.viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
