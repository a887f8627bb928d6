/*
 * Binds the item_insured_list layout to typed fields: a LinearLayout root holding a divider and
 * two LinearLayoutForListView containers. inflate builds the tree and calls bind. bind finds the
 * three children by id and either returns a complete binding or throws, naming the first one it
 * could not find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForListView;

public final class ItemInsuredListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * 分割线
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final LinearLayoutForListView listViewInsuredA;

  @NonNull
  public final LinearLayoutForListView listViewShouyiB;

  public ItemInsuredListBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
      @NonNull LinearLayoutForListView listViewInsuredA,
      @NonNull LinearLayoutForListView listViewShouyiB) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.listViewInsuredA = listViewInsuredA;
    this.listViewShouyiB = listViewShouyiB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root has no parent to generate layout params from and
   * is returned detached.
   */
  @NonNull
  public static ItemInsuredListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuredListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insured_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuredListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Lookups run divide_line, listView_insured_a, then listView_shouyi_b. With the divider
    // present and both lists missing, only listView_insured_a appears in the exception message.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.listView_insured_a;
      LinearLayoutForListView listViewInsuredA = ViewBindings.findChildViewById(rootView, id);
      if (listViewInsuredA == null) {
        break missingId;
      }

      id = R.id.listView_shouyi_b;
      LinearLayoutForListView listViewShouyiB = ViewBindings.findChildViewById(rootView, id);
      if (listViewShouyiB == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, which throws ClassCastException if the view passed to
      // bind has any other type.
      return new ItemInsuredListBinding((LinearLayout) rootView, divideLine, listViewInsuredA,
          listViewShouyiB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
