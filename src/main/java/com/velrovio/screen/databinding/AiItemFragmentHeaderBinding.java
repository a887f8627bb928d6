/*
 * Binds the LinearLayout root of ai_item_fragment_header to its materialSelect text view. It
 * follows the same inflate-then-bind path: inflate builds the view tree and bind performs the
 * single lookup. The root and child are fixed at construction and exposed through getRoot and the
 * public field.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiItemFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView materialSelect;

  private AiItemFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView materialSelect) {
    this.rootView = rootView;
    this.materialSelect = materialSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this step. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.ai_item_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemFragmentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.materialSelect;
      AppCompatTextView materialSelect = ViewBindings.findChildViewById(rootView, id);
      if (materialSelect == null) {
        break missingId;
      }

      // Reached only when materialSelect was found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AiItemFragmentHeaderBinding((LinearLayout) rootView, materialSelect);
    }
    // The message names the missing id in the form package:id/materialSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
