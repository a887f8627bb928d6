/*
 * Binds the item_cardlist_layout layout, whose root is a LinearLayout holding a single
 * RoundedImageView from the makeramen library. inflate builds the tree and defers to bind. bind
 * finds that one view and wraps it, or throws naming its id when it is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCardlistLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RoundedImageView, so bind fails with ClassCastException if the view under
   * imageView_card is a plain ImageView.
   */
  @NonNull
  public final RoundedImageView imageViewCard;

  public ItemCardlistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imageViewCard) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cardlist_layout, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardlistLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // With only one lookup, the labeled block simply routes the failure to the shared throw below.
    missingId: {
      id = R.id.imageView_card;
      RoundedImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCardlistLayoutBinding((LinearLayout) rootView, imageViewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
