/*
 * Binds the item_edu_sort layout, a LinearLayout root holding one TextView. The inflate overloads
 * build the tree and pass its root to bind. bind either wraps the root and its TextView in an
 * immutable holder or throws with the name of the missing id.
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

public final class ItemEduSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewMenuItem;

  public ItemEduSortBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewMenuItem) {
    this.rootView = rootView;
    this.textViewMenuItem = textViewMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout params unresolved and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root for bind; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_edu_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduSortBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.textViewMenuItem;
      TextView textViewMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewMenuItem == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException.
      return new ItemEduSortBinding((LinearLayout) rootView, textViewMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
