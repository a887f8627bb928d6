/*
 * Binds the fragment_one layout into final fields: a LinearLayout root holding a Button btNext and
 * three TextViews. inflate builds the view tree and passes it to bind, and bind can also be called
 * on a view inflated elsewhere. bind either returns a fully populated instance or throws, so no
 * field is ever null.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class FragmentOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView tvInsureCompany;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvProductName;

  public FragmentOneBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull TextView tvInsureCompany, @NonNull TextView tvOrder, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.tvInsureCompany = tvInsureCompany;
    this.tvOrder = tvOrder;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, even when attachToParent is true, and then calls addView itself,
   * so the inflater returns the layout root that bind expects. A true flag with a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id at the first absent view, and the
    // views after it are never looked up.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.tv_insure_company;
      TextView tvInsureCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvInsureCompany == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentOneBinding((LinearLayout) rootView, btNext, tvInsureCompany, tvOrder,
          tvProductName);
    }
    // Converts the id to its resource name so the exception names the missing view, for example a
    // name ending in id/bt_next when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
