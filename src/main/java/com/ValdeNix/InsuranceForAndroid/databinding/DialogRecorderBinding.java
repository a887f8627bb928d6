/*
 * Binds the dialog_recorder layout: a LinearLayout root with two ImageViews and one TextView. The
 * inflate overloads inflate the layout and then call bind, or a caller can pass an inflated root
 * to bind directly. bind resolves the three ids and throws if any is absent. The constructor keeps
 * the results in final fields.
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

public final class DialogRecorderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView recorderDialogIcon;

  @NonNull
  public final ImageView recorderDialogVoice;

  @NonNull
  public final TextView tvRecorderDialogLabel;

  public DialogRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recorderDialogIcon, @NonNull ImageView recorderDialogVoice,
      @NonNull TextView tvRecorderDialogLabel) {
    this.rootView = rootView;
    this.recorderDialogIcon = recorderDialogIcon;
    this.recorderDialogVoice = recorderDialogVoice;
    this.tvRecorderDialogLabel = tvRecorderDialogLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the explicit addView below attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Checked in the order recorder_dialog_icon, recorder_dialog_voice,
      // tv_recorder_dialog_label. If the icon and the label are both missing, only the icon is
      // named.
      id = R.id.recorder_dialog_icon;
      ImageView recorderDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (recorderDialogIcon == null) {
        break missingId;
      }

      id = R.id.recorder_dialog_voice;
      ImageView recorderDialogVoice = ViewBindings.findChildViewById(rootView, id);
      if (recorderDialogVoice == null) {
        break missingId;
      }

      id = R.id.tv_recorder_dialog_label;
      TextView tvRecorderDialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderDialogLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRecorderBinding((LinearLayout) rootView, recorderDialogIcon,
          recorderDialogVoice, tvRecorderDialogLabel);
    }
    // Produces a package:type/name string for the id, for example ending in
    // id/tv_recorder_dialog_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
