/*
 * Binds the dialog_reanking_share layout: a FrameLayout root holding a BorderCircleImageView, two
 * ImageViews, two TextViews and a plain View. Callers either inflate the layout through the
 * inflate overloads, which end in bind, or pass an inflated root to bind directly. bind finds each
 * of the six children once and stops at the first one missing. The fields are final and are filled
 * in one step by the constructor, so a binding never changes which views it points to.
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
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;

public final class DialogReankingShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BorderCircleImageView reankingDialogIcon;

  @NonNull
  public final ImageView reankingDialogIconBg;

  @NonNull
  public final TextView reankingDialogName;

  @NonNull
  public final ImageView reankingDialogQt;

  @NonNull
  public final TextView reankingDialogReank;

  /**
   * This field is typed only as View, so a caller must cast it before using any methods of a more
   * specific widget.
   */
  @NonNull
  public final View reankingDialogShare;

  public DialogReankingShareBinding(@NonNull FrameLayout rootView,
      @NonNull BorderCircleImageView reankingDialogIcon,
      @NonNull ImageView reankingDialogIconBg, @NonNull TextView reankingDialogName,
      @NonNull ImageView reankingDialogQt, @NonNull TextView reankingDialogReank,
      @NonNull View reankingDialogShare) {
    this.rootView = rootView;
    this.reankingDialogIcon = reankingDialogIcon;
    this.reankingDialogIconBg = reankingDialogIconBg;
    this.reankingDialogName = reankingDialogName;
    this.reankingDialogQt = reankingDialogQt;
    this.reankingDialogReank = reankingDialogReank;
    this.reankingDialogShare = reankingDialogShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReankingShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReankingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so a parent can supply layout params
    // without forcing attachment.
    View root = inflater.inflate(R.layout.dialog_reanking_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReankingShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Children are checked in field order: icon, icon_bg, name, qt, reank, share. The first id
      // that is not found is the only one named in the error.
      id = R.id.reanking_dialog_icon;
      // findChildViewById is generic, so its result is cast to BorderCircleImageView at this
      // assignment. A view of another class carrying this id throws ClassCastException here
      // instead of breaking out.
      BorderCircleImageView reankingDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogIcon == null) {
        break missingId;
      }

      id = R.id.reanking_dialog_icon_bg;
      ImageView reankingDialogIconBg = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogIconBg == null) {
        break missingId;
      }

      id = R.id.reanking_dialog_name;
      TextView reankingDialogName = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogName == null) {
        break missingId;
      }

      id = R.id.reanking_dialog_qt;
      ImageView reankingDialogQt = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogQt == null) {
        break missingId;
      }

      id = R.id.reanking_dialog_reank;
      TextView reankingDialogReank = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogReank == null) {
        break missingId;
      }

      id = R.id.reanking_dialog_share;
      // Any View subclass is accepted for this id, so it cannot fail a type check.
      View reankingDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogShare == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new DialogReankingShareBinding((FrameLayout) rootView, reankingDialogIcon,
          reankingDialogIconBg, reankingDialogName, reankingDialogQt, reankingDialogReank,
          reankingDialogShare);
    }
    // The id is turned into its package:type/name string, for example ending in
    // id/reanking_dialog_qt, which makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
