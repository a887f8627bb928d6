/*
 * Binds the loading dialog layout, whose only bound view is its LinearLayout root. inflate creates
 * the view and passes it to bind. bind does no child lookup: it checks the root for null, casts
 * it, and stores it both as the root and as dialogParent.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrovio.screen.R;

public final class AiDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogParent;

  private AiDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogParent) {
    this.rootView = rootView;
    this.dialogParent = dialogParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogLoadingBinding bind(@NonNull View rootView) {
    // The explicit check rejects a null root before the cast, throwing a NullPointerException
    // whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a LinearLayout; any other type throws a
    // ClassCastException here.
    LinearLayout dialogParent = (LinearLayout) rootView;

    // dialogParent and rootView are the same object, so either field can be used to reach the
    // dialog's root.
    return new AiDialogLoadingBinding((LinearLayout) rootView, dialogParent);
  }
}
