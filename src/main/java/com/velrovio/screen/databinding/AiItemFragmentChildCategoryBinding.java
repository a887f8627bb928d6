/*
 * Wraps the LinearLayout root of ai_item_fragment_child_category and its single text view,
 * materialSelect. Both inflate variants inflate the layout and then delegate to bind. The one
 * lookup and its failure check therefore live only in bind.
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

public final class AiItemFragmentChildCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView materialSelect;

  private AiItemFragmentChildCategoryBinding(@NonNull LinearLayout rootView,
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
  public static AiItemFragmentChildCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemFragmentChildCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching goes through addView and
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.ai_item_fragment_child_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemFragmentChildCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.materialSelect;
      // findChildViewById searches only the root's descendants, so an id carried by the root
      // itself would not satisfy this lookup.
      AppCompatTextView materialSelect = ViewBindings.findChildViewById(rootView, id);
      if (materialSelect == null) {
        break missingId;
      }

      return new AiItemFragmentChildCategoryBinding((LinearLayout) rootView, materialSelect);
    }
    // getResourceName turns the numeric id into a readable name, such as
    // package:id/materialSelect, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
