/*
 * Wraps an inflated title-bar layout whose root is a FrameLayout, giving typed access to its left
 * and right button containers, back and right images, close, right and title texts, and a bottom
 * line view. Both inflate overloads inflate the layout and then pass the root to bind. bind looks
 * up every child and returns a binding only if all eight are present; otherwise it throws, naming
 * the first missing ID. Fields are final and set once in the constructor, so a binding always
 * refers to the views it was built with.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewTitlebarWebLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLeftButton;

  @NonNull
  public final RelativeLayout rlRightButton;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final View titleBarBottomLine;

  @NonNull
  public final TextView titleBarClose;

  @NonNull
  public final ImageView titleBarRight;

  @NonNull
  public final TextView titleBarRightText;

  @NonNull
  public final TextView titleBarTitle;

  /**
   * Stores its arguments without checking them; bind is the path that guarantees every one was
   * found in the layout.
   */
  public ViewTitlebarWebLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLeftButton, @NonNull RelativeLayout rlRightButton,
      @NonNull ImageView titleBarBack, @NonNull View titleBarBottomLine,
      @NonNull TextView titleBarClose, @NonNull ImageView titleBarRight,
      @NonNull TextView titleBarRightText, @NonNull TextView titleBarTitle) {
    this.rootView = rootView;
    this.llLeftButton = llLeftButton;
    this.rlRightButton = rlRightButton;
    this.titleBarBack = titleBarBack;
    this.titleBarBottomLine = titleBarBottomLine;
    this.titleBarClose = titleBarClose;
    this.titleBarRight = titleBarRight;
    this.titleBarRightText = titleBarRightText;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have no parent to resolve
    // against, so the caller must supply layout params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attachment is left to the
    // next step so that the returned view is the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.view_titlebar_web_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here at addView, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw below, skipping
    // the constructor call.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      id = R.id.llLeftButton;
      LinearLayout llLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (llLeftButton == null) {
        break missingId;
      }

      id = R.id.rlRightButton;
      RelativeLayout rlRightButton = ViewBindings.findChildViewById(rootView, id);
      if (rlRightButton == null) {
        break missingId;
      }

      id = R.id.titleBarBack;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.titleBarBottomLine;
      View titleBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.titleBarClose;
      TextView titleBarClose = ViewBindings.findChildViewById(rootView, id);
      if (titleBarClose == null) {
        break missingId;
      }

      id = R.id.titleBarRight;
      ImageView titleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRight == null) {
        break missingId;
      }

      id = R.id.titleBarRightText;
      TextView titleBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightText == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a FrameLayout; a different root type raises
      // ClassCastException here.
      return new ViewTitlebarWebLayoutBinding((FrameLayout) rootView, llLeftButton, rlRightButton,
          titleBarBack, titleBarBottomLine, titleBarClose, titleBarRight, titleBarRightText,
          titleBarTitle);
    }
    // If titleBarClose were absent, id still equals R.id.titleBarClose, and the message ends with
    // the full resource name, such as package:id/titleBarClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
