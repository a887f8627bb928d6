/*
 * Holds the input_password layout, whose root is a FrameLayout, with two TextViews and a
 * ClearEditText from the app's view package. inflate creates the tree and passes it to bind. bind
 * finds cancle_button, password_et and true_button in that order, and throws naming the first one
 * that is missing.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText;

public final class InputPasswordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancleButton;

  @NonNull
  public final ClearEditText passwordEt;

  @NonNull
  public final TextView trueButton;

  public InputPasswordBinding(@NonNull FrameLayout rootView, @NonNull TextView cancleButton,
      @NonNull ClearEditText passwordEt, @NonNull TextView trueButton) {
    this.rootView = rootView;
    this.cancleButton = cancleButton;
    this.passwordEt = passwordEt;
    this.trueButton = trueButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching the view. When attachToParent is true, parent must be non-null
    // because the view is added to it right after.
    View root = inflater.inflate(R.layout.input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancle_button;
      TextView cancleButton = ViewBindings.findChildViewById(rootView, id);
      if (cancleButton == null) {
        break missingId;
      }

      id = R.id.password_et;
      // The found view is cast to ClearEditText on assignment. A view of another type under
      // password_et therefore fails with ClassCastException instead of the missing-id message.
      ClearEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.true_button;
      TextView trueButton = ViewBindings.findChildViewById(rootView, id);
      if (trueButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not LinearLayout. A root of any other type fails only
      // here, after all three lookups have succeeded.
      return new InputPasswordBinding((FrameLayout) rootView, cancleButton, passwordEt, trueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
