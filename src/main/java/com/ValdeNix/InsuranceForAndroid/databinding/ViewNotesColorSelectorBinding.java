/*
 * Binds the view_notes_color_selector layout, a FrameLayout root with a single RecyclerView, so
 * callers reach the list through rvColorSelector. inflate builds the tree, and bind checks the one
 * required child before constructing the instance.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewNotesColorSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvColorSelector;

  public ViewNotesColorSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvColorSelector) {
    this.rootView = rootView;
    this.rvColorSelector = rvColorSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotesColorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotesColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound. Attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.view_notes_color_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotesColorSelectorBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the block has one exit. If rvColorSelector is not found, id
    // still holds R.id.rvColorSelector for the message.
    missingId: {
      id = R.id.rvColorSelector;
      RecyclerView rvColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvColorSelector == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout for the cast to succeed.
      return new ViewNotesColorSelectorBinding((FrameLayout) rootView, rvColorSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
