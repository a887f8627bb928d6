/*
 * Binds the view_news_scroll_radio_one layout, which places a CardView under a FrameLayout root
 * along with a news image, a SingleLineTextView, a top line and a "more" text. Construction runs
 * inflate, then bind, then the constructor. bind stops at the first absent child and throws
 * instead of returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.scrollView.SingleLineTextView;

public final class ViewNewsScrollRadioOneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The card is looked up by id like the other children, so the layout must give it the
   * cvNewsScrollRadioOne id.
   */
  @NonNull
  public final CardView cvNewsScrollRadioOne;

  @NonNull
  public final ImageView ivNewsImage;

  @NonNull
  public final SingleLineTextView scrollSingleLineView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvMore;

  public ViewNewsScrollRadioOneBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvNewsScrollRadioOne, @NonNull ImageView ivNewsImage,
      @NonNull SingleLineTextView scrollSingleLineView, @NonNull View topLine,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.cvNewsScrollRadioOne = cvNewsScrollRadioOne;
    this.ivNewsImage = ivNewsImage;
    this.scrollSingleLineView = scrollSingleLineView;
    this.topLine = topLine;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsScrollRadioOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsScrollRadioOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_news_scroll_radio_one, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsScrollRadioOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cvNewsScrollRadioOne;
      CardView cvNewsScrollRadioOne = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsScrollRadioOne == null) {
        // If the card itself is absent, id stays R.id.cvNewsScrollRadioOne and none of the four
        // remaining lookups are made.
        break missingId;
      }

      id = R.id.ivNewsImage;
      ImageView ivNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsImage == null) {
        break missingId;
      }

      id = R.id.scrollSingleLineView;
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

      // Reached only when all five lookups returned non-null views. The root cast also needs the
      // top view to be a FrameLayout.
      return new ViewNewsScrollRadioOneBinding((FrameLayout) rootView, cvNewsScrollRadioOne,
          ivNewsImage, scrollSingleLineView, topLine, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
