/*
 * Binds the dialog_short_video layout to typed fields: a RelativeLayout root, an OK Button, two
 * ImageViews and a message TextView. Callers either inflate through a static inflate overload or
 * pass an already built tree to bind. In both paths bind finds the four children by id and either
 * returns a fully populated instance or throws, so a binding from bind never holds a null field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogShortVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCreateSuccess;

  @NonNull
  public final TextView textViewMessage;

  public DialogShortVideoBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull ImageView ivClose, @NonNull ImageView ivCreateSuccess,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.ivClose = ivClose;
    this.ivCreateSuccess = ivCreateSuccess;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from any container and is
    // left unattached, for the caller to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. The first null breaks out with id still set to that view's id,
    // and the code after the block turns that id into the exception.
    missingId: {
      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCreateSuccess;
      ImageView ivCreateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateSuccess == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new DialogShortVideoBinding((RelativeLayout) rootView, buttonOK, ivClose,
          ivCreateSuccess, textViewMessage);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing ivClose is
    // reported by its entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
