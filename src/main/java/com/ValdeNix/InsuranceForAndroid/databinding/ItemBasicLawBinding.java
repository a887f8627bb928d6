/*
 * Binds `R.layout.item_basic_law`, whose root is a `FrameLayout` holding the `TextView`
 * `tvItemVersion`. The two `inflate` overloads create the view and optionally attach it, then
 * delegate to `bind`. `bind` returns the object only after the child is found.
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

public final class ItemBasicLawBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvItemVersion;

  /**
   * Stores the references without validation. Only `bind` ensures both are non-null.
   */
  public ItemBasicLawBinding(@NonNull FrameLayout rootView, @NonNull TextView tvItemVersion) {
    this.rootView = rootView;
    this.tvItemVersion = tvItemVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicLawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicLawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basic_law, parent, false);
    // Attaching here, rather than inside `LayoutInflater.inflate`, keeps the return value the
    // inflated root. Asking the inflater to attach would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicLawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvItemVersion;
      TextView tvItemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVersion == null) {
        break missingId;
      }

      // A root that is not a `FrameLayout` makes this cast throw `ClassCastException`.
      return new ItemBasicLawBinding((FrameLayout) rootView, tvItemVersion);
    }
    // Reached only when `tvItemVersion` was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
