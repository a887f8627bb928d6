/*
 * Gives typed access to the view_news_title_fore layout: five ImageViews, a title TextView and a
 * topLine view inside a FrameLayout root. The static inflate overloads build the layout and
 * delegate to bind. bind can also be used on a view tree inflated elsewhere, as long as every
 * listed ID is present below the given root. An instance holds only final references, so it points
 * at the views found at bind time.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewNewsTitleForeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  public ViewNewsTitleForeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivFore, @NonNull ImageView ivNext, @NonNull ImageView ivSecond,
      @NonNull ImageView ivThird, @NonNull View topLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivFore = ivFore;
    this.ivNext = ivNext;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsTitleForeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsTitleForeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false means the returned View is the
    // layout root, which is what bind expects; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.view_news_title_fore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsTitleForeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups guard the constructor. Each one first stores its ID in id, so when a break
    // leaves the block, the code after it can name the view that was not found.
    missingId: {
      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivFore;
      ImageView ivFore = ViewBindings.findChildViewById(rootView, id);
      if (ivFore == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivThird;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewNewsTitleForeBinding((FrameLayout) rootView, ivFirst, ivFore, ivNext,
          ivSecond, ivThird, topLine, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tvTitle
    // yields a message ending in its id/tvTitle entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
