/*
 * Inflates the update dialog layout and binds its buttons, text, image and nested containers. bind
 * stores the RelativeLayout root twice, as rootView and as rela, so both fields always refer to
 * the same view. Both inflate overloads inflate the root detached and then call bind. bind looks
 * up ten children by ID and either returns a full binding or throws, naming the first one absent.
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

public final class UpdateDialogBinding implements ViewBinding {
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
  public final RelativeLayout dialogParent;

  @NonNull
  public final ImageView imgtop;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final RelativeLayout relativeImageview;

  @NonNull
  public final TextView title;

  public UpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAccept,
      @NonNull Button buttonCancel, @NonNull LinearLayout content,
      @NonNull LinearLayout contentDialog, @NonNull RelativeLayout dialogParent,
      @NonNull ImageView imgtop, @NonNull TextView message, @NonNull RelativeLayout rela,
      @NonNull RelativeLayout relativeImageview, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.content = content;
    this.contentDialog = contentDialog;
    this.dialogParent = dialogParent;
    this.imgtop = imgtop;
    this.message = message;
    this.rela = rela;
    this.relativeImageview = relativeImageview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attaching forced off and is attached afterwards by addView, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource ID.
    int id;
    missingId: {
      // Views are checked in field order, with id updated before each search; if button_cancel is
      // missing, the message names button_cancel and no later view is searched.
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

      id = R.id.dialogParent;
      // Found by ID under the root, unlike rela, which is the root itself.
      RelativeLayout dialogParent = ViewBindings.findChildViewById(rootView, id);
      if (dialogParent == null) {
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

      // The root view itself is the "rela" layout.
      RelativeLayout rela = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout never reaches this lookup: the cast just before it
      // throws ClassCastException, though a missing earlier view is still reported first with the
      // missing-view exception.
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

      // The same cast root goes in as both the first and the ninth argument, which is how rootView
      // and rela end up identical.
      return new UpdateDialogBinding(rela, buttonAccept, buttonCancel, content,
          contentDialog, dialogParent, imgtop, message, rela, relativeImageview, title);
    }
    // getResourceName gives the last ID tried in package:type/entry form, so the message ends in
    // id/title when only the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
