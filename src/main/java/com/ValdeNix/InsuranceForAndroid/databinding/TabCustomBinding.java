/*
 * Wraps the tab_custom layout, whose only view is a TextView root; that root is exposed both as
 * rootView and as tvTabText, which are the same object.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValdeNix.InsuranceForAndroid.R;

public final class TabCustomBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTabText;

  public TabCustomBinding(@NonNull TextView rootView, @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCustomBinding bind(@NonNull View rootView) {
    // With no child lookups that could report a missing id, a null root is rejected explicitly
    // here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root itself is the text view, so a root of any other type fails
    // this cast with ClassCastException.
    TextView tvTabText = (TextView) rootView;

    return new TabCustomBinding((TextView) rootView, tvTabText);
  }
}
