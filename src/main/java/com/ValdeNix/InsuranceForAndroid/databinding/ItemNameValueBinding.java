/*
 * Binds the item_name_value layout's inner container and its two text views into one holder.
 * Callers reach it through inflate, which creates the views and passes the root on, or through
 * bind for an existing root. bind resolves the children by ID and refuses to build a holder when
 * any of them is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemNameValueBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A RelativeLayout nested within rootView; both are RelativeLayouts, but only rootView is
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relativeRelative;

  @NonNull
  public final TextView textViewOrderName;

  @NonNull
  public final TextView textViewOrderValue;

  public ItemNameValueBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeRelative, @NonNull TextView textViewOrderName,
      @NonNull TextView textViewOrderValue) {
    this.rootView = rootView;
    this.relativeRelative = relativeRelative;
    this.textViewOrderName = textViewOrderName;
    this.textViewOrderValue = textViewOrderValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; adding the view is left to the flag check
    // that follows.
    View root = inflater.inflate(R.layout.item_name_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameValueBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor and lands on the error path, with id naming
    // that view.
    missingId: {
      id = R.id.relative_relative;
      RelativeLayout relativeRelative = ViewBindings.findChildViewById(rootView, id);
      if (relativeRelative == null) {
        break missingId;
      }

      id = R.id.textView_order_name;
      TextView textViewOrderName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderName == null) {
        break missingId;
      }

      id = R.id.textView_order_value;
      TextView textViewOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderValue == null) {
        break missingId;
      }

      return new ItemNameValueBinding((RelativeLayout) rootView, relativeRelative, textViewOrderName,
          textViewOrderValue);
    }
    // A root lacking textView_order_value, for example, passes the first two checks and fails here
    // with that ID's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
