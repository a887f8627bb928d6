/*
 * Binds the activity_practice_search layout, giving callers typed access to pageStateView,
 * recyclerNotesList, refreshLayout and titleSearchBar. inflate creates the tree, bind resolves
 * each of the four views by id below the RelativeLayout root, and the constructor stores them only
 * when all are found. A missing view stops bind with an exception naming that view's resource.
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
import com.ValdeNix.InsuranceForAndroid.view.titlebar.TitleSearchBar;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPracticeSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView recyclerNotesList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleSearchBar titleSearchBar;

  /**
   * Stores the references without checks; only bind ensures that each one was found.
   */
  public ActivityPracticeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView recyclerNotesList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleSearchBar titleSearchBar) {
    this.rootLayout = rootView;
    this.pageStateView = pageStateView;
    this.recyclerNotesList = recyclerNotesList;
    this.refreshLayout = refreshLayout;
    this.titleSearchBar = titleSearchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPracticeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and adding the root afterwards keeps layout params from parent
   * while handing bind the layout's own root. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityPracticeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practice_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeSearchBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Lookups run pageStateView, recyclerNotesList, refreshLayout, titleSearchBar in that order.
    // id always holds the last id tried, which is the missing one when the block is left by break.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.recyclerNotesList;
      RecyclerView recyclerNotesList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotesList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The assignment casts the found view to SmartRefreshLayout, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleSearchBar;
      TitleSearchBar titleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding any other root throws
      // ClassCastException.
      return new ActivityPracticeSearchBinding((RelativeLayout) rootView, pageStateView,
          recyclerNotesList, refreshLayout, titleSearchBar);
    }
    // For example, without titleSearchBar, id is R.id.titleSearchBar here and the message ends in
    // id/titleSearchBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
