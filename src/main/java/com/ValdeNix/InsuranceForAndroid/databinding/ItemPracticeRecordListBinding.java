/*
 * Binds the item_practice_record_list layout to typed fields: two image views, three text views
 * and the root. inflate builds the tree and delegates to bind, which looks up five children by id
 * and wraps them in a new binding. The recordRoot field is not looked up but taken from the root
 * itself. As a result, recordRoot and rootView end up as the same object, and edits through either
 * affect one view. Only the five looked-up children can trigger the missing-view error.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemPracticeRecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIsPass;

  @NonNull
  public final ImageView ivPracticeModel;

  @NonNull
  public final ConstraintLayout recordRoot;

  @NonNull
  public final TextView tvPracticeScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUseTime;

  /**
   * When built through bind, recordRoot and rootView receive the same object; other callers of
   * this constructor may pass distinct views.
   */
  public ItemPracticeRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIsPass, @NonNull ImageView ivPracticeModel,
      @NonNull ConstraintLayout recordRoot, @NonNull TextView tvPracticeScore,
      @NonNull TextView tvTime, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.ivIsPass = ivIsPass;
    this.ivPracticeModel = ivPracticeModel;
    this.recordRoot = recordRoot;
    this.tvPracticeScore = tvPracticeScore;
    this.tvTime = tvTime;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes go unresolved and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so params come from parent without attaching; the
    // explicit addView then attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_practice_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeRecordListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.ivIsPass;
      ImageView ivIsPass = ViewBindings.findChildViewById(rootView, id);
      if (ivIsPass == null) {
        break missingId;
      }

      id = R.id.ivPracticeModel;
      ImageView ivPracticeModel = ViewBindings.findChildViewById(rootView, id);
      if (ivPracticeModel == null) {
        break missingId;
      }

      // The layout root doubles as the recordRoot view
      ConstraintLayout recordRoot = (ConstraintLayout) rootView;

      id = R.id.tvPracticeScore;
      TextView tvPracticeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeScore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUseTime;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once earlier for recordRoot; a
      // non-ConstraintLayout root throws ClassCastException before any missing-view check on the
      // later children.
      return new ItemPracticeRecordListBinding((ConstraintLayout) rootView, ivIsPass,
          ivPracticeModel, recordRoot, tvPracticeScore, tvTime, tvUseTime);
    }
    // Converts the failing id to its resource name, so a layout lacking tvTime reports that name
    // even if tvUseTime is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
