/*
 * Binds the ai_loading_dialog layout and exposes its root LinearLayout together with an
 * AppCompatTextView and an AIProgressBarItem_V2 found inside it. inflate creates the view tree and
 * passes it to bind. bind can also be called directly on an existing tree that has the same ids.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AIProgressBarItem_V2;

public final class AiLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView loadingMsg;

  @NonNull
  public final AIProgressBarItem_V2 loadingView;

  private AiLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView loadingMsg, @NonNull AIProgressBarItem_V2 loadingView) {
    this.rootView = rootView;
    this.loadingMsg = loadingMsg;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_loading_dialog, parent, false);
    // Because the layout was inflated detached, the returned root sits inside parent only when
    // attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_msg;
      AppCompatTextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      // Reached only when loading_msg was found. If loading_view is missing, id now holds its id,
      // and that name is what the exception reports.
      id = R.id.loading_view;
      AIProgressBarItem_V2 loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new AiLoadingDialogBinding((LinearLayout) rootView, loadingMsg, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
