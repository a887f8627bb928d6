/*
 * Inflates a small item layout whose FrameLayout root holds one TextView, and binds both into
 * final fields. inflate always delegates to bind. bind requires the itemView child and throws a
 * NullPointerException with its resource name when it is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class SelectstatusItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemView;

  /**
   * Holds the same object as rootView, so both fields point at the root.
   */
  @NonNull
  public final FrameLayout policybaseSortandstateviewState;

  public SelectstatusItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemView,
      @NonNull FrameLayout policybaseSortandstateviewState) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.policybaseSortandstateviewState = policybaseSortandstateviewState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectstatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectstatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching is done by hand so that both cases
    // share one bind path.
    View root = inflater.inflate(R.layout.selectstatus_item, parent, false);
    // A parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectstatusItemBinding bind(@NonNull View rootView) {
    TextView itemView = ViewBindings.findChildViewById(rootView, R.id.itemView);
    if (itemView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself is the state view.
    FrameLayout policybaseSortandstateviewState = (FrameLayout) rootView;

    // Both root casts come after the itemView check. A missing child is therefore reported before
    // a root of the wrong type raises ClassCastException.
    return new SelectstatusItemBinding((FrameLayout) rootView, itemView,
        policybaseSortandstateviewState);
  }
}
