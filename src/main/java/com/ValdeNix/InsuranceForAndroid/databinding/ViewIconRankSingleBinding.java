/*
 * Binds a single rank entry made of two images and two text labels inside a RelativeLayout,
 * exposing each as a non-null reference. inflate creates the tree and hands it to bind. bind looks
 * up five ids under the root in order and either returns the binding or throws, naming the first
 * id it did not find.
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

public final class ViewIconRankSingleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFirstFG;

  @NonNull
  public final ImageView ivFirstSub;

  /**
   * Found by searching below the root, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstSub;

  public ViewIconRankSingleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFirstFG,
      @NonNull ImageView ivFirstSub, @NonNull RelativeLayout rlRootView, @NonNull TextView tvFirst,
      @NonNull TextView tvFirstSub) {
    this.rootView = rootView;
    this.ivFirstFG = ivFirstFG;
    this.ivFirstSub = ivFirstSub;
    this.rlRootView = rlRootView;
    this.tvFirst = tvFirst;
    this.tvFirstSub = tvFirstSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconRankSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconRankSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attaching, when asked, happens next and needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_icon_rank_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconRankSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so a break exits with the first missing view's id. For
    // example, if ivFirstFG and ivFirstSub exist but rlRootView does not, rlRootView is reported
    // and the two text views are never searched.
    missingId: {
      id = R.id.ivFirstFG;
      ImageView ivFirstFG = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFG == null) {
        break missingId;
      }

      id = R.id.ivFirstSub;
      ImageView ivFirstSub = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstSub == null) {
        break missingId;
      }

      id = R.id.rlRootView;
      RelativeLayout rlRootView = ViewBindings.findChildViewById(rootView, id);
      if (rlRootView == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFirstSub;
      TextView tvFirstSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSub == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ViewIconRankSingleBinding((RelativeLayout) rootView, ivFirstFG, ivFirstSub,
          rlRootView, tvFirst, tvFirstSub);
    }
    // getResourceName gives the readable resource name for the message, and throws instead if
    // these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
