/*
 * Gives typed access to the view_index_icons layout, a FrameLayout root that holds a single
 * RecyclerView. inflate creates the tree and passes it to bind, which requires the RecyclerView to
 * be present under the root.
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

public final class ViewIndexIconsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvIcons;

  public ViewIndexIconsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvIcons) {
    this.rootView = rootView;
    this.rvIcons = rvIcons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind always gets the layout root. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_index_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvIcons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even though the
      // RecyclerView was found.
      return new ViewIndexIconsBinding((FrameLayout) rootView, rvIcons);
    }
    // Reached only when the lookup above failed, with id still R.id.rvIcons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
