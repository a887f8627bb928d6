/*
 * Binds the education header layout, exposing its avatar, badge images, text fields and an
 * included study section as typed, non-null references. inflate creates the tree and passes it to
 * bind. bind looks up each id under the root in order, turns the included section into its own
 * nested binding, and builds the object only if every view is found. Otherwise it throws, naming
 * the first missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;

public final class ViewHeaderEduLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding rather than a view: its own fields reach the views inside the included
   * section.
   */
  @NonNull
  public final ViewStudyEduLayoutBinding includeStudyEdu;

  @NonNull
  public final BorderCircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDrmBadge;

  @NonNull
  public final AppCompatImageView ivDrmBadgeSmall;

  @NonNull
  public final RelativeLayout rlDrmBadge;

  @NonNull
  public final AppCompatTextView tvEmployeeId;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Stores the references as given; only bind ensures they belong to one tree.
   */
  public ViewHeaderEduLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStudyEduLayoutBinding includeStudyEdu,
      @NonNull BorderCircleImageView ivAvatar, @NonNull AppCompatImageView ivDrmBadge,
      @NonNull AppCompatImageView ivDrmBadgeSmall, @NonNull RelativeLayout rlDrmBadge,
      @NonNull AppCompatTextView tvEmployeeId, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.includeStudyEdu = includeStudyEdu;
    this.ivAvatar = ivAvatar;
    this.ivDrmBadge = ivDrmBadge;
    this.ivDrmBadgeSmall = ivDrmBadgeSmall;
    this.rlDrmBadge = rlDrmBadge;
    this.tvEmployeeId = tvEmployeeId;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderEduLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderEduLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params; attaching happens next,
    // under the caller's flag.
    View root = inflater.inflate(R.layout.view_header_edu_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderEduLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being searched, so a break reports the first missing view in this
    // order.
    missingId: {
      id = R.id.include_study_edu;
      // Looked up as a plain View because its root is passed on to the included layout's own bind.
      View includeStudyEdu = ViewBindings.findChildViewById(rootView, id);
      if (includeStudyEdu == null) {
        break missingId;
      }
      // Binding the included layout here means its own required children are looked up before the
      // remaining ids of this header.
      ViewStudyEduLayoutBinding binding_includeStudyEdu = ViewStudyEduLayoutBinding.bind(includeStudyEdu);

      id = R.id.iv_avatar;
      BorderCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_drm_badge;
      AppCompatImageView ivDrmBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivDrmBadge == null) {
        break missingId;
      }

      id = R.id.iv_drm_badge_small;
      AppCompatImageView ivDrmBadgeSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivDrmBadgeSmall == null) {
        break missingId;
      }

      id = R.id.rl_drm_badge;
      RelativeLayout rlDrmBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlDrmBadge == null) {
        break missingId;
      }

      id = R.id.tv_employee_id;
      AppCompatTextView tvEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeId == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ViewHeaderEduLayoutBinding((FrameLayout) rootView, binding_includeStudyEdu,
          ivAvatar, ivDrmBadge, ivDrmBadgeSmall, rlDrmBadge, tvEmployeeId, tvUsername);
    }
    // The message uses the full resource name of the missing id; an id unknown to these resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
