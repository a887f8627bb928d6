/*
 * Binds the item_live_draw_record row, a ConstraintLayout root with a Guideline and three
 * TextViews. inflate builds the tree and hands it to bind. bind looks up the four children in
 * order and returns a complete binding, or throws naming the first missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemLiveDrawRecordBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still treats it as
   * required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tvDrawCheck;

  @NonNull
  public final TextView tvDrawName;

  @NonNull
  public final TextView tvDrawTime;

  public ItemLiveDrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView tvDrawCheck, @NonNull TextView tvDrawName,
      @NonNull TextView tvDrawTime) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvDrawCheck = tvDrawCheck;
    this.tvDrawName = tvDrawName;
    this.tvDrawTime = tvDrawTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and attaching is done separately with
   * addView. This keeps the returned root the row itself, whether or not it is attached.
   */
  @NonNull
  public static ItemLiveDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_draw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDrawRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // guideLine is checked first, so its absence is reported even if the TextViews are also gone.
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tvDrawCheck;
      TextView tvDrawCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCheck == null) {
        break missingId;
      }

      id = R.id.tvDrawName;
      TextView tvDrawName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawName == null) {
        break missingId;
      }

      id = R.id.tvDrawTime;
      TextView tvDrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTime == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, matching the return type of getRoot.
      return new ItemLiveDrawRecordBinding((ConstraintLayout) rootView, guideLine, tvDrawCheck,
          tvDrawName, tvDrawTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
