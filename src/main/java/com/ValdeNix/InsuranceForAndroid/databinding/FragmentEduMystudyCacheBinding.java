/*
 * Turns the fragment_edu_mystudy_cache layout into a holder for a title bar, an XRecyclerView, a
 * clear-cache text view and a page-state view, under a RelativeLayout root. Callers get an
 * instance either from inflate, which inflates detached and may add the root to a parent, or from
 * bind on a root they already have. bind checks the four children in declaration order and stops
 * at the first missing one, throwing a NullPointerException that names it. Every field is final
 * and non-null once construction succeeds.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentEduMystudyCacheBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar cacheTitle;

  @NonNull
  public final XRecyclerView myStudyCacheRecyclerView;

  /**
   * A plain TextView. Any click handling for it must be set by the code that owns this binding.
   */
  @NonNull
  public final TextView myStudyClearCache;

  @NonNull
  public final PageStateView pageStateView;

  public FragmentEduMystudyCacheBinding(@NonNull RelativeLayout rootView,
      @NonNull EduTitleBar cacheTitle, @NonNull XRecyclerView myStudyCacheRecyclerView,
      @NonNull TextView myStudyClearCache, @NonNull PageStateView pageStateView) {
    this.rootView = rootView;
    this.cacheTitle = cacheTitle;
    this.myStudyCacheRecyclerView = myStudyCacheRecyclerView;
    this.myStudyClearCache = myStudyClearCache;
    this.pageStateView = pageStateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than View, so callers can use its layout API without
    // a cast.
    return rootView;
  }

  @NonNull
  public static FragmentEduMystudyCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduMystudyCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true the root is added at
    // the end of parent's children by addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_edu_mystudy_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduMystudyCacheBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups share this labelled block. For example, if cacheTitle and
    // myStudyCacheRecyclerView exist but myStudyClearCache does not, id is R.id.myStudyClearCache
    // at the break and that name is reported.
    missingId: {
      id = R.id.cacheTitle;
      EduTitleBar cacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (cacheTitle == null) {
        break missingId;
      }

      id = R.id.myStudyCacheRecyclerView;
      XRecyclerView myStudyCacheRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myStudyCacheRecyclerView == null) {
        break missingId;
      }

      id = R.id.myStudyClearCache;
      // findChildViewById searches beneath rootView, so the text view may sit at any depth under
      // the root.
      TextView myStudyClearCache = ViewBindings.findChildViewById(rootView, id);
      if (myStudyClearCache == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast needs the layout's root to be a
      // RelativeLayout, or a ClassCastException is thrown here.
      return new FragmentEduMystudyCacheBinding((RelativeLayout) rootView, cacheTitle,
          myStudyCacheRecyclerView, myStudyClearCache, pageStateView);
    }
    // The exception path is reached only through a break, so id never holds an ID that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
