/*
 * Wraps the ai_floating_layout layout, whose root is a RelativeLayout, and exposes only that root;
 * there are no child fields to look up. inflate produces the root and bind wraps it, with an
 * optional attach to a parent in between.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrovio.screen.R;

public final class AiFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AiFloatingLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ai_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFloatingLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, so it is checked explicitly
    // and fails with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new AiFloatingLayoutBinding((RelativeLayout) rootView);
  }
}
