/*
 * View binding of layout base_view_titlebar_normal_layout (generated form: inflate, bind by id, root LinearLayout).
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
 * Holds the six views of base_view_titlebar_normal_layout. Every field is assigned once in the
 * private constructor, and bind passes only views it has already checked for null.
 */
public final class BaseViewTitlebarNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final RelativeLayout rlTitleLeft;

  @NonNull
  public final RelativeLayout rlTitleRight;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Instances come only from bind, after all six lookups have succeeded.
   */
  private BaseViewTitlebarNormalLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRight, @NonNull RelativeLayout rlTitleLeft, @NonNull RelativeLayout rlTitleRight, @NonNull TextView tvBottomLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.rlTitleLeft = rlTitleLeft;
    this.rlTitleRight = rlTitleRight;
    this.tvBottomLine = tvBottomLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static BaseViewTitlebarNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewTitlebarNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching. A non-null parent still
    // supplies the root's layout params, and the view is added by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_view_titlebar_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewTitlebarNormalLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so after a failure it names the missing
    // view.
    int id;
    // Any failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw. Lookups run in field order and stop at the first view that is missing.
    missingId: {
      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivTitleRight;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.rlTitleLeft;
      RelativeLayout rlTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLeft == null) {
        break missingId;
      }

      id = R.id.rlTitleRight;
      RelativeLayout rlTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleRight == null) {
        break missingId;
      }

      id = R.id.tvBottomLine;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new BaseViewTitlebarNormalLayoutBinding((LinearLayout) rootView, ivTitleLeft, ivTitleRight, rlTitleLeft, rlTitleRight, tvBottomLine, tvTitle);
    }
    // For example, if ivTitleRight is absent, the lookup stops at R.id.ivTitleRight and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
