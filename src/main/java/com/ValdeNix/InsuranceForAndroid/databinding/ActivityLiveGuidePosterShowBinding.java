/*
 * Binds the poster display layout: a RelativeLayout root holding a close icon, a zoomable
 * PhotoView for the poster, an inner RelativeLayout and a caption TextView. Views are created by
 * inflate or supplied to bind. bind resolves the four children by id in order and throws on the
 * first one absent, so every field of a returned binding is non-null.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityLiveGuidePosterShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShareClose;

  /**
   * Typed as PhotoView, so the view with this id in the layout must be that class or a subclass;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final PhotoView ivVisiblePoster;

  @NonNull
  public final RelativeLayout llShareLayout;

  @NonNull
  public final TextView tvCaption;

  public ActivityLiveGuidePosterShowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShareClose, @NonNull PhotoView ivVisiblePoster,
      @NonNull RelativeLayout llShareLayout, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.ivShareClose = ivShareClose;
    this.ivVisiblePoster = ivVisiblePoster;
    this.llShareLayout = llShareLayout;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveGuidePosterShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveGuidePosterShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to
    // parent; attaching happens only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_live_guide_poster_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveGuidePosterShowBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left with id still set to that view, which the message below
    // reports; later views are not searched.
    missingId: {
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

      id = R.id.llShareLayout;
      RelativeLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new ActivityLiveGuidePosterShowBinding((RelativeLayout) rootView, ivShareClose,
          ivVisiblePoster, llShareLayout, tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
