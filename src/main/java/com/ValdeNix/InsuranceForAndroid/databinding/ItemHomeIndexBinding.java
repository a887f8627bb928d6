/*
 * Binds the item_home_index layout for a home list item: a card with first and second posters, a
 * recommend tag, a shelves image, product description and button rows, a tag RecyclerView, two
 * divider views and price, discount, date, name and share texts. inflate produces the view tree
 * and bind resolves sixteen children by id in a fixed order. The first failure ends the search and
 * throws with that child's resource name. Only a fully resolved tree reaches the constructor, and
 * the root is a RelativeLayout distinct from the cvRootLayout card inside it.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemHomeIndexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A child card found by id, not the root; getRoot returns the enclosing RelativeLayout.
   */
  @NonNull
  public final CardView cvRootLayout;

  /**
   * Typed as plain View, so whatever widget class sits at this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View firstVLine;

  @NonNull
  public final ImageView ivFirstPoster;

  @NonNull
  public final ImageView ivFirstRecommendTag;

  @NonNull
  public final ImageView ivSecPoster;

  @NonNull
  public final ImageView ivShelves;

  @NonNull
  public final LinearLayout llProductDesc;

  @NonNull
  public final RelativeLayout llTypeSecond;

  @NonNull
  public final LinearLayout rlButtons;

  /**
   * Only the reference is bound; no adapter or layout manager is set here, so the caller must
   * supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvSecTag;

  @NonNull
  public final View secVLine;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecData;

  @NonNull
  public final TextView tvSecName;

  @NonNull
  public final TextView tvSecShare;

  /**
   * Stores references only; every argument must come from the same inflated tree for the fields to
   * describe one item.
   */
  public ItemHomeIndexBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvRootLayout,
      @NonNull View firstVLine, @NonNull ImageView ivFirstPoster,
      @NonNull ImageView ivFirstRecommendTag, @NonNull ImageView ivSecPoster,
      @NonNull ImageView ivShelves, @NonNull LinearLayout llProductDesc,
      @NonNull RelativeLayout llTypeSecond, @NonNull LinearLayout rlButtons,
      @NonNull RecyclerView rvSecTag, @NonNull View secVLine, @NonNull TextView tvDiscount,
      @NonNull TextView tvPrice, @NonNull TextView tvSecData, @NonNull TextView tvSecName,
      @NonNull TextView tvSecShare) {
    this.rootView = rootView;
    this.cvRootLayout = cvRootLayout;
    this.firstVLine = firstVLine;
    this.ivFirstPoster = ivFirstPoster;
    this.ivFirstRecommendTag = ivFirstRecommendTag;
    this.ivSecPoster = ivSecPoster;
    this.ivShelves = ivShelves;
    this.llProductDesc = llProductDesc;
    this.llTypeSecond = llTypeSecond;
    this.rlButtons = rlButtons;
    this.rvSecTag = rvSecTag;
    this.secVLine = secVLine;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvSecData = tvSecData;
    this.tvSecName = tvSecName;
    this.tvSecShare = tvSecShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that container
    // without attaching it; the manual addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_home_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIndexBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // id always holds the most recent lookup target, so after a break it identifies exactly the
    // child that was absent, such as R.id.rvSecTag if only the tag list is missing.
    missingId: {
      id = R.id.cvRootLayout;
      CardView cvRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvRootLayout == null) {
        break missingId;
      }

      id = R.id.firstVLine;
      View firstVLine = ViewBindings.findChildViewById(rootView, id);
      if (firstVLine == null) {
        break missingId;
      }

      id = R.id.ivFirstPoster;
      ImageView ivFirstPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPoster == null) {
        break missingId;
      }

      id = R.id.ivFirstRecommendTag;
      ImageView ivFirstRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRecommendTag == null) {
        break missingId;
      }

      id = R.id.ivSecPoster;
      ImageView ivSecPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSecPoster == null) {
        break missingId;
      }

      id = R.id.ivShelves;
      ImageView ivShelves = ViewBindings.findChildViewById(rootView, id);
      if (ivShelves == null) {
        break missingId;
      }

      id = R.id.llProductDesc;
      // findChildViewById is generic, so the result is cast to the declared field type on
      // assignment; a view of another class at this id throws ClassCastException instead of being
      // reported as missing.
      LinearLayout llProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (llProductDesc == null) {
        break missingId;
      }

      id = R.id.llTypeSecond;
      RelativeLayout llTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (llTypeSecond == null) {
        break missingId;
      }

      id = R.id.rlButtons;
      LinearLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.rvSecTag;
      RecyclerView rvSecTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSecTag == null) {
        break missingId;
      }

      id = R.id.secVLine;
      View secVLine = ViewBindings.findChildViewById(rootView, id);
      if (secVLine == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSecData;
      TextView tvSecData = ViewBindings.findChildViewById(rootView, id);
      if (tvSecData == null) {
        break missingId;
      }

      id = R.id.tvSecName;
      TextView tvSecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecName == null) {
        break missingId;
      }

      id = R.id.tvSecShare;
      TextView tvSecShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSecShare == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all sixteen children are found, so a wrong
      // root type fails here rather than earlier.
      return new ItemHomeIndexBinding((RelativeLayout) rootView, cvRootLayout, firstVLine,
          ivFirstPoster, ivFirstRecommendTag, ivSecPoster, ivShelves, llProductDesc, llTypeSecond,
          rlButtons, rvSecTag, secVLine, tvDiscount, tvPrice, tvSecData, tvSecName, tvSecShare);
    }
    // Turns the failing numeric id into a readable package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
