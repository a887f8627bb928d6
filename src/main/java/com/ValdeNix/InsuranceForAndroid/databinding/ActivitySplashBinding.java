/*
 * Keeps direct references to the views of the splash layout so callers need no repeated id
 * lookups. A caller either calls inflate, which builds the layout and passes its root to bind, or
 * calls bind on a root it already has. bind resolves all eight child views by id in a fixed order
 * and stops at the first one missing. As a result, an instance built through bind always has every
 * field set, and the fields are final.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout, so binding a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final ImageView ivPreloadImage;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final ImageView ivStringStartImage;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final ViewPager2 vpGuidePager;

  /**
   * Stores each view as given without checking it. Only bind guarantees that none of them is null.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdImage,
      @NonNull ImageView ivChannelLogo, @NonNull ImageView ivPreloadImage,
      @NonNull ImageView ivStart, @NonNull ImageView ivStartIcon,
      @NonNull ImageView ivStringStartImage, @NonNull TextView tvJump,
      @NonNull ViewPager2 vpGuidePager) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.ivChannelLogo = ivChannelLogo;
    this.ivPreloadImage = ivPreloadImage;
    this.ivStart = ivStart;
    this.ivStartIcon = ivStartIcon;
    this.ivStringStartImage = ivStringStartImage;
    this.tvJump = tvJump;
    this.vpGuidePager = vpGuidePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's XML layout params into real
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout root itself and not the parent.
    // Attaching is done by hand below, so bind always receives the splash root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but with attachToParent true and a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Each break skips the return and falls through to the error path. For example, if ivAdImage
    // and ivChannelLogo are found but ivPreloadImage is not, id equals R.id.ivPreloadImage when
    // control leaves the block.
    missingId: {
      id = R.id.ivAdImage;
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.ivChannelLogo;
      ImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.ivPreloadImage;
      ImageView ivPreloadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreloadImage == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.ivStringStartImage;
      ImageView ivStringStartImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStringStartImage == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.vpGuidePager;
      ViewPager2 vpGuidePager = ViewBindings.findChildViewById(rootView, id);
      if (vpGuidePager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivAdImage, ivChannelLogo,
          ivPreloadImage, ivStart, ivStartIcon, ivStringStartImage, tvJump, vpGuidePager);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
