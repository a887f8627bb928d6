/*
 * Binds a FrameLayout item that holds one TextView, tvDiscount. inflate creates the layout and
 * bind finds that child by id, throwing if it is absent, so a returned binding always has both
 * fields set.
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
 * A view binding class for the layout {@code item_index_income_tag.xml}. This class has access to
 * the layout's information such as its views, along with a reference to the root.
 */
public final class ItemIndexIncomeTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvDiscount;

  public ItemIndexIncomeTagBinding(@NonNull FrameLayout root, @NonNull TextView tvDiscount) {
    this.root = root;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIndexIncomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexIncomeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. Attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_income_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexIncomeTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDiscount;
      // Searches the views under rootView, not rootView itself, so the root's own id never matches
      // here.
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemIndexIncomeTagBinding((FrameLayout) rootView, tvDiscount);
    }
    // Reached only when the lookup failed. The id becomes its resource name, one ending in
    // ":id/tvDiscount", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
