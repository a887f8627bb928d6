/*
 * Holds the views of a discount item: a FrameLayout root, three plain line views, and two text
 * views for a rate and its text. inflate builds the layout and hands its root to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when all five are found. The
 * fields are final, so a binding keeps the views it found when it was created.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * A view binding class for the layout {@code item_index_discount.xml}. This class has access to
 * the layout's information such as its views, along with a reference to the root.
 */
public final class ItemIndexDiscountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvDiscountText;

  public ItemIndexDiscountBinding(@NonNull FrameLayout root, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView tvDiscountRate,
      @NonNull TextView tvDiscountText) {
    this.root = root;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvDiscountRate = tvDiscountRate;
    this.tvDiscountText = tvDiscountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIndexDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and it gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs, while parent still
    // supplies layout params. Attaching happens by hand below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexDiscountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.line1;
      // findChildViewById searches the views under rootView, not rootView itself.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvDiscountText;
      TextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemIndexDiscountBinding((FrameLayout) rootView, line1, line2, line3,
          tvDiscountRate, tvDiscountText);
    }
    // getResourceName turns the id into a "package:id/name" string. For example, if tvDiscountRate
    // is missing, the message ends in ":id/tvDiscountRate", and line1 to line3 are known to be
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
