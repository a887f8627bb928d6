/*
 * Binds the forth title bar layout, rooted at a RelativeLayout, into one object. Its public final
 * fields hold four title images, the llLeft and llRight LinearLayouts, rlTitleSecond, the title
 * text, the right sub text and the top line view. inflate builds the tree and hands its root to
 * bind. bind looks up the ten children by id in a fixed order and builds the object only if all
 * are present; otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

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

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewTitlebarForthLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the root view to RelativeLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public final RelativeLayout titlebarForthLayoutRoot;

  @NonNull
  public final ImageView ivTitleFirst;

  @NonNull
  public final ImageView ivTitleFore;

  @NonNull
  public final ImageView ivTitleSecond;

  @NonNull
  public final ImageView ivTitleThird;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlTitleSecond;

  @NonNull
  public final TextView titleBarTitle;

  /**
   * A plain View, so its lookup in bind needs no cast.
   */
  @NonNull
  public final View titleTopLine;

  @NonNull
  public final TextView tvTitleRightSub;

  /**
   * Several parameters share a type (four ImageViews, two LinearLayouts). Swapping two in a call
   * would compile yet put views in the wrong fields, so the order must match the call at the end
   * of bind.
   */
  public ViewTitlebarForthLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitleFirst, @NonNull ImageView ivTitleFore,
      @NonNull ImageView ivTitleSecond, @NonNull ImageView ivTitleThird,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlTitleSecond, @NonNull TextView titleBarTitle,
      @NonNull View titleTopLine, @NonNull TextView tvTitleRightSub) {
    this.titlebarForthLayoutRoot = rootView;
    this.ivTitleFirst = ivTitleFirst;
    this.ivTitleFore = ivTitleFore;
    this.ivTitleSecond = ivTitleSecond;
    this.ivTitleThird = ivTitleThird;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rlTitleSecond = rlTitleSecond;
    this.titleBarTitle = titleBarTitle;
    this.titleTopLine = titleTopLine;
    this.tvTitleRightSub = tvTitleRightSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return titlebarForthLayoutRoot;
  }

  @NonNull
  public static ViewTitlebarForthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarForthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_titlebar_forth_layout, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing id throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarForthLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Fixed lookup order; only the first missing id in this order reaches the exception.
      id = R.id.ivTitleFirst;
      ImageView ivTitleFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFirst == null) {
        break missingId;
      }

      id = R.id.ivTitleFore;
      ImageView ivTitleFore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleFore == null) {
        break missingId;
      }

      id = R.id.ivTitleSecond;
      ImageView ivTitleSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSecond == null) {
        break missingId;
      }

      id = R.id.ivTitleThird;
      ImageView ivTitleThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleThird == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rlTitleSecond;
      RelativeLayout rlTitleSecond = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleSecond == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      TextView titleBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.titleTopLine;
      View titleTopLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLine == null) {
        break missingId;
      }

      id = R.id.tvTitleRightSub;
      TextView tvTitleRightSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRightSub == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ViewTitlebarForthLayoutBinding((RelativeLayout) rootView, ivTitleFirst, ivTitleFore,
          ivTitleSecond, ivTitleThird, llLeft, llRight, rlTitleSecond, titleBarTitle, titleTopLine,
          tvTitleRightSub);
    }
    // Example: if titleTopLine is the first view not found, id holds R.id.titleTopLine after the
    // break. The message names it in the form package:id/titleTopLine, and tvTitleRightSub is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
