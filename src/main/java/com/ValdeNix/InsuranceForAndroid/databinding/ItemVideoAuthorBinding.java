/*
 * Binds the author row layout: inflate builds the view tree and hands its root to bind, which
 * looks up ten child views by id in a fixed order. If all ten are found, bind wraps them with the
 * root in a new instance; otherwise it throws, naming the first id it could not find. Callers then
 * reach each view through the public final fields and the root through getRoot. No state is shared
 * between instances, so every call yields a fresh binding over the views it was given.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVideoAuthorBinding implements ViewBinding {
  /**
   * The same RelativeLayout that getRoot returns; bind obtains it by casting the view it was
   * given, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView ivAttentionState;

  @NonNull
  public final CircleImageView ivAuthorAvatar;

  @NonNull
  public final ImageView ivNewCourse;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlNameLayout;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final View verticalLine;

  /**
   * Stores the views exactly as passed, with no lookups or checks; only bind verifies that every
   * view exists, so callers who construct an instance directly must supply real views themselves.
   */
  public ItemVideoAuthorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoLayout, @NonNull ImageView ivAttentionState,
      @NonNull CircleImageView ivAuthorAvatar, @NonNull ImageView ivNewCourse,
      @NonNull View line, @NonNull RelativeLayout rlNameLayout, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCourseNum, @NonNull TextView tvFansNum, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivAttentionState = ivAttentionState;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivNewCourse = ivNewCourse;
    this.line = line;
    this.rlNameLayout = rlNameLayout;
    this.tvAuthorName = tvAuthorName;
    this.tvCourseNum = tvCourseNum;
    this.tvFansNum = tvFansNum;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for it; attaching is
    // left false here and done by hand below, so the same root is returned whether or not it joins
    // the parent.
    View root = inflater.inflate(R.layout.item_video_author, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAuthorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAttentionState;
      ImageView ivAttentionState = ViewBindings.findChildViewById(rootView, id);
      if (ivAttentionState == null) {
        break missingId;
      }

      id = R.id.ivAuthorAvatar;
      CircleImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.ivNewCourse;
      ImageView ivNewCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCourse == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlNameLayout;
      RelativeLayout rlNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNameLayout == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvCourseNum;
      TextView tvCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tvFansNum;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all ten lookups have passed.
      return new ItemVideoAuthorBinding((RelativeLayout) rootView, infoLayout, ivAttentionState,
          ivAuthorAvatar, ivNewCourse, line, rlNameLayout, tvAuthorName, tvCourseNum, tvFansNum,
          verticalLine);
    }
    // Reached only by a break, so id holds the lookup that failed; with both ivNewCourse and
    // tvFansNum absent, the message names ivNewCourse, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
