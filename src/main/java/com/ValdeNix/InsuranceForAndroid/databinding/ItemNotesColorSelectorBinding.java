/*
 * Wraps an inflated item_notes_color_selector tree, whose root must be a RelativeLayout, and keeps
 * its single ImageView as a field so callers need no lookup. The inflate overloads build the tree
 * and pass it to bind, which finds that view and either builds the binding or throws.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemNotesColorSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always non-null once built through bind, since bind throws rather than return a binding
   * without it.
   */
  @NonNull
  public final ImageView ivColorSelect;

  public ItemNotesColorSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivColorSelect) {
    this.rootView = rootView;
    this.ivColorSelect = ivColorSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesColorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notes_color_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesColorSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivColorSelect;
      ImageView ivColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivColorSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when ivColorSelect was
      // found.
      return new ItemNotesColorSelectorBinding((RelativeLayout) rootView, ivColorSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
