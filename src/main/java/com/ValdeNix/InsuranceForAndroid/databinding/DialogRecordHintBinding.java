/*
 * Binds the dialog_record_hint layout, whose root is a ConstraintLayout. It holds two TextViews,
 * an ImageView, a LinearLayout and two plain Views named viewLine and viewVLine. Callers get a
 * binding either from inflate, which inflates the layout and then calls bind, or from bind on a
 * root they already have. bind fills every field or throws, so a caller never receives a binding
 * with some views absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogRecordHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final ImageView ivUploadHint;

  @NonNull
  public final LinearLayout llBtnLayout;

  /**
   * viewLine and viewVLine are typed as plain View, so any widget class with these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewVLine;

  public DialogRecordHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonLeft,
      @NonNull TextView buttonRight, @NonNull ImageView ivUploadHint,
      @NonNull LinearLayout llBtnLayout, @NonNull View viewLine, @NonNull View viewVLine) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.ivUploadHint = ivUploadHint;
    this.llBtnLayout = llBtnLayout;
    this.viewLine = viewLine;
    this.viewVLine = viewVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The result is a free-standing tree with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then attached only if attachToParent is true. The parent
    // still supplies layout params in both cases.
    View root = inflater.inflate(R.layout.dialog_record_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Checked in the order buttonLeft, buttonRight, ivUploadHint, llBtnLayout, viewLine,
      // viewVLine. When several are absent, the earliest one in this order is named.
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

      id = R.id.ivUploadHint;
      // The cast to ImageView happens at this assignment. A non-ImageView with this id throws
      // ClassCastException rather than breaking out.
      ImageView ivUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadHint == null) {
        break missingId;
      }

      id = R.id.llBtnLayout;
      LinearLayout llBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLayout == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewVLine;
      View viewVLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVLine == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout, or this cast fails with ClassCastException.
      return new DialogRecordHintBinding((ConstraintLayout) rootView, buttonLeft, buttonRight,
          ivUploadHint, llBtnLayout, viewLine, viewVLine);
    }
    // The resource name comes back as package:type/name, for example ending in id/viewVLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
