/*
 * Binds the dialog_luck_draw layout, a RelativeLayout root holding two ImageViews, a RecyclerView
 * and a TextView, to a holder. The inflate methods inflate the layout and send the root to bind,
 * which finds the four views by id in order. bind builds the holder only when all four are
 * present; otherwise it throws, naming the first missing id. The RecyclerView is stored as found,
 * and nothing here sets its adapter or layout manager.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogLuckDrawBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLuckPark;

  @NonNull
  public final RecyclerView rvLuckTable;

  /**
   * Declared as ImageView, so the layout's tvClose view must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvStartLuck;

  public DialogLuckDrawBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLuckPark,
      @NonNull RecyclerView rvLuckTable, @NonNull ImageView tvClose,
      @NonNull TextView tvStartLuck) {
    this.rootView = rootView;
    this.ivLuckPark = ivLuckPark;
    this.rvLuckTable = rvLuckTable;
    this.tvClose = tvClose;
    this.tvStartLuck = tvStartLuck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_luck_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is cast to its declared type when it is assigned, so a view with the right
    // id but a different widget type throws ClassCastException instead of reaching the missing-id
    // error.
    missingId: {
      id = R.id.ivLuckPark;
      ImageView ivLuckPark = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckPark == null) {
        break missingId;
      }

      id = R.id.rvLuckTable;
      RecyclerView rvLuckTable = ViewBindings.findChildViewById(rootView, id);
      if (rvLuckTable == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvStartLuck;
      TextView tvStartLuck = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLuck == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded; the root cast requires a
      // RelativeLayout top view.
      return new DialogLuckDrawBinding((RelativeLayout) rootView, ivLuckPark, rvLuckTable, tvClose,
          tvStartLuck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
