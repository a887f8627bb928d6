/*
 * Binds the poster share entry: a RelativeLayout root holding a required ImageView and a required
 * name TextView. inflate creates the tree from the layout resource and hands it to bind, and bind
 * can also be called on an already inflated tree. bind finds the two children in order, then casts
 * the root. A missing child throws a NullPointerException with its resource name before the root
 * type is ever checked.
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

public final class ItemPosterShowShareBinding implements ViewBinding {
  
  public final RelativeLayout rootView;
  
  
  public final ImageView ivPosterShare;
  
  
  public final TextView tvPosterShareName;
  
  public ItemPosterShowShareBinding(RelativeLayout rootView, ImageView ivPosterShare,
      TextView tvPosterShareName) {
    this.rootView = rootView;
    this.ivPosterShare = ivPosterShare;
    this.tvPosterShareName = tvPosterShareName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterShowShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterShowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for LayoutParams during inflation; attaching is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_poster_show_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterShowShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so if both children are missing, the error names
      // ivPosterShare.
      id = R.id.ivPosterShare;
      ImageView ivPosterShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterShare == null) {
        break missingId;
      }

      id = R.id.tvPosterShareName;
      TextView tvPosterShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterShareName == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups pass. A root of another type then
      // fails with a ClassCastException.
      return new ItemPosterShowShareBinding((RelativeLayout) rootView, ivPosterShare,
          tvPosterShareName);
    }
    // getResourceName expands the numeric id into a package:type/entry string, ending in
    // id/ivPosterShare or id/tvPosterShareName depending on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
