/*
 * Wraps the view_index_table_bar layout, whose FrameLayout root holds a single MagicIndicator.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to the parent
 * afterwards, and then call bind. bind is the step that finds miIndexTable and either builds the
 * binding or throws.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar.MagicIndicator;

public final class ViewIndexTableBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MagicIndicator miIndexTable;

  public ViewIndexTableBarBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator miIndexTable) {
    this.rootView = rootView;
    this.miIndexTable = miIndexTable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexTableBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexTableBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout parameters; the explicit addView
    // below does the attaching, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_index_table_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexTableBarBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.miIndexTable;
      MagicIndicator miIndexTable = ViewBindings.findChildViewById(rootView, id);
      if (miIndexTable == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout shows
      // up as ClassCastException here, after any missing-view error would have been raised.
      return new ViewIndexTableBarBinding((FrameLayout) rootView, miIndexTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
