/*
 * Binds the item_cardlistdetail_info layout, a LinearLayout root with two TextViews found by id.
 * The inflate overloads build the layout and call bind, which looks up textView_buies_one and then
 * textView_buies_two. The binding is constructed only when both exist; otherwise bind throws,
 * naming the first one missing.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCardlistdetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewBuiesOne;

  @NonNull
  public final TextView textViewBuiesTwo;

  /**
   * Assigns the views without checks. Going through bind is what ensures they are non-null and
   * belong to the same tree.
   */
  public ItemCardlistdetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewBuiesOne, @NonNull TextView textViewBuiesTwo) {
    this.rootView = rootView;
    this.textViewBuiesOne = textViewBuiesOne;
    this.textViewBuiesTwo = textViewBuiesTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardlistdetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardlistdetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cardlistdetail_info, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardlistdetailInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.textView_buies_one;
      TextView textViewBuiesOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuiesOne == null) {
        break missingId;
      }

      id = R.id.textView_buies_two;
      TextView textViewBuiesTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuiesTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCardlistdetailInfoBinding((LinearLayout) rootView, textViewBuiesOne,
          textViewBuiesTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
