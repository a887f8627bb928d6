/*
 * Holds typed references to the five views with ids in the activity_edu_index layout, whose root
 * is a ConstraintLayout. inflate builds the tree and passes its root to bind. bind resolves each
 * id in turn, then either returns a complete binding or throws naming the first id it could not
 * find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.TitleSearchBar;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEduIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ClassicsFooter loadMoreView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleSearchBar titleSearchBar;

  public ActivityEduIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ClassicsFooter loadMoreView,
      @NonNull PageStateView pageStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleSearchBar titleSearchBar) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.loadMoreView = loadMoreView;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.titleSearchBar = titleSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the three-argument inflate above, attach is always false so that bind gets the
    // layout's own root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_edu_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Falling out of this block happens only through a break, so the code after it runs only for a
    // missing view.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The footer and refreshLayout are found as separate views by id; the binding does not
      // connect them to each other.
      id = R.id.loadMoreView;
      ClassicsFooter loadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreView == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      // Bound to the baselibrary PageStateView, not the consortium one used by the bar binding.
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleSearchBar;
      TitleSearchBar titleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, even
      // though all five lookups succeeded.
      return new ActivityEduIndexBinding((ConstraintLayout) rootView, llContent, loadMoreView,
          pageStateView, refreshLayout, titleSearchBar);
    }
    // Example: if only titleSearchBar is missing, id is R.id.titleSearchBar, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
