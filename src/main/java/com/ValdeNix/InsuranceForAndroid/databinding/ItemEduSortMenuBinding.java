/*
 * Binds the item_edu_sort_menu layout: a LinearLayout root with a title TextView, a RecyclerView
 * and a plain View. The inflate overloads create the tree and defer to bind. bind finds the three
 * children in a fixed order and builds the holder, or throws naming the first child it could not
 * find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemEduSortMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSortList;

  @NonNull
  public final TextView sortTitle;

  /**
   * This field is typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  public ItemEduSortMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSortList, @NonNull TextView sortTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvSortList = rvSortList;
    this.sortTitle = sortTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduSortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root rather than parent, which is the view bind
    // must receive; attaching is done separately.
    View root = inflater.inflate(R.layout.item_edu_sort_menu, parent, false);
    // parent is dereferenced when this is true, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduSortMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    // Because id is updated before each lookup, a break leaves it at the child that was not found;
    // if rvSortList is absent, its name is reported even when the others are absent too.
    missingId: {
      id = R.id.rvSortList;
      RecyclerView rvSortList = ViewBindings.findChildViewById(rootView, id);
      if (rvSortList == null) {
        break missingId;
      }

      id = R.id.sortTitle;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout.
      return new ItemEduSortMenuBinding((LinearLayout) rootView, rvSortList, sortTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
