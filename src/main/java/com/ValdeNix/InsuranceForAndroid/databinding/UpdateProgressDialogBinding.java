/*
 * Binds the update_progress_dialog layout to typed fields for apkSize, buttonDownload,
 * downLoadTitle, progress and progressBar. Both inflate overloads end in bind, which callers may
 * also call on a root they already hold. bind resolves the children in a fixed order and throws on
 * the first missing one, so every field of a returned instance is non-null.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class UpdateProgressDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView apkSize;

  @NonNull
  public final Button buttonDownload;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final LinearLayout dialogParent;

  @NonNull
  public final TextView downLoadTitle;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  public UpdateProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView apkSize,
      @NonNull Button buttonDownload, @NonNull LinearLayout dialogParent,
      @NonNull TextView downLoadTitle, @NonNull TextView progress,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.apkSize = apkSize;
    this.buttonDownload = buttonDownload;
    this.dialogParent = dialogParent;
    this.downLoadTitle = downLoadTitle;
    this.progress = progress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself and the
    // parent, if given, only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.update_progress_dialog, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProgressDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.apkSize;
      TextView apkSize = ViewBindings.findChildViewById(rootView, id);
      if (apkSize == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      // No lookup and no missing-id check here: the root must itself be a LinearLayout, or this
      // cast throws ClassCastException after apkSize and buttonDownload were found but before the
      // later children are checked.
      LinearLayout dialogParent = (LinearLayout) rootView;

      id = R.id.downLoadTitle;
      TextView downLoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downLoadTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new UpdateProgressDialogBinding((LinearLayout) rootView, apkSize, buttonDownload,
          dialogParent, downLoadTitle, progress, progressBar);
    }
    // id still holds the last id tried; e.g. if apkSize and buttonDownload are found but
    // downLoadTitle is not, the message ends in id/downLoadTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
