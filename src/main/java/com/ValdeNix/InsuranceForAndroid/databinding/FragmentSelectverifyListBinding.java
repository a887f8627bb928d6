/*
 * Exposes the two views of a list screen, a PageStateView and an XRecyclerView, as typed final
 * fields of one object. inflate inflates the list layout and hands its root to bind. bind looks up
 * both views in order, and if either one is absent it throws with that view's resource name, so a
 * returned instance always has both references set.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentSelectverifyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final XRecyclerView rvMyAttentionList;

  public FragmentSelectverifyListBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull XRecyclerView rvMyAttentionList) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.rvMyAttentionList = rvMyAttentionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectverifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectverifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so bind always gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_selectverify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectverifyListBinding bind(@NonNull View rootView) {
    int id;
    // pageStateView is checked first, so if both views are missing the error names pageStateView.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvMyAttentionList;
      XRecyclerView rvMyAttentionList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAttentionList == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's top-level element is a
      // RelativeLayout.
      return new FragmentSelectverifyListBinding((RelativeLayout) rootView, pageStateView,
          rvMyAttentionList);
    }
    // Only reached through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
