/*
 * Gives typed access to the views of the R.layout.activity_order_drag_sort screen: the
 * RelativeLayout root plus a RightTextTitleBar, a RelativeLayout, a RecyclerView and two
 * TextViews. inflate builds the tree and passes its root to bind. bind finds the five children by
 * ID in field order and passes them to the constructor. The first one missing raises a
 * NullPointerException naming its ID, so a returned binding always has all six references set.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.title.RightTextTitleBar;

public final class ActivityOrderDragSortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RightTextTitleBar orderDragTabSortTitle;

  @NonNull
  public final RelativeLayout rlPrompt;

  @NonNull
  public final RecyclerView rvOrderTabSort;

  @NonNull
  public final TextView tvDragPrompt;

  @NonNull
  public final TextView tvPrompt;

  public ActivityOrderDragSortBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RightTextTitleBar orderDragTabSortTitle, @NonNull RelativeLayout rlPrompt,
      @NonNull RecyclerView rvOrderTabSort, @NonNull TextView tvDragPrompt,
      @NonNull TextView tvPrompt) {
    this.rootLayout = rootLayout;
    this.orderDragTabSortTitle = orderDragTabSortTitle;
    this.rlPrompt = rlPrompt;
    this.rvOrderTabSort = rvOrderTabSort;
    this.tvDragPrompt = tvDragPrompt;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityOrderDragSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDragSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, which bind expects.
    // Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_drag_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. On failure, the inflated tree is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDragSortBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor and leaves id holding the ID that was
    // not found.
    missingId: {
      // Only the first missing view is reported. For example, if orderDragTabSortTitle and
      // tvPrompt are both absent, the message names orderDragTabSortTitle, since it is checked
      // first.
      id = R.id.orderDragTabSortTitle;
      // The result is cast to RightTextTitleBar, so another view class under this ID throws
      // ClassCastException instead of breaking out.
      RightTextTitleBar orderDragTabSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDragTabSortTitle == null) {
        break missingId;
      }

      id = R.id.rlPrompt;
      RelativeLayout rlPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rlPrompt == null) {
        break missingId;
      }

      id = R.id.rvOrderTabSort;
      RecyclerView rvOrderTabSort = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderTabSort == null) {
        break missingId;
      }

      id = R.id.tvDragPrompt;
      TextView tvDragPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDragPrompt == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView must be a RelativeLayout, or the
      // cast throws.
      return new ActivityOrderDragSortBinding((RelativeLayout) rootView, orderDragTabSortTitle,
          rlPrompt, rvOrderTabSort, tvDragPrompt, tvPrompt);
    }
    // Resolves the failed ID to its full resource name for the message. An ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
