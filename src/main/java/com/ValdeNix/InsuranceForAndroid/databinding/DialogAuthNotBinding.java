/*
 * View binding of layout dialog_auth_not (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Holds the LinearLayout root of dialog_auth_not and its four TextViews, found once so callers
 * read fields instead of searching the view tree; an instance exists only after bind has found
 * every one of them.
 */
public final class DialogAuthNotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddValdeNix;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvNotAuth;

  @NonNull
  public final TextView tvStartAuth;

  private DialogAuthNotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddValdeNix, @NonNull TextView tvGoSetting, @NonNull TextView tvNotAuth, @NonNull TextView tvStartAuth) {
    this.rootView = rootView;
    this.tvAddValdeNix = tvAddValdeNix;
    this.tvGoSetting = tvGoSetting;
    this.tvNotAuth = tvNotAuth;
    this.tvStartAuth = tvStartAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthNotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root rather than the parent; a
    // non-null parent only supplies layout params. addView below does the attaching, and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_auth_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthNotBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it still
    // holds the id that was not found. Lookups run in field order: if tvGoSetting and tvStartAuth
    // are both absent, only tvGoSetting is named.
    int id;
    missingId: {
      id = R.id.tvAddValdeNix;
      TextView tvAddValdeNix = ViewBindings.findChildViewById(rootView, id);
      if (tvAddValdeNix == null) {
        break missingId;
      }

      id = R.id.tvGoSetting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tvNotAuth;
      TextView tvNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAuth == null) {
        break missingId;
      }

      id = R.id.tvStartAuth;
      TextView tvStartAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAuth == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view, so every field is non-null; the cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogAuthNotBinding((LinearLayout) rootView, tvAddValdeNix, tvGoSetting, tvNotAuth, tvStartAuth);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
