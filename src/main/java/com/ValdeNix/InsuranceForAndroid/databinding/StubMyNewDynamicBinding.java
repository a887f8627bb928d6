/*
 * Binds the stub_my_new_dynamic layout to final fields: a RelativeLayout root, a nested
 * RelativeLayout, a RecyclerView and two TextViews. inflate creates the layout with attachment
 * deferred and passes the root to bind; bind can also take a root that was already inflated. The
 * four children are resolved in order, and the first one absent aborts binding with a
 * NullPointerException that carries its resource name. llSeriesLayout is not looked up at all; it
 * is the root cast to RelativeLayout, so it and rootView are the same object.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class StubMyNewDynamicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llSeriesLayout;

  @NonNull
  public final RelativeLayout rlMyDynamic;

  @NonNull
  public final RecyclerView rvMyDynamic;

  @NonNull
  public final TextView tvMyDynamic;

  @NonNull
  public final TextView tvNumOfDynamic;

  public StubMyNewDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSeriesLayout, @NonNull RelativeLayout rlMyDynamic,
      @NonNull RecyclerView rvMyDynamic, @NonNull TextView tvMyDynamic,
      @NonNull TextView tvNumOfDynamic) {
    this.rootView = rootView;
    this.llSeriesLayout = llSeriesLayout;
    this.rlMyDynamic = rlMyDynamic;
    this.rvMyDynamic = rvMyDynamic;
    this.tvMyDynamic = tvMyDynamic;
    this.tvNumOfDynamic = tvNumOfDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubMyNewDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubMyNewDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; the flag is honoured by the addView call
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stub_my_new_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubMyNewDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast fails with ClassCastException before any lookup if the root is not a
      // RelativeLayout.
      RelativeLayout llSeriesLayout = (RelativeLayout) rootView;

      id = R.id.rlMyDynamic;
      RelativeLayout rlMyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDynamic == null) {
        break missingId;
      }

      id = R.id.rvMyDynamic;
      RecyclerView rvMyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDynamic == null) {
        break missingId;
      }

      id = R.id.tvMyDynamic;
      TextView tvMyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDynamic == null) {
        break missingId;
      }

      id = R.id.tvNumOfDynamic;
      TextView tvNumOfDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfDynamic == null) {
        break missingId;
      }

      return new StubMyNewDynamicBinding((RelativeLayout) rootView, llSeriesLayout, rlMyDynamic,
          rvMyDynamic, tvMyDynamic, tvNumOfDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
