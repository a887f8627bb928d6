/*
 * Binds a search-history row for posters: a RelativeLayout root that also serves as the item view,
 * a delete icon, the key text, and a separator view. inflate produces the tree and always ends in
 * bind, which can also bind an existing tree. bind casts the root first, then finds each child in
 * order. The first absent child stops the process with a NullPointerException naming its id, so no
 * half-filled instance is returned.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemPosterSearchHistoryBinding implements ViewBinding {
  
  public final RelativeLayout rootView;
  
  
  /**
   * Same object as rootView, kept under a second name.
   */
  public final RelativeLayout itemView;
  
  
  public final ImageView ivDeleteKey;
  
  
  public final TextView tvPosterSearchKey;
  
  
  public final View viewLine;
  
  public ItemPosterSearchHistoryBinding(RelativeLayout rootView, RelativeLayout itemView,
      ImageView ivDeleteKey, TextView tvPosterSearchKey, View viewLine) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivDeleteKey = ivDeleteKey;
    this.tvPosterSearchKey = tvPosterSearchKey;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot so the returned view is the row root, while parent still
    // supplies LayoutParams. A true attachToParent with a null parent throws when addView is
    // called.
    View root = inflater.inflate(R.layout.item_poster_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is read by cast because child lookups search beneath it. A non-RelativeLayout
      // root throws a ClassCastException before any child is checked.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.ivDeleteKey;
      ImageView ivDeleteKey = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteKey == null) {
        break missingId;
      }

      id = R.id.tvPosterSearchKey;
      TextView tvPosterSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterSearchKey == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class with this id in the layout satisfies the
      // lookup.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemPosterSearchHistoryBinding((RelativeLayout) rootView, itemView, ivDeleteKey,
          tvPosterSearchKey, viewLine);
    }
    // Reports whichever of ivDeleteKey, tvPosterSearchKey or viewLine failed first, in that order
    // of checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
