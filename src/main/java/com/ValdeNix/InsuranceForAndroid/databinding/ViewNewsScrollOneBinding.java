/*
 * Binds the view_news_scroll_one layout: a FrameLayout with a news image, a SingleLineTextView
 * from the app's own scroll view package, a "more" text, a vertical line and a top line. inflate
 * builds that tree, bind looks up the five children in order, and the constructor stores them. A
 * missing child ends bind with an exception that names it.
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
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.scrollView.SingleLineTextView;

public final class ViewNewsScrollOneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivNewsImage;

  /**
   * Kept as a public final field so callers reach the custom text view's own methods without
   * casting.
   */
  @NonNull
  public final SingleLineTextView scrollSingleLineView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View viewVLine;

  public ViewNewsScrollOneBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNewsImage,
      @NonNull SingleLineTextView scrollSingleLineView, @NonNull View topLine,
      @NonNull TextView tvMore, @NonNull View viewVLine) {
    this.rootView = rootView;
    this.ivNewsImage = ivNewsImage;
    this.scrollSingleLineView = scrollSingleLineView;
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
  public static ViewNewsScrollOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsScrollOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_news_scroll_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsScrollOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivNewsImage;
      ImageView ivNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsImage == null) {
        break missingId;
      }

      id = R.id.scrollSingleLineView;
      // The generic lookup returns whatever view has this id, and assigning it to
      // SingleLineTextView casts it. A view of a different class fails here with
      // ClassCastException rather than as a missing id.
      SingleLineTextView scrollSingleLineView = ViewBindings.findChildViewById(rootView, id);
      if (scrollSingleLineView == null) {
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
        // viewVLine is the last check; control reaches the constructor below only when it is
        // found.
        break missingId;
      }

      return new ViewNewsScrollOneBinding((FrameLayout) rootView, ivNewsImage,
          scrollSingleLineView, topLine, tvMore, viewVLine);
    }
    // Reached only through a break, so id names exactly the first child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
