/*
 * Binds the dialog_layout layout, a RelativeLayout root holding two Buttons, two LinearLayouts,
 * two ImageViews, two TextViews and two nested RelativeLayouts, to one holder object. Both inflate
 * methods inflate the layout and pass its root to bind, which searches for ten views by id, one
 * after another, and stops at the first that is absent. The root is stored twice, as rootView and
 * as rela, so both fields refer to the same object. A built holder always has all twelve fields
 * non-null, and getRoot returns the root given to bind.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentDialog;

  @NonNull
  public final ImageView imageViewCertifition;

  @NonNull
  public final ImageView imgtop;

  @NonNull
  public final TextView message;

  /**
   * This is the same object as rootView, because bind assigns the root itself to it, so a change
   * made through either field shows through the other.
   */
  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final RelativeLayout relativeCertifitionTs;

  @NonNull
  public final RelativeLayout relativeImageview;

  @NonNull
  public final TextView title;

  public DialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAccept,
      @NonNull Button buttonCancel, @NonNull LinearLayout content,
      @NonNull LinearLayout contentDialog, @NonNull ImageView imageViewCertifition,
      @NonNull ImageView imgtop, @NonNull TextView message, @NonNull RelativeLayout rela,
      @NonNull RelativeLayout relativeCertifitionTs, @NonNull RelativeLayout relativeImageview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.content = content;
    this.contentDialog = contentDialog;
    this.imageViewCertifition = imageViewCertifition;
    this.imgtop = imgtop;
    this.message = message;
    this.rela = rela;
    this.relativeCertifitionTs = relativeCertifitionTs;
    this.relativeImageview = relativeImageview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout params. Attaching happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and each first stores its id, so a break leaves id pointing
    // at the first missing view. If, say, both message and title are absent, the error names
    // message, because it is searched earlier.
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentDialog;
      LinearLayout contentDialog = ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.imageView_certifition;
      ImageView imageViewCertifition = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCertifition == null) {
        break missingId;
      }

      id = R.id.imgtop;
      ImageView imgtop = ViewBindings.findChildViewById(rootView, id);
      if (imgtop == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // "rela" is the layout's root view itself
      RelativeLayout rela = (RelativeLayout) rootView;

      // rela, just above, needs no lookup and can never be reported missing, because
      // findChildViewById searches only the root's descendants and would not match the root's own
      // id.
      id = R.id.relative_certifition_ts;
      RelativeLayout relativeCertifitionTs = ViewBindings.findChildViewById(rootView, id);
      if (relativeCertifitionTs == null) {
        break missingId;
      }

      id = R.id.relative_imageview;
      RelativeLayout relativeImageview = ViewBindings.findChildViewById(rootView, id);
      if (relativeImageview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and rela are the same cast object here; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DialogLayoutBinding((RelativeLayout) rootView, buttonAccept, buttonCancel, content,
          contentDialog, imageViewCertifition, imgtop, message, rela, relativeCertifitionTs,
          relativeImageview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
