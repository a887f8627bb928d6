/*
 * Binds the activity_group_share_poster layout. The inflate overloads create its view tree, and
 * bind resolves three required children by id. bind then either returns a binding whose final
 * fields point into that tree or throws if any child is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

public final class ActivityGroupSharePosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVisiblePoster;

  /**
   * This PageStateView is the class from the consortium package, not the base-library class of the
   * same simple name that ActivityGreetShowBinding uses. The layout element must be exactly this
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final EduTitleBar sharePosterTitle;

  public ActivityGroupSharePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVisiblePoster, @NonNull PageStateView pageStateView,
      @NonNull EduTitleBar sharePosterTitle) {
    this.rootView = rootView;
    this.ivVisiblePoster = ivVisiblePoster;
    this.pageStateView = pageStateView;
    this.sharePosterTitle = sharePosterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, so the returned root has no layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSharePosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing id, which the code after this block
    // turns into the exception message.
    missingId: {
      id = R.id.ivVisiblePoster;
      ImageView ivVisiblePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivVisiblePoster == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.sharePosterTitle;
      EduTitleBar sharePosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterTitle == null) {
        break missingId;
      }

      return new ActivityGroupSharePosterBinding((RelativeLayout) rootView, ivVisiblePoster,
          pageStateView, sharePosterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
