/*
 * Binds the view_edu_ball_banner layout: a ConstraintLayout root holding a Banner, a
 * RectangleIndicator, an ImageView and a TextView. inflate builds the tree, optionally adds it to
 * a parent, and passes the root to bind. bind looks up the four children by id in a fixed order
 * and throws on the first one missing. Only instances built through bind carry the guarantee that
 * every field is non-null.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.Banner;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.indicator.RectangleIndicator;

public final class ViewEduBallBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView ivBallBg;

  @NonNull
  public final TextView tvBallName;

  /**
   * Assigns the arguments directly with no checks, so a caller using this constructor must supply
   * non-null views itself.
   */
  public ViewEduBallBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RectangleIndicator indicator, @NonNull ImageView ivBallBg,
      @NonNull TextView tvBallName) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.ivBallBg = ivBallBg;
    this.tvBallName = tvBallName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEduBallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEduBallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the layout's top view. A
    // true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_edu_ball_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEduBallBannerBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends the lookup and its id is reported.
    int id;
    // Lookups run banner, indicator, ivBallBg, tvBallName. If indicator and tvBallName are both
    // absent, indicator is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBallBg;
      ImageView ivBallBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBallBg == null) {
        break missingId;
      }

      id = R.id.tvBallName;
      TextView tvBallName = ViewBindings.findChildViewById(rootView, id);
      if (tvBallName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewEduBallBannerBinding((ConstraintLayout) rootView, banner, indicator, ivBallBg,
          tvBallName);
    }
    // Maps the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
