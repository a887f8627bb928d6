/*
 * Binds the item_hotsearch_layout layout, whose whole content is one TextView acting as both the
 * root and the only named view. inflate creates the view and passes it to bind, which needs no
 * child lookups and only casts the root.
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

public final class ItemHotsearchLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, so setting text through either field changes
   * one view.
   */
  @NonNull
  public final TextView textViewEduhotsearch;

  public ItemHotsearchLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView textViewEduhotsearch) {
    this.rootView = rootView;
    this.textViewEduhotsearch = textViewEduhotsearch;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotsearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotsearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; with attachToParent true it must be non-null because it
    // receives the view directly.
    View root = inflater.inflate(R.layout.item_hotsearch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotsearchLayoutBinding bind(@NonNull View rootView) {
    // Callers can still pass null despite the annotation, so this check throws
    // NullPointerException with the message "rootView" before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; there is no missing-id path
    // because no child is looked up.
    TextView textViewEduhotsearch = (TextView) rootView;

    return new ItemHotsearchLayoutBinding((TextView) rootView, textViewEduhotsearch);
  }
}
