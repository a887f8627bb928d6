/*
 * Binds the poster QR item: a RelativeLayout root that doubles as the item view, plus a required
 * divider view and name TextView. inflate inflates the layout and passes the tree to bind, which
 * resolves the children in order and throws at the first missing one. The root cast sits between
 * the two lookups, so a missing divider is reported before the root type is checked.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemPosterQrBinding implements ViewBinding {
  
  public final RelativeLayout rootView;
  
  
  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  public final View grayLine;
  
  
  public final RelativeLayout itemView;
  
  
  public final TextView tvPosterQrName;
  
  public ItemPosterQrBinding(RelativeLayout rootView, View grayLine, RelativeLayout itemView,
      TextView tvPosterQrName) {
    this.rootView = rootView;
    this.grayLine = grayLine;
    this.itemView = itemView;
    this.tvPosterQrName = tvPosterQrName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poster_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grayLine;
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      // Runs only after grayLine was found. With a missing grayLine, the NullPointerException wins
      // over any ClassCastException from a wrong root type.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.tvPosterQrName;
      TextView tvPosterQrName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterQrName == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as itemView, so both fields point to one object.
      return new ItemPosterQrBinding((RelativeLayout) rootView, grayLine, itemView, tvPosterQrName);
    }
    // id is either grayLine or tvPosterQrName here, because only those two lookups can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
