/*
 * Binds the poster display layout to typed references: a zoomable PhotoView, a RecyclerView, grid
 * and share controls and a caption. inflate builds R.layout.activity_psoter_show detached and
 * passes its root to bind. bind resolves the eight children in declaration order and either builds
 * the binding or throws, naming the first id it could not find. The root must be a RelativeLayout,
 * since both the field type and the cast in bind require it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds only final references and keeps no other state, so separate bindings can wrap different
 * trees of the same layout.
 */
public final class ActivityPsoterShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivShareClose;

  @NonNull
  public final PhotoView ivVisiblePoster;

  @NonNull
  public final LinearLayout llGrid;

  /**
   * Declared as RelativeLayout; bind's generic lookup is assigned to this type, so a different
   * view type under this id fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llShareLayout;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final View transStatusView;

  @NonNull
  public final TextView tvCaption;

  public ActivityPsoterShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGrid,
      @NonNull ImageView ivShareClose, @NonNull PhotoView ivVisiblePoster,
      @NonNull LinearLayout llGrid, @NonNull RelativeLayout llShareLayout,
      @NonNull RecyclerView rvShare, @NonNull View transStatusView, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.ivGrid = ivGrid;
    this.ivShareClose = ivShareClose;
    this.ivVisiblePoster = ivVisiblePoster;
    this.llGrid = llGrid;
    this.llShareLayout = llShareLayout;
    this.rvShare = rvShare;
    this.transStatusView = transStatusView;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsoterShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsoterShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects; attaching, if asked for, is done separately.
    View root = inflater.inflate(R.layout.activity_psoter_show, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsoterShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was missing,
    // not the last one found.
    missingId: {
      id = R.id.ivGrid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.ivShareClose;
      ImageView ivShareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShareClose == null) {
        break missingId;
      }

      id = R.id.ivVisiblePoster;
      PhotoView ivVisiblePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivVisiblePoster == null) {
        break missingId;
      }

      id = R.id.llGrid;
      LinearLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      id = R.id.llShareLayout;
      RelativeLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.rvShare;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.transStatusView;
      View transStatusView = ViewBindings.findChildViewById(rootView, id);
      if (transStatusView == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root is cast to fill rootView.
      return new ActivityPsoterShowBinding((RelativeLayout) rootView, ivGrid, ivShareClose,
          ivVisiblePoster, llGrid, llShareLayout, rvShare, transStatusView, tvCaption);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
