/*
 * Wraps the password-entry layout `R.layout.input_pwd_layout` in an object holding typed
 * references to its root `LinearLayout`, the `EditText` `etPwd` and the `TextView`s `tvCancle` and
 * `tvConfirm`. Both `inflate` overloads end in `bind`, and `bind` can also take a view that is
 * already inflated. `bind` resolves each child by id once, so callers read the fields instead of
 * searching the tree again. It stops at the first id it cannot find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class InputPwdLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  public InputPwdLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is always false. Attaching is
    // done by `addView` below, so `bind` walks the same tree either way.
    View root = inflater.inflate(R.layout.input_pwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPwdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new InputPwdLayoutBinding((LinearLayout) rootView, etPwd, tvCancle, tvConfirm);
    }
    // `id` still holds the last id tried, so the message names the view that was absent. For
    // example, a layout without `tv_confirm` gives text ending in `id/tv_confirm`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
