/*
 * Binds the activity_xb_player layout to typed fields. inflate loads the layout without attaching
 * it, optionally adds it to a parent, then calls bind. bind looks up each required child by id and
 * passes them all to the constructor. Views are resolved only in bind, and every field is final,
 * so each is set once and never reassigned. A missing child stops the lookups and raises a
 * NullPointerException naming that id.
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
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class ActivityXbPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView xbPlayerClear;

  @NonNull
  public final TextView xbPlayerHint;

  @NonNull
  public final View xbPlayerLine;

  @NonNull
  public final PageStateView xbPlayerPagestateview;

  @NonNull
  public final XRecyclerView xbPlayerXrecyclerview;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same
   * FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout xbPlayerlSuperview;

  public ActivityXbPlayerBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull TextView tvClose, @NonNull TextView xbPlayerClear, @NonNull TextView xbPlayerHint,
      @NonNull View xbPlayerLine, @NonNull PageStateView xbPlayerPagestateview,
      @NonNull XRecyclerView xbPlayerXrecyclerview, @NonNull FrameLayout xbPlayerlSuperview) {
    this.rootView = rootView;
    this.line = line;
    this.tvClose = tvClose;
    this.xbPlayerClear = xbPlayerClear;
    this.xbPlayerHint = xbPlayerHint;
    this.xbPlayerLine = xbPlayerLine;
    this.xbPlayerPagestateview = xbPlayerPagestateview;
    this.xbPlayerXrecyclerview = xbPlayerXrecyclerview;
    this.xbPlayerlSuperview = xbPlayerlSuperview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the parent supply layout parameters
    // without attaching; attachment is done by hand below. If attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_xb_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id always holds
    // the most recent id tried, so the message names the first view in this order that was not
    // found.
    missingId: {
      id = R.id.line;
      // The search covers only the root's descendants, not the root itself, and returns null when
      // the id is absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.xb_player_clear;
      TextView xbPlayerClear = ViewBindings.findChildViewById(rootView, id);
      if (xbPlayerClear == null) {
        break missingId;
      }

      id = R.id.xb_player_hint;
      TextView xbPlayerHint = ViewBindings.findChildViewById(rootView, id);
      if (xbPlayerHint == null) {
        break missingId;
      }

      id = R.id.xb_player_line;
      View xbPlayerLine = ViewBindings.findChildViewById(rootView, id);
      if (xbPlayerLine == null) {
        break missingId;
      }

      id = R.id.xb_player_pagestateview;
      PageStateView xbPlayerPagestateview = ViewBindings.findChildViewById(rootView, id);
      if (xbPlayerPagestateview == null) {
        break missingId;
      }

      id = R.id.xb_player_xrecyclerview;
      XRecyclerView xbPlayerXrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xbPlayerXrecyclerview == null) {
        break missingId;
      }

      FrameLayout xbPlayerlSuperview = (FrameLayout) rootView;

      // Both casts assume the layout's root is a FrameLayout; any other root type ends in a
      // ClassCastException here rather than the missing-id error.
      return new ActivityXbPlayerBinding((FrameLayout) rootView, line, tvClose, xbPlayerClear,
          xbPlayerHint, xbPlayerLine, xbPlayerPagestateview, xbPlayerXrecyclerview,
          xbPlayerlSuperview);
    }
    // Reached only via break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
