/*
 * Binds the item_practice_tag layout, a FrameLayout root holding one text view. inflate builds the
 * tree and delegates to bind, which requires tvDiscount and fails with that id's name if it is
 * absent.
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

public final class ItemPracticeTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDiscount;

  public ItemPracticeTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of by the inflater; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_practice_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeTagBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.tvDiscount on the error path.
    missingId: {
      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemPracticeTagBinding((FrameLayout) rootView, tvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
