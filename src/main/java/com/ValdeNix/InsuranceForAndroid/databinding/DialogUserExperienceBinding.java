/*
 * Connects the dialog_user_experience layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds six required children by id in a fixed order
 * and stores them with the RelativeLayout root in final fields. If any child is absent, binding
 * ends with a NullPointerException that names it, so no instance ever holds a null field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogUserExperienceBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a layout whose top view has another type
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExperienceAddImage;

  @NonNull
  public final ImageView ivExperienceClose;

  @NonNull
  public final RelativeLayout rlImageLayout;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvExperiencePlan;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no lookup or null check of its own; only bind enforces the NonNull
   * contract on these fields.
   */
  public DialogUserExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivExperienceAddImage, @NonNull ImageView ivExperienceClose,
      @NonNull RelativeLayout rlImageLayout, @NonNull TextView tvCongratulations,
      @NonNull TextView tvExperiencePlan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExperienceAddImage = ivExperienceAddImage;
    this.ivExperienceClose = ivExperienceClose;
    this.rlImageLayout = rlImageLayout;
    this.tvCongratulations = tvCongratulations;
    this.tvExperiencePlan = tvExperiencePlan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, so bind always
    // receives the root.
    View root = inflater.inflate(R.layout.dialog_user_experience, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserExperienceBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // If both rlImageLayout and tvTitle are absent, id still holds R.id.rlImageLayout when the
    // block is left, so the earlier one in lookup order is the one reported.
    missingId: {
      id = R.id.ivExperienceAddImage;
      ImageView ivExperienceAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivExperienceAddImage == null) {
        break missingId;
      }

      id = R.id.ivExperienceClose;
      ImageView ivExperienceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExperienceClose == null) {
        break missingId;
      }

      id = R.id.rlImageLayout;
      RelativeLayout rlImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlImageLayout == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvExperiencePlan;
      TextView tvExperiencePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvExperiencePlan == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUserExperienceBinding((RelativeLayout) rootView, ivExperienceAddImage,
          ivExperienceClose, rlImageLayout, tvCongratulations, tvExperiencePlan, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
