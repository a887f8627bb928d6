/*
 * Holds direct references to the CardView root of ai_item_child_h5_material and its four text
 * views, so callers avoid repeated findViewById calls. Either inflate variant builds the layout
 * and hands the root to bind, which looks up each child in turn and only then constructs the
 * instance. bind can also wrap a view that was inflated elsewhere. Once built, every field is
 * non-null and never changes.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiItemChildH5MaterialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView insureCompany;

  @NonNull
  public final AppCompatTextView insureType;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView titleName;

  /**
   * Reached only from bind, after all four lookups have succeeded, so no instance can exist with a
   * missing child.
   */
  private AiItemChildH5MaterialBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView insureCompany, @NonNull AppCompatTextView insureType,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView titleName) {
    this.rootView = rootView;
    this.insureCompany = insureCompany;
    this.insureType = insureType;
    this.labelText = labelText;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemChildH5MaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemChildH5MaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params here. Attaching is
    // done separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ai_item_child_h5_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemChildH5MaterialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.insureCompany;
      AppCompatTextView insureCompany = ViewBindings.findChildViewById(rootView, id);
      if (insureCompany == null) {
        break missingId;
      }

      id = R.id.insureType;
      AppCompatTextView insureType = ViewBindings.findChildViewById(rootView, id);
      if (insureType == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.titleName;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new AiItemChildH5MaterialBinding((CardView) rootView, insureCompany, insureType,
          labelText, titleName);
    }
    // If labelText is absent, the message ends with a name of the form package:id/labelText. Only
    // the first missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
