/*
 * Binds the activity_greet_my_draft layout, whose RelativeLayout root holds a title bar, a page
 * state view, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and hands its root
 * to bind. bind looks up the four child views in order and either returns a binding of final
 * references or throws a NullPointerException naming the first absent id.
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
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGreetMyDraftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar greetDraftTitle;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView recyclerGreetList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the arguments without checks. The parameter order must match bind's return call, since
   * the views are passed by position.
   */
  public ActivityGreetMyDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar greetDraftTitle, @NonNull PageStateView pageStateView,
      @NonNull RecyclerView recyclerGreetList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.greetDraftTitle = greetDraftTitle;
    this.pageStateView = pageStateView;
    this.recyclerGreetList = recyclerGreetList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; bind always receives the inflated root, never
    // parent.
    View root = inflater.inflate(R.layout.activity_greet_my_draft, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetMyDraftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.greetDraftTitle;
      NormalTitleBar greetDraftTitle = ViewBindings.findChildViewById(rootView, id);
      if (greetDraftTitle == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.recyclerGreetList;
      RecyclerView recyclerGreetList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGreetList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root type fails here even when
      // all four ids are present.
      return new ActivityGreetMyDraftBinding((RelativeLayout) rootView, greetDraftTitle,
          pageStateView, recyclerGreetList, refreshLayout);
    }
    // Example: a tree lacking only refreshLayout breaks at the fourth lookup, so the message ends
    // in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
