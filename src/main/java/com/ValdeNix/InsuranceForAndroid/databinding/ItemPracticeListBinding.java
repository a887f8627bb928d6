/*
 * Binds the views of the item_practice_list layout to typed fields so callers reach them without
 * their own lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds the image, the tag RecyclerView and the two text views under that root and passes them,
 * with the root, to the constructor. A view already inflated from this layout can go straight to
 * bind. Every path ends in bind, so a missing child always fails in the same way. The binding
 * keeps no state beyond these final references.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemPracticeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPracticeImage;

  @NonNull
  public final RecyclerView rvPracticeTag;

  @NonNull
  public final TextView tvPracticeDesc;

  @NonNull
  public final TextView tvPracticeTitle;

  /**
   * Stores references only and checks nothing; bind is the path that guarantees every argument was
   * actually found under the root.
   */
  public ItemPracticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPracticeImage, @NonNull RecyclerView rvPracticeTag,
      @NonNull TextView tvPracticeDesc, @NonNull TextView tvPracticeTitle) {
    this.rootView = rootView;
    this.ivPracticeImage = ivPracticeImage;
    this.rvPracticeTag = rvPracticeTag;
    this.tvPracticeDesc = tvPracticeDesc;
    this.tvPracticeTitle = tvPracticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, while a non-null parent still supplies
    // layout params; attaching is left to the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_practice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the first missing
    // view; the four checks run in this fixed order and stop at the first failure.
    missingId: {
      id = R.id.ivPracticeImage;
      ImageView ivPracticeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPracticeImage == null) {
        break missingId;
      }

      id = R.id.rvPracticeTag;
      RecyclerView rvPracticeTag = ViewBindings.findChildViewById(rootView, id);
      if (rvPracticeTag == null) {
        break missingId;
      }

      id = R.id.tvPracticeDesc;
      TextView tvPracticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDesc == null) {
        break missingId;
      }

      id = R.id.tvPracticeTitle;
      TextView tvPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ItemPracticeListBinding((ConstraintLayout) rootView, ivPracticeImage,
          rvPracticeTag, tvPracticeDesc, tvPracticeTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // says which view was absent, e.g. a layout lacking tvPracticeDesc names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
