/*
 * Binds the item_edusearchhistory layout: a RelativeLayout root with an ImageView and a TextView.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up the two
 * children in order and builds an immutable holder, or throws naming the first missing one.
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

public final class ItemEdusearchhistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewEduHistory;

  public ItemEdusearchhistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull TextView textViewEduHistory) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.textViewEduHistory = textViewEduHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdusearchhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent attaches nothing and leaves the root's layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdusearchhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root for bind, while parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_edusearchhistory, parent, false);
    // parent is dereferenced when this is true, so it must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdusearchhistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    // imageViewClose is checked first, so if both children are missing, the exception names
    // imageViewClose.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewEduHistory;
      TextView textViewEduHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewEduHistory == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ItemEdusearchhistoryBinding((RelativeLayout) rootView, imageViewClose,
          textViewEduHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
