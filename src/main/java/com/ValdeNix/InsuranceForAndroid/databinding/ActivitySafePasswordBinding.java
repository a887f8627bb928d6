/*
 * Binds the views of the activity_safe_password layout to final fields, in the same way as the
 * other bindings here. inflate builds the tree and passes its root to bind. bind checks all nine
 * required views in a fixed order before any object exists, so a binding is either complete or
 * never created. Views are found by snake_case resource IDs such as et_password and stored under
 * camelCase names such as etPassword.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;

public final class ActivitySafePasswordBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout: bind casts the received root to that type, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final LinearLayoutCompat centerContent;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final NormalTitleBar safePasswordTitle;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Assigns fields only. Every check happens in bind before this runs.
   */
  public ActivitySafePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOpen, @NonNull LinearLayoutCompat centerContent,
      @NonNull ClearEditText etPassword, @NonNull AppCompatTextView forgotPassword,
      @NonNull AppCompatImageView ivAppIcon, @NonNull PageStateView pageStateView,
      @NonNull NormalTitleBar safePasswordTitle, @NonNull View titleBottomLine,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.centerContent = centerContent;
    this.etPassword = etPassword;
    this.forgotPassword = forgotPassword;
    this.ivAppIcon = ivAppIcon;
    this.pageStateView = pageStateView;
    this.safePasswordTitle = safePasswordTitle;
    this.titleBottomLine = titleBottomLine;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachment out of the inflater's hands so that the returned view is the layout root
    // itself, which is what bind requires. A null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_safe_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafePasswordBinding bind(@NonNull View rootView) {
    // Lookups run in field order, from btn_open through tv_label. The first failure decides the
    // message: if both et_password and tv_label are absent, the loop stops at et_password and only
    // that ID is reported.
    int id;
    missingId: {
      // The resource ID is btn_open while the field is btnOpen. Renaming an ID in the layout
      // changes the R.id constant used here.
      id = R.id.btn_open;
      AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.centerContent;
      LinearLayoutCompat centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.et_password;
      ClearEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      AppCompatTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.safe_password_title;
      NormalTitleBar safePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (safePasswordTitle == null) {
        break missingId;
      }

      id = R.id.titleBottomLine;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ActivitySafePasswordBinding((RelativeLayout) rootView, btnOpen, centerContent,
          etPassword, forgotPassword, ivAppIcon, pageStateView, safePasswordTitle, titleBottomLine,
          tvLabel);
    }
    // Converts the last ID tried into its resource name for the message. The exception type is
    // NullPointerException, even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
