/*
 * Holds direct references to the views of the dialog_luckxueba_draw layout, whose root is a
 * FrameLayout and which includes a RecyclerView, so callers never search the tree again. inflate
 * creates the layout without attaching it, adds it to a parent on request, then delegates to bind.
 * bind resolves each child by id in declaration order and builds the object only when all eleven
 * are present; otherwise it throws with the resource name of the first missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogLuckxuebaDrawBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLuckPark;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView luckyDrawTs;

  @NonNull
  public final TextView ruleView;

  @NonNull
  public final RecyclerView rvLuckTable;

  @NonNull
  public final TextView textLuckCount;

  /**
   * An ImageView despite the tv prefix; a view of another class under this id makes bind fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvDrawRecord;

  @NonNull
  public final TextView tvShareLuck;

  @NonNull
  public final TextView tvStartLuck;

  @NonNull
  public final TextView tx1;

  public DialogLuckxuebaDrawBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLuckPark,
      @NonNull LinearLayout lin1, @NonNull TextView luckyDrawTs, @NonNull TextView ruleView,
      @NonNull RecyclerView rvLuckTable, @NonNull TextView textLuckCount,
      @NonNull ImageView tvClose, @NonNull TextView tvDrawRecord, @NonNull TextView tvShareLuck,
      @NonNull TextView tvStartLuck, @NonNull TextView tx1) {
    this.rootView = rootView;
    this.ivLuckPark = ivLuckPark;
    this.lin1 = lin1;
    this.luckyDrawTs = luckyDrawTs;
    this.ruleView = ruleView;
    this.rvLuckTable = rvLuckTable;
    this.textLuckCount = textLuckCount;
    this.tvClose = tvClose;
    this.tvDrawRecord = tvDrawRecord;
    this.tvShareLuck = tvShareLuck;
    this.tvStartLuck = tvStartLuck;
    this.tx1 = tx1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckxuebaDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached layout with no parent, so any sizing attributes on its root are
    // left unresolved until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckxuebaDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the result is always the layout root; the
    // optional add below must have a non-null parent.
    View root = inflater.inflate(R.layout.dialog_luckxueba_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckxuebaDrawBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.ivLuckPark;
      ImageView ivLuckPark = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckPark == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.luckyDrawTs;
      TextView luckyDrawTs = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawTs == null) {
        break missingId;
      }

      // The layout id is rule_view while the field is ruleView, so both the search and any error
      // message use rule_view.
      id = R.id.rule_view;
      TextView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.rvLuckTable;
      RecyclerView rvLuckTable = ViewBindings.findChildViewById(rootView, id);
      if (rvLuckTable == null) {
        break missingId;
      }

      id = R.id.textLuckCount;
      TextView textLuckCount = ViewBindings.findChildViewById(rootView, id);
      if (textLuckCount == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDrawRecord;
      TextView tvDrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawRecord == null) {
        break missingId;
      }

      id = R.id.tvShareLuck;
      TextView tvShareLuck = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLuck == null) {
        break missingId;
      }

      id = R.id.tvStartLuck;
      TextView tvStartLuck = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLuck == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      // All eleven children were found; the cast still requires the layout root to be a
      // FrameLayout.
      return new DialogLuckxuebaDrawBinding((FrameLayout) rootView, ivLuckPark, lin1, luckyDrawTs,
          ruleView, rvLuckTable, textLuckCount, tvClose, tvDrawRecord, tvShareLuck, tvStartLuck,
          tx1);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
