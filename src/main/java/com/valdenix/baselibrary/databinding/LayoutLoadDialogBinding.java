/*
 * Wraps the inflated loading-dialog layout and holds direct references to its progress text, inner
 * container and image, so callers skip repeated view lookups. Instances come from inflate, which
 * inflates the layout and hands the root to bind, or from bind on a root that is already inflated.
 * bind fails fast with a NullPointerException that names the first absent child id.
 */
package com.valdenix.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdenix.baselibrary.R;

public final class LayoutLoadDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView baseProgressTxt;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final AppCompatImageView loadingImg;

  public LayoutLoadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView baseProgressTxt, @NonNull ConstraintLayout loadingContainer,
      @NonNull AppCompatImageView loadingImg) {
    this.rootView = rootView;
    this.baseProgressTxt = baseProgressTxt;
    this.loadingContainer = loadingContainer;
    this.loadingImg = loadingImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root and not the
    // parent. Attaching happens separately, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id still holds
    // the first missing child; that id is then turned into its resource name for the message.
    missingId: {
      id = R.id.baseProgressTxt;
      AppCompatTextView baseProgressTxt = ViewBindings.findChildViewById(rootView, id);
      if (baseProgressTxt == null) {
        break missingId;
      }

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_img;
      AppCompatImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new LayoutLoadDialogBinding((ConstraintLayout) rootView, baseProgressTxt,
          loadingContainer, loadingImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
