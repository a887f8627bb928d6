/*
 * Binds the item_greet_index_menu layout, whose root LinearLayout holds a single menu-name
 * TextView. inflate builds the tree and bind checks for that child, throwing with its resource
 * name if it is absent.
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

public final class ItemGreetIndexMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvMenuName;

  public ItemGreetIndexMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetIndexMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetIndexMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size layout params; with attachToParent true, parent must
    // be non-null because it is added to by hand.
    View root = inflater.inflate(R.layout.item_greet_index_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetIndexMenuBinding bind(@NonNull View rootView) {
    // A missing required child ends the block and its resource name is reported.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before the child lookup runs.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // Reached only when tvMenuName was found, so both fields are non-null.
      return new ItemGreetIndexMenuBinding((LinearLayout) rootView, itemView, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
