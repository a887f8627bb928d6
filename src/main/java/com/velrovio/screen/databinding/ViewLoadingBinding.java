/*
 * Wraps the view_loading layout, a RelativeLayout containing a loading image and a message text.
 * inflate builds the tree and passes its root to bind. bind finds both children by ID, image
 * first, and builds an immutable holder only when both exist. Otherwise it throws with the missing
 * resource name.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aiLoading;

  @NonNull
  public final AppCompatTextView aiLoadingMsg;

  private ViewLoadingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView aiLoading,
      @NonNull AppCompatTextView aiLoadingMsg) {
    this.rootView = rootView;
    this.aiLoading = aiLoading;
    this.aiLoadingMsg = aiLoadingMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout params from, and passing false for
    // attachToParent keeps the null parent from being used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_loading;
      AppCompatImageView aiLoading = ViewBindings.findChildViewById(rootView, id);
      if (aiLoading == null) {
        break missingId;
      }

      id = R.id.ai_loading_msg;
      AppCompatTextView aiLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (aiLoadingMsg == null) {
        break missingId;
      }

      return new ViewLoadingBinding((RelativeLayout) rootView, aiLoading, aiLoadingMsg);
    }
    // getResourceName turns the last ID tried into a readable package:type/name string. If
    // aiLoading is absent, the message names ai_loading even though ai_loading_msg was never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
