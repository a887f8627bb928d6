/*
 * Binds the dialog_record_upload_home layout: a RelativeLayout root with four TextViews, a close
 * ImageView and a View named viewVLine. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each child once, keeps the first failure, and reports it by resource name.
 * The constructor only copies the found views into final fields, so the binding is fixed once
 * created.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogRecordUploadHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewVLine;

  /**
   * The arguments are not validated. The guarantee that none is null comes from bind, which is the
   * only caller shown.
   */
  public DialogRecordUploadHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonLeft, @NonNull TextView buttonRight, @NonNull ImageView ivClose,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle,
      @NonNull View viewVLine) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.ivClose = ivClose;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.viewVLine = viewVLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordUploadHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordUploadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment depends only on attachToParent, while the parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.dialog_record_upload_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordUploadHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Ids are resolved in the order buttonLeft, buttonRight, ivClose, textViewMessage,
      // textViewTitle, viewVLine. With ivClose and viewVLine both missing, ivClose is reported.
      id = R.id.buttonLeft;
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      TextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // The lookup is cast to ImageView here, so a view of another class with the id ivClose
      // throws ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewVLine;
      View viewVLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root class throws ClassCastException
      // here.
      return new DialogRecordUploadHomeBinding((RelativeLayout) rootView, buttonLeft, buttonRight,
          ivClose, textViewMessage, textViewTitle, viewVLine);
    }
    // getResourceName gives a package:type/name string, for example one ending in id/ivClose, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
