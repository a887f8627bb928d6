/*
 * Binds the dialog_upload_forced_app layout: a RelativeLayout root, an ImageView, and three
 * TextViews, tvConfirm, tvInform and tvMessage, with no tvCancel field. inflate creates the tree
 * and hands it to bind. bind requires all four children and builds the binding from them;
 * otherwise it throws with the name of the first absent id.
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

public final class DialogUploadForcedAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpdateImage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInform;

  @NonNull
  public final TextView tvMessage;

  public DialogUploadForcedAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUpdateImage, @NonNull TextView tvConfirm, @NonNull TextView tvInform,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivUpdateImage = ivUpdateImage;
    this.tvConfirm = tvConfirm;
    this.tvInform = tvInform;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadForcedAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadForcedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_forced_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadForcedAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivUpdateImage, tvConfirm, tvInform, tvMessage. A layout missing both
    // tvInform and tvMessage produces an exception naming tvInform.
    missingId: {
      id = R.id.ivUpdateImage;
      ImageView ivUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateImage == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvInform;
      TextView tvInform = ViewBindings.findChildViewById(rootView, id);
      if (tvInform == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout. bind on any other view
      // type throws ClassCastException after every lookup has passed.
      return new DialogUploadForcedAppBinding((RelativeLayout) rootView, ivUpdateImage, tvConfirm,
          tvInform, tvMessage);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
