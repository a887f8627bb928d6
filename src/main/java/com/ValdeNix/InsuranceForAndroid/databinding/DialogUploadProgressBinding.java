/*
 * Wraps the dialog_upload_progress layout: a RelativeLayout root with a title TextView, a
 * ProgressBar, and the TextViews tvApkSize, tvChangeStatus and tvProgress. Either inflate overload
 * inflates the layout and defers to bind. bind resolves the five children in field order and
 * returns a binding whose fields are all non-null, or throws naming the first id it could not
 * find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogUploadProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView downLoadTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvApkSize;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvProgress;

  /**
   * A caller using this constructor directly must pass views from the same tree; bind is the path
   * that ensures it.
   */
  public DialogUploadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downLoadTitle, @NonNull ProgressBar progressBar,
      @NonNull TextView tvApkSize, @NonNull TextView tvChangeStatus, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.downLoadTitle = downLoadTitle;
    this.progressBar = progressBar;
    this.tvApkSize = tvApkSize;
    this.tvChangeStatus = tvChangeStatus;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching, when requested,
    // is done by the addView that follows.
    View root = inflater.inflate(R.layout.dialog_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming that view, avoiding a separate flag or nested ifs.
    missingId: {
      // findChildViewById checks only the descendants of rootView, so a rootView that is not a
      // ViewGroup fails right here with downLoadTitle reported.
      id = R.id.downLoadTitle;
      TextView downLoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downLoadTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvApkSize;
      TextView tvApkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvApkSize == null) {
        break missingId;
      }

      id = R.id.tvChangeStatus;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogUploadProgressBinding((RelativeLayout) rootView, downLoadTitle, progressBar,
          tvApkSize, tvChangeStatus, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
