/*
 * Wraps the ai_include_show_pic_layout layout, rooted in a RelativeLayout, in typed references to
 * two text views and an image view. inflate creates the view tree and hands the root to bind. bind
 * requires all three children and throws, naming the first missing id, if any lookup fails.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiIncludeShowPicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView rotateImage;

  @NonNull
  public final AppCompatTextView showForCustomer;

  /**
   * An image view; the binding only holds the reference and sets no image on it.
   */
  @NonNull
  public final AppCompatImageView showPicImage;

  private AiIncludeShowPicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView rotateImage, @NonNull AppCompatTextView showForCustomer,
      @NonNull AppCompatImageView showPicImage) {
    this.rootView = rootView;
    this.rotateImage = rotateImage;
    this.showForCustomer = showForCustomer;
    this.showPicImage = showPicImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiIncludeShowPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiIncludeShowPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; it is attached below only when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.ai_include_show_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiIncludeShowPicLayoutBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, which is the one named in the exception if that lookup fails.
    int id;
    // The lookups run in the order rotateImage, showForCustomer, showPicImage. If only
    // showPicImage is missing, the first two succeed and the error names showPicImage.
    missingId: {
      id = R.id.rotateImage;
      AppCompatTextView rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      id = R.id.showForCustomer;
      AppCompatTextView showForCustomer = ViewBindings.findChildViewById(rootView, id);
      if (showForCustomer == null) {
        break missingId;
      }

      id = R.id.showPicImage;
      AppCompatImageView showPicImage = ViewBindings.findChildViewById(rootView, id);
      if (showPicImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new AiIncludeShowPicLayoutBinding((RelativeLayout) rootView, rotateImage,
          showForCustomer, showPicImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
