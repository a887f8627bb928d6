/*
 * Binds the views of the item_camera_step layout, a RelativeLayout root with nine required
 * children, into final fields. inflate creates the tree from the layout and delegates to bind.
 * bind finds the children in a fixed order, and the first one missing ends the search with a
 * NullPointerException naming its ID, so a half-filled binding is never returned. getRoot gives
 * back the root to place in a list or parent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCameraStepBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llIdentificationResult;

  @NonNull
  public final TextView tvAllInScreen;

  @NonNull
  public final TextView tvOcrFlag;

  @NonNull
  public final TextView tvRerecord;

  @NonNull
  public final TextView tvSpeechFlag;

  @NonNull
  public final TextView tvStepName;

  /**
   * Stores the views as given without checking them; bind is the path that ensures every argument
   * was found.
   */
  public ItemCameraStepBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull LinearLayout llIdentificationResult, @NonNull TextView tvAllInScreen,
      @NonNull TextView tvOcrFlag, @NonNull TextView tvRerecord, @NonNull TextView tvSpeechFlag,
      @NonNull TextView tvStepName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llIdentificationResult = llIdentificationResult;
    this.tvAllInScreen = tvAllInScreen;
    this.tvOcrFlag = tvOcrFlag;
    this.tvRerecord = tvRerecord;
    this.tvSpeechFlag = tvSpeechFlag;
    this.tvStepName = tvStepName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for it without
    // adding the view. Adding happens only through addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_camera_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraStepBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before calling findChildViewById, so break missingId leaves id
    // holding the view that was not found. Checks run top to bottom, e.g. if both lineTop and
    // tvStepName are absent, only lineTop is reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.llIdentificationResult;
      LinearLayout llIdentificationResult = ViewBindings.findChildViewById(rootView, id);
      if (llIdentificationResult == null) {
        break missingId;
      }

      id = R.id.tvAllInScreen;
      TextView tvAllInScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInScreen == null) {
        break missingId;
      }

      id = R.id.tvOcrFlag;
      TextView tvOcrFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrFlag == null) {
        break missingId;
      }

      id = R.id.tvRerecord;
      TextView tvRerecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRerecord == null) {
        break missingId;
      }

      id = R.id.tvSpeechFlag;
      TextView tvSpeechFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechFlag == null) {
        break missingId;
      }

      id = R.id.tvStepName;
      TextView tvStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children were found; a layout with
      // another root type would throw ClassCastException here.
      return new ItemCameraStepBinding((RelativeLayout) rootView, ivIcon, lineBottom, lineTop,
          llIdentificationResult, tvAllInScreen, tvOcrFlag, tvRerecord, tvSpeechFlag, tvStepName);
    }
    // Reaching this line means a break happened, so the numeric id is converted to its resource
    // name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
