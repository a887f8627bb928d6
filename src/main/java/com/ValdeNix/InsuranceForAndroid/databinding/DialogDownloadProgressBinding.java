/*
 * Holds the three views of the dialog_download_progress layout, a CircularProgressView and two
 * TextViews, under a RelativeLayout root. inflate builds the layout and hands it to bind. bind
 * checks each required id in turn and either returns a filled binding or throws, naming the first
 * id it cannot find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.CircularProgressView;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularProgressView recordProgress;

  @NonNull
  public final TextView tvProgressDesc;

  @NonNull
  public final TextView tvProgressTitle;

  public DialogDownloadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressView recordProgress, @NonNull TextView tvProgressDesc,
      @NonNull TextView tvProgressTitle) {
    // The fields are final, so a binding describes one inflated tree for its whole life.
    this.rootView = rootView;
    this.recordProgress = recordProgress;
    this.tvProgressDesc = tvProgressDesc;
    this.tvProgressTitle = tvProgressTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView that follows does, so a null parent is only
    // allowed with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // recordProgress is checked first, then the description and the title; if both text views
      // are absent, tvProgressDesc is the id in the message.
      id = R.id.recordProgress;
      CircularProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressDesc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new DialogDownloadProgressBinding((RelativeLayout) rootView, recordProgress,
          tvProgressDesc, tvProgressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
