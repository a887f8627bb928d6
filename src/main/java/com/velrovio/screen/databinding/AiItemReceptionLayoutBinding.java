/*
 * Binds the RelativeLayout root of ai_item_reception_layout to two image views, loadingImage and
 * receptionImage. The inflate overloads build the layout and call bind. bind resolves loadingImage
 * first, then receptionImage, and constructs the binding only when both exist.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiItemReceptionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final AppCompatImageView receptionImage;

  /**
   * Does no checks of its own; the non-null guarantee on both fields comes from bind.
   */
  private AiItemReceptionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView loadingImage, @NonNull AppCompatImageView receptionImage) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.receptionImage = receptionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemReceptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemReceptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView does the attaching and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ai_item_reception_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemReceptionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.loadingImage;
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.receptionImage;
      // Both image fields have the same type, so swapping their ids in the layout would still bind
      // without error, with each field pointing at the other view.
      AppCompatImageView receptionImage = ViewBindings.findChildViewById(rootView, id);
      if (receptionImage == null) {
        break missingId;
      }

      return new AiItemReceptionLayoutBinding((RelativeLayout) rootView, loadingImage,
          receptionImage);
    }
    // When loadingImage is missing, receptionImage is never looked up, and the message names
    // loadingImage alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
