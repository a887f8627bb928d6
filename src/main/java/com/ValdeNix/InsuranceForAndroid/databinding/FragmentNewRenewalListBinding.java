/*
 * Holds direct references to the views of the fragment_new_renewal_list layout, so callers do not
 * repeat id lookups. Callers either use inflate, which builds the view tree and hands it to bind,
 * or call bind on a view that is already inflated. bind resolves every required child in a fixed
 * order and throws on the first one it cannot find, so a returned instance always has all fields
 * set. The root LinearLayout is stored twice, as rootView and as activityNewRenewal.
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
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentNewRenewalListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view once and passes it for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout activityNewRenewal;

  @NonNull
  public final LinearLayout llSortPie;

  @NonNull
  public final LinearLayout llSortTop;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final TextView tvDateSort;

  @NonNull
  public final TextView tvDateSortPie;

  @NonNull
  public final TextView tvOrderSort;

  @NonNull
  public final TextView tvStatusSort;

  @NonNull
  public final XRecyclerView weiList;

  public FragmentNewRenewalListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewRenewal, @NonNull LinearLayout llSortPie,
      @NonNull LinearLayout llSortTop, @NonNull PageStateView pageStateView,
      @NonNull TextView tvDateSort, @NonNull TextView tvDateSortPie, @NonNull TextView tvOrderSort,
      @NonNull TextView tvStatusSort, @NonNull XRecyclerView weiList) {
    this.rootView = rootView;
    this.activityNewRenewal = activityNewRenewal;
    this.llSortPie = llSortPie;
    this.llSortTop = llSortTop;
    this.pageStateView = pageStateView;
    this.tvDateSort = tvDateSort;
    this.tvDateSortPie = tvDateSortPie;
    this.tvOrderSort = tvOrderSort;
    this.tvStatusSort = tvStatusSort;
    this.weiList = weiList;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no LayoutParams until the
   * view is added to a container.
   */
  @NonNull
  public static FragmentNewRenewalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRenewalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, because the inflater's own attach would return
    // the parent instead of the inflated root that bind needs. The parent is still passed so the
    // root's layout attributes become LayoutParams.
    View root = inflater.inflate(R.layout.fragment_new_renewal_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRenewalListBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    LinearLayout activityNewRenewal = (LinearLayout) rootView;

    // Each lookup stores its id here first, so after a break id names the first missing view in
    // lookup order.
    int id;
    // Any missing child breaks out to the error path below, and only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.ll_sort_pie;
      // Searches rootView's descendants and yields null when no view has this id.
      LinearLayout llSortPie = ViewBindings.findChildViewById(rootView, id);
      if (llSortPie == null) {
        break missingId;
      }

      id = R.id.ll_sort_top;
      LinearLayout llSortTop = ViewBindings.findChildViewById(rootView, id);
      if (llSortTop == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.tv_date_sort;
      TextView tvDateSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSort == null) {
        break missingId;
      }

      id = R.id.tv_date_sort_pie;
      TextView tvDateSortPie = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSortPie == null) {
        break missingId;
      }

      id = R.id.tv_order_sort;
      TextView tvOrderSort = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSort == null) {
        break missingId;
      }

      id = R.id.tv_status_sort;
      TextView tvStatusSort = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSort == null) {
        break missingId;
      }

      id = R.id.wei_list;
      // Bound here as an XRecyclerView, while the same wei_list id is an XListView in
      // FragmentRecommendBinding.
      XRecyclerView weiList = ViewBindings.findChildViewById(rootView, id);
      if (weiList == null) {
        break missingId;
      }

      return new FragmentNewRenewalListBinding((LinearLayout) rootView, activityNewRenewal,
          llSortPie, llSortTop, pageStateView, tvDateSort, tvDateSortPie, tvOrderSort,
          tvStatusSort, weiList);
    }
    // Turns the numeric id into its resource name, for example one ending in id/ll_sort_pie, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
