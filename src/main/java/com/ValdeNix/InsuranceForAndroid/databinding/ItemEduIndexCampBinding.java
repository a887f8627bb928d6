/*
 * Gives typed, final references to the image and three text views inside the RelativeLayout root
 * of the item_edu_index_camp layout. inflate builds the tree and passes its root to bind. bind
 * resolves all four children or throws naming the first one missing, and the constructor then
 * fixes them in final fields.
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

public final class ItemEduIndexCampBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView itemIndexCampImage;

  @NonNull
  public final TextView itemIndexCampNews;

  @NonNull
  public final TextView itemIndexLecturerName;

  @NonNull
  public final TextView tvManager;

  /**
   * Assigns the views without validation; instances built this way skip bind's check that every
   * child is present.
   */
  public ItemEduIndexCampBinding(@NonNull RelativeLayout root,
      @NonNull ImageView itemIndexCampImage, @NonNull TextView itemIndexCampNews,
      @NonNull TextView itemIndexLecturerName, @NonNull TextView tvManager) {
    this.root = root;
    this.itemIndexCampImage = itemIndexCampImage;
    this.itemIndexCampNews = itemIndexCampNews;
    this.itemIndexLecturerName = itemIndexLecturerName;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEduIndexCampBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its layout_ attributes until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduIndexCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so a true attachToParent with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_edu_index_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduIndexCampBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The four lookups run in field order; id is updated before each one, so a break leaves it
    // naming the absent view.
    missingId: {
      id = R.id.itemIndexCampImage;
      ImageView itemIndexCampImage = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexCampImage == null) {
        break missingId;
      }

      id = R.id.itemIndexCampNews;
      TextView itemIndexCampNews = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexCampNews == null) {
        break missingId;
      }

      id = R.id.itemIndexLecturerName;
      TextView itemIndexLecturerName = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexLecturerName == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, otherwise ClassCastException
      // is thrown.
      return new ItemEduIndexCampBinding((RelativeLayout) rootView, itemIndexCampImage,
          itemIndexCampNews, itemIndexLecturerName, tvManager);
    }
    // Example: with all views present except tvManager, id is R.id.tvManager here, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
