/*
 * Binds the dialog_luck_message layout, a RelativeLayout root with four TextViews and one plain
 * View, to a holder whose final fields point at those views. Both inflate methods end in bind,
 * which looks the views up by id one by one and returns the holder only when every lookup
 * succeeds. A missing view makes bind throw before any holder exists. getRoot hands back the root
 * that bind was given.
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

public final class DialogLuckMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final TextView tvMessageLab;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Held as a plain View, so the layout's viewVLine may be any widget type, and its lookup can
   * fail only on its absence, never on its type.
   */
  @NonNull
  public final View viewVLine;

  public DialogLuckMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonLeft,
      @NonNull TextView buttonRight, @NonNull TextView tvMessageLab,
      @NonNull TextView tvMessageTitle, @NonNull View viewVLine) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.tvMessageLab = tvMessageLab;
    this.tvMessageTitle = tvMessageTitle;
    this.viewVLine = viewVLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here; attaching happens
    // afterwards and only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_luck_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run buttonLeft, buttonRight, tvMessageLab, tvMessageTitle, viewVLine, with id stored
    // before each. A missing buttonRight, for example, leaves id equal to R.id.buttonRight when
    // the break jumps to the error below.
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

      id = R.id.tvMessageLab;
      TextView tvMessageLab = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLab == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.viewVLine;
      View viewVLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVLine == null) {
        break missingId;
      }

      return new DialogLuckMessageBinding((RelativeLayout) rootView, buttonLeft, buttonRight,
          tvMessageLab, tvMessageTitle, viewVLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
