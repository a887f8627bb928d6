/*
 * View binding of layout dialog_inheritance_order_tips (generated form: inflate, bind by id, root LinearLayout).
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds dialog_inheritance_order_tips: a LinearLayout root with ivClose, tipsButton, tipsMessage
 * and tvTitle, each required by bind.
 */
public final class DialogInheritanceOrderTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tipsButton;

  @NonNull
  public final TextView tipsMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each field is assigned exactly once here and is final, so the references cannot change after
   * bind returns.
   */
  private DialogInheritanceOrderTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tipsButton, @NonNull TextView tipsMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tipsButton = tipsButton;
    this.tipsMessage = tipsMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInheritanceOrderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and false; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInheritanceOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_inheritance_order_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInheritanceOrderTipsBinding bind(@NonNull View rootView) {
    // Lookups run in the order ivClose, tipsButton, tipsMessage, tvTitle and stop at the first
    // null. For example, if tipsMessage is missing, id was last set to R.id.tipsMessage, so the
    // exception names it and tvTitle is never searched.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tipsButton;
      TextView tipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tipsButton == null) {
        break missingId;
      }

      id = R.id.tipsMessage;
      TextView tipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipsMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogInheritanceOrderTipsBinding((LinearLayout) rootView, ivClose, tipsButton, tipsMessage, tvTitle);
    }
    // getResourceName yields the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
