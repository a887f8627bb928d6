/*
 * Gives typed access to the fragment_recommend layout: an ImageView ivEmpty and an XListView
 * weiList under a RelativeLayout root. inflate builds the tree and passes it to bind, which looks
 * up both children and throws if either is absent. weiList is an XListView here, while the same
 * wei_list id is bound as an XRecyclerView in FragmentNewRenewalListBinding, so the two fields are
 * not interchangeable.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xlistview.XListView;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final XListView weiList;

  public FragmentRecommendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull XListView weiList) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.weiList = weiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root is returned; passing parent still applies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id, so a break reports ivEmpty if it is missing, and weiList
    // only when ivEmpty was found.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.wei_list;
      XListView weiList = ViewBindings.findChildViewById(rootView, id);
      if (weiList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new FragmentRecommendBinding((RelativeLayout) rootView, ivEmpty, weiList);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
