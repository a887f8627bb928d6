/*
 * Binds the textview_rool_layout layout, whose RelativeLayout root holds a FrameLayout, an
 * ImageView, a TextView and a plain View. bind checks four child IDs in order and throws on the
 * first missing one. The fifth reference, rlIndexHeadlineRoll, is never looked up but taken from
 * the root, so it and rootView are the same object.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class TextviewRoolLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayoutRoll;

  @NonNull
  public final ImageView indexKbtt;

  /**
   * Aliases rootView: bind stores the same view in both fields, so a change made through either
   * one affects the root.
   */
  @NonNull
  public final RelativeLayout rlIndexHeadlineRoll;

  @NonNull
  public final TextView textviewIndexmore;

  /**
   * Kept as a plain View, so the lookup for view_1 accepts any view class under that ID.
   */
  @NonNull
  public final View view1;

  public TextviewRoolLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayoutRoll, @NonNull ImageView indexKbtt,
      @NonNull RelativeLayout rlIndexHeadlineRoll, @NonNull TextView textviewIndexmore,
      @NonNull View view1) {
    this.rootView = rootView;
    this.framelayoutRoll = framelayoutRoll;
    this.indexKbtt = indexKbtt;
    this.rlIndexHeadlineRoll = rlIndexHeadlineRoll;
    this.textviewIndexmore = textviewIndexmore;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewRoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewRoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_rool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewRoolLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.framelayout_roll;
      FrameLayout framelayoutRoll = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutRoll == null) {
        break missingId;
      }

      id = R.id.index_kbtt;
      ImageView indexKbtt = ViewBindings.findChildViewById(rootView, id);
      if (indexKbtt == null) {
        break missingId;
      }

      // Taken from the root instead of searched, because the lookups examine only views below
      // rootView. This step sets no id and cannot break out; a root that is not a RelativeLayout
      // throws ClassCastException here, before textview_indexmore is checked.
      RelativeLayout rlIndexHeadlineRoll = (RelativeLayout) rootView;

      id = R.id.textview_indexmore;
      TextView textviewIndexmore = ViewBindings.findChildViewById(rootView, id);
      if (textviewIndexmore == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new TextviewRoolLayoutBinding((RelativeLayout) rootView, framelayoutRoll, indexKbtt,
          rlIndexHeadlineRoll, textviewIndexmore, view1);
    }
    // id still holds whichever of the four searched IDs was not found; it can never name the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
