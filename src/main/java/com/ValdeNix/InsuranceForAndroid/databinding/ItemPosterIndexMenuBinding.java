/*
 * Binds the poster index menu item: a LinearLayout root that doubles as the item view and holds
 * one required TextView. inflate creates the tree and delegates to bind, and bind also accepts a
 * tree inflated elsewhere. bind first casts the root, then resolves the menu name view, throwing a
 * NullPointerException with its resource name if the view is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemPosterIndexMenuBinding implements ViewBinding {
  
  public final LinearLayout rootView;
  
  
  /**
   * Same object as rootView, exposed under a second name.
   */
  public final LinearLayout itemView;
  
  
  public final TextView tvMenuName;
  
  public ItemPosterIndexMenuBinding(LinearLayout rootView, LinearLayout itemView,
      TextView tvMenuName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterIndexMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterIndexMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poster_index_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterIndexMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting, because the child lookup searches only beneath the root. A root that is
      // not a LinearLayout fails here with a ClassCastException, before the child lookup runs.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // Reached only if tvMenuName was found, so every field is non-null.
      return new ItemPosterIndexMenuBinding((LinearLayout) rootView, itemView, tvMenuName);
    }
    // id can only be R.id.tvMenuName at this point, since that is the single lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
