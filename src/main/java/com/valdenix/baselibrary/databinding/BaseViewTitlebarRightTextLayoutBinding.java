/*
 * View binding of layout base_view_titlebar_right_text_layout (generated form: inflate, bind by id, root LinearLayout).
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
 * Holds the five views of base_view_titlebar_right_text_layout. Each field is set once in the
 * constructor, from views that bind has confirmed exist.
 */
public final class BaseViewTitlebarRightTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final RelativeLayout rlTitleLeft;

  @NonNull
  public final TextView titleBarBottomLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Private, so the only way to get an instance is through bind and its null checks.
   */
  private BaseViewTitlebarRightTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleLeft, @NonNull RelativeLayout rlTitleLeft, @NonNull TextView titleBarBottomLine, @NonNull TextView tvTitle, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.rlTitleLeft = rlTitleLeft;
    this.titleBarBottomLine = titleBarBottomLine;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root that was given to bind.
    return rootView;
  }

  @NonNull
  public static BaseViewTitlebarRightTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params. The caller is expected to place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewTitlebarRightTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done explicitly
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.base_view_titlebar_right_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewTitlebarRightTextLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception reports the exact view that was not found.
    int id;
    // A null lookup jumps past the return to the throw. Checks stop at the first missing view in
    // the order ivTitleLeft, rlTitleLeft, titleBarBottomLine, tvTitle, tvTitleRight.
    missingId: {
      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.rlTitleLeft;
      RelativeLayout rlTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLeft == null) {
        break missingId;
      }

      id = R.id.titleBarBottomLine;
      TextView titleBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new BaseViewTitlebarRightTextLayoutBinding((LinearLayout) rootView, ivTitleLeft, rlTitleLeft, titleBarBottomLine, tvTitle, tvTitleRight);
    }
    // For example, a layout lacking tvTitleRight gives a message ending in R.id.tvTitleRight's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
