/*
 * Binds the view_news_image_text layout, a FrameLayout that holds an image, a next arrow, title,
 * subtitle and description text views, and two line views. inflate produces the view tree and
 * passes it to bind. bind requires all seven children to be present before it calls the
 * constructor. The resulting fields let callers fill the texts and images without their own
 * lookups.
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

public final class ViewNewsImageTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * centerLine and topLine are typed as plain View, so only View methods such as visibility are
   * available without a cast.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order follows the alphabetical order of the fields, which is also the order in which
   * bind checks them.
   */
  public ViewNewsImageTextBinding(@NonNull FrameLayout rootView, @NonNull View centerLine,
      @NonNull ImageView ivImage, @NonNull ImageView ivNext, @NonNull TextView textSubTitle,
      @NonNull View topLine, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.ivImage = ivImage;
    this.ivNext = ivNext;
    this.textSubTitle = textSubTitle;
    this.topLine = topLine;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately gives the same attachment as letting the
    // inflater attach. It also keeps the returned view as this layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_news_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsImageTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        // Reaching this check means centerLine, ivImage, ivNext and textSubTitle were all found. A
        // missing topLine stops the walk before tvDesc and tvTitle are searched.
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException after all
      // seven lookups have succeeded.
      return new ViewNewsImageTextBinding((FrameLayout) rootView, centerLine, ivImage, ivNext,
          textSubTitle, topLine, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
