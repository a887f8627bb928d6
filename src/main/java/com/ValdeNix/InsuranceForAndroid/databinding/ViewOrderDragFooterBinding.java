/*
 * Gives typed access to view_order_drag_footer: a FrameLayout root holding one TextView,
 * tvDragFooterConfirm. inflate creates the layout and hands its root to bind. bind returns an
 * instance only when that TextView is found and otherwise throws, naming its ID.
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

public final class ViewOrderDragFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDragFooterConfirm;

  public ViewOrderDragFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDragFooterConfirm) {
    this.rootView = rootView;
    this.tvDragFooterConfirm = tvDragFooterConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDragFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached footer with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDragFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value for bind. A true attachToParent then calls
    // addView on parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.view_order_drag_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDragFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDragFooterConfirm;
      TextView tvDragFooterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDragFooterConfirm == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout, as in this layout.
      return new ViewOrderDragFooterBinding((FrameLayout) rootView, tvDragFooterConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
