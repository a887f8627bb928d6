/*
 * Wraps the update-app layout, whose root is a ConstraintLayout, and exposes only that root. It
 * looks up no children, so binding cannot fail on a missing ID.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ActivityUpdateAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityUpdateAppBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because it is dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the per-ID lookups in other bindings; the
    // exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ActivityUpdateAppBinding((ConstraintLayout) rootView);
  }
}
