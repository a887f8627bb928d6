/*
 * Binds the dialog_edu_active layout: a FrameLayout root with the activeUrlQr ImageView and the
 * tvActiveDesc and tvSaveQr TextViews. Inflation goes through bind, which fetches the three
 * children in order and throws a NullPointerException naming the first one missing, so a returned
 * binding always has every view.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogEduActiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView activeUrlQr;

  @NonNull
  public final TextView tvActiveDesc;

  @NonNull
  public final TextView tvSaveQr;

  public DialogEduActiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView activeUrlQr,
      @NonNull TextView tvActiveDesc, @NonNull TextView tvSaveQr) {
    // Set once; no field is reassigned or cleared later.
    this.rootView = rootView;
    this.activeUrlQr = activeUrlQr;
    this.tvActiveDesc = tvActiveDesc;
    this.tvSaveQr = tvSaveQr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEduActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller adds the root to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEduActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so inflate always returns the layout root rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_edu_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEduActiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // If activeUrlQr and another view are both missing, activeUrlQr is reported because it is
      // looked up first.
      id = R.id.activeUrlQr;
      ImageView activeUrlQr = ViewBindings.findChildViewById(rootView, id);
      if (activeUrlQr == null) {
        break missingId;
      }

      id = R.id.tvActiveDesc;
      TextView tvActiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDesc == null) {
        break missingId;
      }

      id = R.id.tvSaveQr;
      TextView tvSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQr == null) {
        break missingId;
      }

      // The cast fails unless the root is a FrameLayout.
      return new DialogEduActiveBinding((FrameLayout) rootView, activeUrlQr, tvActiveDesc,
          tvSaveQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
