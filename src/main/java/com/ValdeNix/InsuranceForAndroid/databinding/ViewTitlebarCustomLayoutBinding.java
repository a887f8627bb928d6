/*
 * Binds the custom title bar layout into one object with public final fields: a FrameLayout root,
 * left and right RelativeLayout areas, two images, a title, two sub texts and a bottom line view.
 * inflate builds the tree and passes its root to bind. bind resolves all eight children by id
 * before creating the object. A missing child stops construction with a NullPointerException
 * naming that id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewTitlebarCustomLayoutBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; bind requires the root view to be a
   * FrameLayout and casts it without checking.
   */
  @NonNull
  public final FrameLayout titlebarCustomLayoutRoot;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final RelativeLayout rlTitleLeft;

  @NonNull
  public final RelativeLayout rlTitleRight;

  /**
   * Typed as a plain View, so bind does no cast for it and any widget may carry this id.
   */
  @NonNull
  public final View titleBarBottomLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLeftSub;

  @NonNull
  public final TextView tvTitleRightSub;

  /**
   * Stores the views without checks; bind is the path that verifies each one was found before
   * calling this.
   */
  public ViewTitlebarCustomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRight,
      @NonNull RelativeLayout rlTitleLeft, @NonNull RelativeLayout rlTitleRight,
      @NonNull View titleBarBottomLine, @NonNull TextView tvTitle, @NonNull TextView tvTitleLeftSub,
      @NonNull TextView tvTitleRightSub) {
    this.titlebarCustomLayoutRoot = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.rlTitleLeft = rlTitleLeft;
    this.rlTitleRight = rlTitleRight;
    this.titleBarBottomLine = titleBarBottomLine;
    this.tvTitle = tvTitle;
    this.tvTitleLeftSub = tvTitleLeftSub;
    this.tvTitleRightSub = tvTitleRightSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return titlebarCustomLayoutRoot;
  }

  @NonNull
  public static ViewTitlebarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container-specific layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_titlebar_custom_layout, parent, false);
    // A true attachToParent needs a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarCustomLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow this fixed order; when several views are missing, only the first one in the
      // order is reported.
      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivTitleRight;
      ImageView ivTitleRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.rlTitleLeft;
      RelativeLayout rlTitleLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLeft == null) {
        break missingId;
      }

      id = R.id.rlTitleRight;
      RelativeLayout rlTitleRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleRight == null) {
        break missingId;
      }

      id = R.id.titleBarBottomLine;
      View titleBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLeftSub;
      TextView tvTitleLeftSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeftSub == null) {
        break missingId;
      }

      id = R.id.tvTitleRightSub;
      TextView tvTitleRightSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRightSub == null) {
        break missingId;
      }

      return new ViewTitlebarCustomLayoutBinding((FrameLayout) rootView, ivTitleLeft, ivTitleRight,
          rlTitleLeft, rlTitleRight, titleBarBottomLine, tvTitle, tvTitleLeftSub, tvTitleRightSub);
    }
    // Example: if every lookup before tvTitle succeeds and tvTitle is absent, id still holds
    // R.id.tvTitle here. getResourceName turns it into a name of the form package:id/tvTitle for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
