/*
 * Binds the item_greet_common layout, a CardView root holding one ImageView. The inflate overloads
 * create the tree and pass it to bind. bind exposes the root under two fields and looks up the
 * ImageView, throwing with its resource name if it is absent.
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

public final class ItemGreetCommonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * This is the root itself, cast in bind, so it always refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final ImageView ivPoster;

  public ItemGreetCommonBinding(@NonNull CardView rootView, @NonNull CardView itemView,
      @NonNull ImageView ivPoster) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivPoster = ivPoster;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_greet_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetCommonBinding bind(@NonNull View rootView) {
    // The root view's own id cannot be reached by findChildViewById, so the root is cast directly.
    // This happens before any lookup, so a root that is not a CardView throws ClassCastException
    // ahead of the missing-view check.
    CardView itemView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      return new ItemGreetCommonBinding((CardView) rootView, itemView, ivPoster);
    }
    // The resource name of the failing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
