/*
 * View binding of layout dialog_index_active (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds dialog_index_active, whose LinearLayout root holds two ImageViews, ivAdImage and ivClose;
 * bind throws rather than return a binding with a missing view.
 */
public final class DialogIndexActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivClose;

  private DialogIndexActiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdImage, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is not attached and its layout_ size
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndexActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a non-null parent only supplies
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.dialog_index_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexActiveBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. If
    // ivAdImage is missing, the break leaves id at its value, so ivClose is never looked up and
    // the exception names ivAdImage.
    int id;
    missingId: {
      id = R.id.ivAdImage;
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is any other view type.
      return new DialogIndexActiveBinding((LinearLayout) rootView, ivAdImage, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
