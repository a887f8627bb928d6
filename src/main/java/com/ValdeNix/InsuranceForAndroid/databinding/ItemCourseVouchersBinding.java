/*
 * Inflates the item_course_vouchers layout and wraps its RelativeLayout root, the only view this
 * binding exposes. inflate builds the tree and hands it to bind, which does no child lookups and
 * so can only fail on a null or wrongly typed root.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCourseVouchersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ItemCourseVouchersBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseVouchersBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only failure bind reports by message.
    // A root that is not a RelativeLayout still fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCourseVouchersBinding((RelativeLayout) rootView);
  }
}
