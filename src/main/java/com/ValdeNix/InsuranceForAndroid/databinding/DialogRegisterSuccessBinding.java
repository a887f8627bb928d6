/*
 * Wraps the dialog_register_success layout in an object that holds its FrameLayout root and two
 * TextViews, so callers reach those views through fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves each child by id and
 * constructs the instance, and it can also be called directly on a tree inflated elsewhere.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogRegisterSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView everydayRegisterDialogHint;

  @NonNull
  public final TextView everydayRegisterDialogTure;

  public DialogRegisterSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView everydayRegisterDialogHint, @NonNull TextView everydayRegisterDialogTure) {
    this.rootView = rootView;
    this.everydayRegisterDialogHint = everydayRegisterDialogHint;
    this.everydayRegisterDialogTure = everydayRegisterDialogTure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. The parent, when given, still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so leaving the block early reports the first view that
    // was not found. For example, with the hint present but everyday_register_dialog_ture absent,
    // the message names everyday_register_dialog_ture.
    missingId: {
      id = R.id.everyday_register_dialog_hint;
      TextView everydayRegisterDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (everydayRegisterDialogHint == null) {
        break missingId;
      }

      id = R.id.everyday_register_dialog_ture;
      TextView everydayRegisterDialogTure = ViewBindings.findChildViewById(rootView, id);
      if (everydayRegisterDialogTure == null) {
        break missingId;
      }

      return new DialogRegisterSuccessBinding((FrameLayout) rootView, everydayRegisterDialogHint,
          everydayRegisterDialogTure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
