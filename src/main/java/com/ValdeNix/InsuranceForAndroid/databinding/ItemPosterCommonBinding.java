/*
 * Binds the common poster item, whose CardView root also serves as the item view, plus three
 * required children. inflate builds the tree and passes it to bind; bind can also be called on an
 * existing tree. bind casts the root first, then looks up the children in a fixed order. A missing
 * child ends in a NullPointerException that names its resource id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemPosterCommonBinding implements ViewBinding {
  
  public final CardView rootView;
  
  
  /**
   * Refers to the same object as rootView. Both exist so callers can use either name for the card.
   */
  public final CardView itemView;
  
  
  public final ImageView ivPoster;
  
  
  public final ImageView ivPosterEdit;
  
  
  public final View viewBg;
  
  public ItemPosterCommonBinding(CardView rootView, CardView itemView, ImageView ivPoster,
      ImageView ivPosterEdit, View viewBg) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivPoster = ivPoster;
    this.ivPosterEdit = ivPosterEdit;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens afterwards, and
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_poster_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The item view is the root itself, which findChildViewById searches beneath and would not
      // return. It is therefore taken by a direct cast, which throws a ClassCastException at once
      // if the root is not a CardView, before any child is checked.
      CardView itemView = (CardView) rootView;

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivPosterEdit;
      ImageView ivPosterEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterEdit == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The same cast root fills both the rootView
      // and itemView parameters.
      return new ItemPosterCommonBinding((CardView) rootView, itemView, ivPoster, ivPosterEdit,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
