/*
 * Binds the activity_edu_show_poster layout. inflate builds the tree and bind fetches the three
 * required child views, ivGrid, ivVisiblePoster and llGrid, then wraps them together with the
 * RelativeLayout root. If an id is missing, bind stops with a NullPointerException naming the
 * first one it failed to find, in lookup order.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * RelativeLayout 查看海报
 */
public final class ActivityEduShowPosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGrid;

  /**
   * PhotoView is an ImageView subclass from the PhotoView library, so images are set on it the
   * same way as on ivGrid, and it adds zoom handling.
   */
  @NonNull
  public final PhotoView ivVisiblePoster;

  @NonNull
  public final LinearLayout llGrid;

  public ActivityEduShowPosterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGrid,
      @NonNull PhotoView ivVisiblePoster, @NonNull LinearLayout llGrid) {
    this.rootView = rootView;
    this.ivGrid = ivGrid;
    this.ivVisiblePoster = ivVisiblePoster;
    this.llGrid = llGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduShowPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduShowPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edu_show_poster, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on parent directly.
    // The attach also happens before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduShowPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGrid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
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

      return new ActivityEduShowPosterBinding((RelativeLayout) rootView, ivGrid, ivVisiblePoster,
          llGrid);
    }
    // id still holds the value from the failed lookup, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
