/*
 * Wraps the item_makegreetingcard layout, whose only bound view is its LinearLayout root, so bind
 * does no child lookups and only checks and casts the root.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemMakegreetingcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemMakegreetingcardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakegreetingcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakegreetingcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens explicitly below; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_makegreetingcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakegreetingcardBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root by name before the cast runs; a non-null root that is
    // not a LinearLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMakegreetingcardBinding((LinearLayout) rootView);
  }
}
