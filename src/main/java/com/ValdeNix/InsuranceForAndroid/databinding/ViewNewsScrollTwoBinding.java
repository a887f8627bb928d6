/*
 * Holds typed references to the views of the view_news_scroll_two layout: a FrameLayout root with
 * an image, a TwoLineView, a "more" text and two plain divider views. Callers go through inflate,
 * which builds the layout and hands its root to bind. bind looks up each child by ID and either
 * returns a filled instance or throws, naming the first ID it could not find. All fields are final
 * and set once in the constructor, so an instance never changes which views it points to.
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
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.scrollView.TwoLineView;

public final class ViewNewsScrollTwoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivNewsImage;

  @NonNull
  public final TwoLineView scrollTwoLineView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View viewVLine;

  public ViewNewsScrollTwoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNewsImage,
      @NonNull TwoLineView scrollTwoLineView, @NonNull View topLine, @NonNull TextView tvMore,
      @NonNull View viewVLine) {
    this.rootView = rootView;
    this.ivNewsImage = ivNewsImage;
    this.scrollTwoLineView = scrollTwoLineView;
    this.topLine = topLine;
    this.tvMore = tvMore;
    this.viewVLine = viewVLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsScrollTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsScrollTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false so inflate returns the layout's own root, which bind needs, instead of the parent. A
    // true attachToParent then adds the root by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_news_scroll_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsScrollTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first view that was
    // not found.
    missingId: {
      id = R.id.ivNewsImage;
      ImageView ivNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsImage == null) {
        break missingId;
      }

      id = R.id.scrollTwoLineView;
      TwoLineView scrollTwoLineView = ViewBindings.findChildViewById(rootView, id);
      if (scrollTwoLineView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.viewVLine;
      View viewVLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVLine == null) {
        break missingId;
      }

      return new ViewNewsScrollTwoBinding((FrameLayout) rootView, ivNewsImage, scrollTwoLineView,
          topLine, tvMore, viewVLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
