/*
 * View binding of layout dialog_index_discount (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds dialog_index_discount: a LinearLayout root holding one RecyclerView and two TextViews.
 * Nothing here sets an adapter or layout manager on rvDiscountGrid; only the references are
 * stored.
 */
public final class DialogIndexDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDiscountGrid;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvIKnow;

  private DialogIndexDiscountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDiscountGrid, @NonNull TextView tvDiscountTitle, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.rvDiscountGrid = rvDiscountGrid;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ size attributes are ignored
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndexDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the call returns the layout root; attaching,
    // when requested, happens through addView.
    View root = inflater.inflate(R.layout.dialog_index_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexDiscountBinding bind(@NonNull View rootView) {
    // findChildViewById is generic, so each result is cast to the type of the local it is assigned
    // to; a view at R.id.rvDiscountGrid that is not a RecyclerView would throw ClassCastException,
    // not the NullPointerException below. A missing view breaks out with id set to the first
    // absent one, in the order rvDiscountGrid, tvDiscountTitle, tvIKnow.
    int id;
    missingId: {
      id = R.id.rvDiscountGrid;
      RecyclerView rvDiscountGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountGrid == null) {
        break missingId;
      }

      id = R.id.tvDiscountTitle;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // Every local is non-null at this point, which is what the @NonNull fields rely on.
      return new DialogIndexDiscountBinding((LinearLayout) rootView, rvDiscountGrid, tvDiscountTitle, tvIKnow);
    }
    // concat appends the full resource name, so the message reads the fixed prefix followed by
    // something like package:id/tvIKnow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
