/*
 * Binds the fragment_edu_live_answer layout, whose root is a FrameLayout, and exposes its page
 * state view and a plain RecyclerView as final fields. Both inflate overloads end in bind, which
 * returns a binding only when both children are found.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;

public final class FragmentEduLiveAnswerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView rvLiveAnswerList;

  public FragmentEduLiveAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView rvLiveAnswerList) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.rvLiveAnswerList = rvLiveAnswerList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduLiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduLiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. Attaching goes through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edu_live_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduLiveAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null, the break leaves the
    // failing id available for the error message below.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = (PageStateView) ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvLiveAnswerList;
      RecyclerView rvLiveAnswerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLiveAnswerList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the RelativeLayout roots of the other bindings, so
      // passing any other root type throws ClassCastException.
      return new FragmentEduLiveAnswerBinding((FrameLayout) rootView, pageStateView,
          rvLiveAnswerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
