/*
 * Holds typed references to the views of the dialog_active layout: a RelativeLayout root
 * containing two ImageViews and further RelativeLayouts. bind looks up four children by id in a
 * fixed order and throws on the first one that is absent. It then passes the root in twice, once
 * as rootView and once as rela. Both inflate overloads end in bind, so every instance has all six
 * references filled.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogActiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentDialog;

  @NonNull
  public final ImageView imageViewContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout mains;

  /**
   * Always the very same object as rootView, so a change made through either field shows through
   * the other.
   */
  @NonNull
  public final RelativeLayout rela;

  public DialogActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentDialog, @NonNull ImageView imageViewContent,
      @NonNull ImageView imgClose, @NonNull RelativeLayout mains, @NonNull RelativeLayout rela) {
    this.rootView = rootView;
    this.contentDialog = contentDialog;
    this.imageViewContent = imageViewContent;
    this.imgClose = imgClose;
    this.mains = mains;
    this.rela = rela;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root and lets parent contribute only
    // layout params. The addView below attaches only on request and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id naming the view that failed, so the error
    // reports the first missing child in the order contentDialog, imageView_content, img_close,
    // mains.
    missingId: {
      id = R.id.contentDialog;
      RelativeLayout contentDialog = ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.imageView_content;
      ImageView imageViewContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mains;
      RelativeLayout mains = ViewBindings.findChildViewById(rootView, id);
      if (mains == null) {
        break missingId;
      }

      // The root layout itself carries the "rela" id.
      RelativeLayout rela = (RelativeLayout) rootView;

      // rela is taken from the root rather than looked up, because findChildViewById searches only
      // below the root. A root that is not a RelativeLayout fails the cast with
      // ClassCastException, not with the NullPointerException used for missing children.
      return new DialogActiveBinding((RelativeLayout) rootView, contentDialog, imageViewContent,
          imgClose, mains, rela);
    }
    // For example, with contentDialog present but imageView_content absent, id is
    // R.id.imageView_content, and getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
