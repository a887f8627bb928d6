/*
 * Binds the dialog_push layout: a FrameLayout root holding one ImageView and two TextViews named
 * for cancel and setting. inflate builds the tree and bind resolves the three children in order.
 * The returned holder's final fields tie it to that single view tree.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogPushBinding implements ViewBinding {
  /**
   * This is the view that inflate created or that was passed to bind; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView dialogConsortiumImage;

  @NonNull
  public final TextView dialogPushCancel;

  @NonNull
  public final TextView dialogPushSetting;

  public DialogPushBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogConsortiumImage, @NonNull TextView dialogPushCancel,
      @NonNull TextView dialogPushSetting) {
    this.rootView = rootView;
    this.dialogConsortiumImage = dialogConsortiumImage;
    this.dialogPushCancel = dialogPushCancel;
    this.dialogPushSetting = dialogPushSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so addView is never called and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushBinding bind(@NonNull View rootView) {
    int id;
    // These IDs use underscores, such as dialog_consortium_image, while the fields use camelCase
    // such as dialogConsortiumImage. The exception reports the underscored resource name.
    missingId: {
      id = R.id.dialog_consortium_image;
      ImageView dialogConsortiumImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogConsortiumImage == null) {
        break missingId;
      }

      id = R.id.dialog_push_cancel;
      TextView dialogPushCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPushCancel == null) {
        break missingId;
      }

      id = R.id.dialog_push_setting;
      TextView dialogPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogPushSetting == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type is only detected once all three
      // children were found.
      return new DialogPushBinding((FrameLayout) rootView, dialogConsortiumImage, dialogPushCancel,
          dialogPushSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
