/*
 * View binding of layout popwin_note_screen_image (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds popwin_note_screen_image: a LinearLayout root wrapping a single ImageView, ivImageView.
 */
public final class PopwinNoteScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageView;

  private PopwinNoteScreenImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImageView) {
    this.rootView = rootView;
    this.ivImageView = ivImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinNoteScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and its layout_ size attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinNoteScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root; a given parent only
    // supplies layout params before addView.
    View root = inflater.inflate(R.layout.popwin_note_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinNoteScreenImageBinding bind(@NonNull View rootView) {
    // Even with a single lookup, the labelled block sends a missing ivImageView to the named
    // exception below instead of returning a binding with a null field.
    int id;
    missingId: {
      id = R.id.ivImageView;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PopwinNoteScreenImageBinding((LinearLayout) rootView, ivImageView);
    }
    // Only reachable when ivImageView was not found, so id is always R.id.ivImageView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
