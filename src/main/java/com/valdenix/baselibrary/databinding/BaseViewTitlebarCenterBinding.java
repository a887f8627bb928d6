/*
 * View binding of layout base_view_titlebar_center (generated form: inflate, bind by id, root LinearLayout).
 */
package com.valdenix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdenix.baselibrary.R;

/**
 * Keeps direct references to the root and its eight child views, each looked up once by id in
 * bind.
 */
public final class BaseViewTitlebarCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRightFirst;

  @NonNull
  public final ImageView ivTitleRightSecond;

  @NonNull
  public final RelativeLayout rlTitleLeft;

  @NonNull
  public final RelativeLayout rlTitleRightFirst;

  @NonNull
  public final RelativeLayout rlTitleRightSecond;

  @NonNull
  public final TextView titleBottomLine;

  @NonNull
  public final TextView tvTitleRightFirstSub;

  /**
   * Private, so instances come only from bind, after all eight lookups have been checked for null.
   */
  private BaseViewTitlebarCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRightFirst, @NonNull ImageView ivTitleRightSecond, @NonNull RelativeLayout rlTitleLeft, @NonNull RelativeLayout rlTitleRightFirst, @NonNull RelativeLayout rlTitleRightSecond, @NonNull TextView titleBottomLine, @NonNull TextView tvTitleRightFirstSub) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRightFirst = ivTitleRightFirst;
    this.ivTitleRightSecond = ivTitleRightSecond;
    this.rlTitleLeft = rlTitleLeft;
    this.rlTitleRightFirst = rlTitleRightFirst;
    this.rlTitleRightSecond = rlTitleRightSecond;
    this.titleBottomLine = titleBottomLine;
    this.tvTitleRightFirstSub = tvTitleRightFirstSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewTitlebarCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params from the XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewTitlebarCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the inflater returns the layout
    // root and not the parent, which is what bind needs; the view is added just below instead.
    View root = inflater.inflate(R.layout.base_view_titlebar_center, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewTitlebarCenterBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error below, and the block cannot end
    // normally because its last statement returns.
    missingId: {
      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivTitleRightFirst;
      ImageView ivTitleRightFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRightFirst == null) {
        break missingId;
      }

      id = R.id.ivTitleRightSecond;
      ImageView ivTitleRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRightSecond == null) {
        break missingId;
      }

      id = R.id.rlTitleLeft;
      RelativeLayout rlTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLeft == null) {
        break missingId;
      }

      id = R.id.rlTitleRightFirst;
      RelativeLayout rlTitleRightFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleRightFirst == null) {
        break missingId;
      }

      id = R.id.rlTitleRightSecond;
      RelativeLayout rlTitleRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleRightSecond == null) {
        break missingId;
      }

      id = R.id.titleBottomLine;
      TextView titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.tvTitleRightFirstSub;
      TextView tvTitleRightFirstSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRightFirstSub == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BaseViewTitlebarCenterBinding((LinearLayout) rootView, ivTitleLeft, ivTitleRightFirst, ivTitleRightSecond, rlTitleLeft, rlTitleRightFirst, rlTitleRightSecond, titleBottomLine, tvTitleRightFirstSub);
    }
    // Turns the missing id into its full resource name for the message; this line runs only after
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens at bind time, so a layout lacking any of these ids fails at once rather
    // than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
