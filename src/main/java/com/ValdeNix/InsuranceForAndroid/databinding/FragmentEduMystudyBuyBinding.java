/*
 * Links the fragment_edu_mystudy_buy layout to a final holder with an XRecyclerView and a
 * page-state view. Control always runs from inflate to bind. bind looks up the recycler first and
 * the page-state view second, and only builds the holder when both exist. Otherwise it throws,
 * naming the ID it could not find. The holder keeps no state beyond these references.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentEduMystudyBuyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final XRecyclerView myStudyBuyRecycler;

  @NonNull
  public final PageStateView pageStateView;

  public FragmentEduMystudyBuyBinding(@NonNull FrameLayout rootView,
      @NonNull XRecyclerView myStudyBuyRecycler, @NonNull PageStateView pageStateView) {
    this.rootView = rootView;
    this.myStudyBuyRecycler = myStudyBuyRecycler;
    this.pageStateView = pageStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduMystudyBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduMystudyBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params are resolved. The view is never attached by
    // the inflater, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_edu_mystudy_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduMystudyBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labelled block with id still set to the failed lookup. The return is
    // skipped and the exception built below reports that exact resource name.
    missingId: {
      id = R.id.myStudyBuyRecycler;
      XRecyclerView myStudyBuyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myStudyBuyRecycler == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast to FrameLayout, so the
      // layout's root must be of that type.
      return new FragmentEduMystudyBuyBinding((FrameLayout) rootView, myStudyBuyRecycler,
          pageStateView);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // package:id/pageStateView, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
