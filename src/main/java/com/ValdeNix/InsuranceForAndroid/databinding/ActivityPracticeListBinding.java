/*
 * Binds the practice-list layout. `inflate` builds `R.layout.activity_practice_list` and passes
 * its root to `bind`. `bind` requires four children: a page state view, a title bar, a
 * `SmartRefreshLayout` and a `RecyclerView`. It stores them with the root in final fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.title.CustomTitleBar;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPracticeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final CustomTitleBar practiceTitle;

  /**
   * From the `SmartRefreshLayout` library. The binding only finds it, so callers attach refresh
   * and load-more listeners.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPracticeList;

  public ActivityPracticeListBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull CustomTitleBar practiceTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPracticeList) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.practiceTitle = practiceTitle;
    this.refreshLayout = refreshLayout;
    this.rvPracticeList = rvPracticeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with `attachToRoot` false so `bind` receives the layout root. When `attachToParent`
    // is true, `parent` must be non-null for the `addView` below.
    View root = inflater.inflate(R.layout.activity_practice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The first absent child ends the block with `id` naming it. If `refreshLayout` is missing,
    // `rvPracticeList` is never checked.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.practiceTitle;
      CustomTitleBar practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvPracticeList;
      RecyclerView rvPracticeList = ViewBindings.findChildViewById(rootView, id);
      if (rvPracticeList == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed. The cast throws `ClassCastException` if the
      // layout's root is not a `RelativeLayout`.
      return new ActivityPracticeListBinding((RelativeLayout) rootView, pageStateView,
          practiceTitle, refreshLayout, rvPracticeList);
    }
    // `getResourceName` converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
