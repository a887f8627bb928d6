/*
 * Wraps the edu_header_mystudy_buy_camp layout, whose root FrameLayout is the only bound view:
 * inflate builds the tree and optionally attaches it, and bind wraps the root.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValdeNix.InsuranceForAndroid.R;

public final class EduHeaderMystudyBuyCampBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EduHeaderMystudyBuyCampBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EduHeaderMystudyBuyCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EduHeaderMystudyBuyCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edu_header_mystudy_buy_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EduHeaderMystudyBuyCampBinding bind(@NonNull View rootView) {
    // There are no children to look up, so nothing else touches rootView before the cast. Casting
    // null succeeds, so without this check a binding with a null root could be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EduHeaderMystudyBuyCampBinding((FrameLayout) rootView);
  }
}
