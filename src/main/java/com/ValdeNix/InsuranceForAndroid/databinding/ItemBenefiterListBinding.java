/*
 * Binds `R.layout.item_benefiter_list`, a `LinearLayout` root holding one
 * `LinearLayoutForListView` child named `listViewBenefiterLista`. Every `inflate` path ends in
 * `bind`, which looks the child up by id once. `bind` then exposes it as a typed field, or throws
 * a `NullPointerException` naming the id if the child is absent.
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

public final class ItemBenefiterListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the project's own view class, so callers reach its methods directly.
   */
  @NonNull
  public final LinearLayoutForListView listViewBenefiterLista;

  public ItemBenefiterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutForListView listViewBenefiterLista) {
    this.rootView = rootView;
    this.listViewBenefiterLista = listViewBenefiterLista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefiterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefiterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_benefiter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefiterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView_benefiter_lista;
      // `findChildViewById` is generic, so the assignment casts its result. A view with this id
      // that is not a `LinearLayoutForListView` throws `ClassCastException` here rather than
      // reaching the null check.
      LinearLayoutForListView listViewBenefiterLista = ViewBindings.findChildViewById(rootView, id);
      if (listViewBenefiterLista == null) {
        break missingId;
      }

      // Requires the inflated root to be a `LinearLayout`, or the cast throws.
      return new ItemBenefiterListBinding((LinearLayout) rootView, listViewBenefiterLista);
    }
    // This path runs only when the single lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
