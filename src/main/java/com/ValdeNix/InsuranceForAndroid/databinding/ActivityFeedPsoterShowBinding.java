/*
 * Binds the activity_feed_psoter_show layout, which has a RelativeLayout root holding a PhotoView
 * and a RightTextTitleBar. inflate creates the tree and passes it to bind. bind fetches the two
 * children by id, in a fixed order, and throws for the first one that is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.title.RightTextTitleBar;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityFeedPsoterShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Taken from the chrisbanes photoview library; bind requires it under R.id.ivVisiblePoster.
   */
  @NonNull
  public final PhotoView ivVisiblePoster;

  @NonNull
  public final RightTextTitleBar titleFeedPoster;

  public ActivityFeedPsoterShowBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView ivVisiblePoster, @NonNull RightTextTitleBar titleFeedPoster) {
    this.rootView = rootView;
    this.ivVisiblePoster = ivVisiblePoster;
    this.titleFeedPoster = titleFeedPoster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedPsoterShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedPsoterShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the root is added
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_psoter_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedPsoterShowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // ivVisiblePoster is checked first, so if both children are missing, the message names
    // R.id.ivVisiblePoster.
    missingId: {
      id = R.id.ivVisiblePoster;
      PhotoView ivVisiblePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivVisiblePoster == null) {
        break missingId;
      }

      id = R.id.titleFeedPoster;
      RightTextTitleBar titleFeedPoster = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedPoster == null) {
        break missingId;
      }

      return new ActivityFeedPsoterShowBinding((RelativeLayout) rootView, ivVisiblePoster,
          titleFeedPoster);
    }
    // The name comes from the same Resources the root view uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
