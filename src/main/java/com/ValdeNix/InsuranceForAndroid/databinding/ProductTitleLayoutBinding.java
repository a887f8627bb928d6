/*
 * Holds typed references to the views of the product_title_layout layout, so callers can reach the
 * search text, title bar and right-hand image without repeated lookups. Either inflate builds the
 * view tree and passes it to bind, or a caller hands bind a tree that already exists. bind finds
 * each required child by id and builds an immutable holder, or throws if one is absent. getRoot
 * returns the outer LinearLayout, which the caller places on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ProductTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView editTextSearch;

  @NonNull
  public final RelativeLayout relativeContentTitle;

  @NonNull
  public final ImageView titleRight1;

  public ProductTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTextSearch, @NonNull RelativeLayout relativeContentTitle,
      @NonNull ImageView titleRight1) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.relativeContentTitle = relativeContentTitle;
    this.titleRight1 = titleRight1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are ignored until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it always returns the layout's own root rather than
    // the parent. The parent only supplies LayoutParams, and attaching happens below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing view. Views are
    // checked in this order: if both relative_content_title and titleRight1 are absent, only
    // relative_content_title is reported.
    missingId: {
      id = R.id.editText_search;
      TextView editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.relative_content_title;
      RelativeLayout relativeContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeContentTitle == null) {
        break missingId;
      }

      id = R.id.titleRight1;
      ImageView titleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (titleRight1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ProductTitleLayoutBinding((LinearLayout) rootView, editTextSearch,
          relativeContentTitle, titleRight1);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
