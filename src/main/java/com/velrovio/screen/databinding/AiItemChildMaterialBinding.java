/*
 * Binds the LinearLayout root of ai_item_child_material to its cover image and title text view.
 * inflate creates the layout and calls bind. bind checks coverImage before titleName and throws on
 * the first one that is absent. bind on its own can wrap an already inflated view.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiItemChildMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView titleName;

  private AiItemChildMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView titleName) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemChildMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived for the root, and false keeps it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemChildMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. addView then attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_item_child_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemChildMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.titleName;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The root must be a LinearLayout or the cast
      // throws.
      return new AiItemChildMaterialBinding((LinearLayout) rootView, coverImage, titleName);
    }
    // If both views are missing, id still holds coverImage, so the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
