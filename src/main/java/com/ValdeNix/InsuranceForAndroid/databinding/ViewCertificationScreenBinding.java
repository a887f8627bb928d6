/*
 * Binds the view_certification_screen layout. inflate builds the view tree, optionally adds it to
 * a parent, and passes the root to bind. bind looks up ten required children by id and wraps them,
 * with the root, in one holder whose public final fields give callers direct access. Any missing
 * child makes bind throw instead of returning a partly filled holder, so every field of an
 * instance built through bind is non-null. getRoot hands back the layout's top view, typed as its
 * ConstraintLayout.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ViewCertificationScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivHorizontalBg;

  @NonNull
  public final PhotoView ivHorizontalFg;

  @NonNull
  public final PhotoView ivVerticalBg;

  @NonNull
  public final PhotoView ivVerticalFg;

  @NonNull
  public final LinearLayout llHintText;

  @NonNull
  public final LinearLayout llIdCardHorizontal;

  @NonNull
  public final LinearLayout llIdCardVertical;

  @NonNull
  public final TextView tvHintText1;

  @NonNull
  public final TextView tvHintText2;

  @NonNull
  public final TextView tvOperationHint;

  /**
   * Stores the given views as they are and does no lookup or null check itself, so the non-null
   * guarantee on the fields holds only for instances built through bind.
   */
  public ViewCertificationScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivHorizontalBg, @NonNull PhotoView ivHorizontalFg,
      @NonNull PhotoView ivVerticalBg, @NonNull PhotoView ivVerticalFg,
      @NonNull LinearLayout llHintText, @NonNull LinearLayout llIdCardHorizontal,
      @NonNull LinearLayout llIdCardVertical, @NonNull TextView tvHintText1,
      @NonNull TextView tvHintText2, @NonNull TextView tvOperationHint) {
    this.rootView = rootView;
    this.ivHorizontalBg = ivHorizontalBg;
    this.ivHorizontalFg = ivHorizontalFg;
    this.ivVerticalBg = ivVerticalBg;
    this.ivVerticalFg = ivVerticalFg;
    this.llHintText = llHintText;
    this.llIdCardHorizontal = llIdCardHorizontal;
    this.llIdCardVertical = llIdCardVertical;
    this.tvHintText1 = tvHintText1;
    this.tvHintText2 = tvHintText2;
    this.tvOperationHint = tvOperationHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCertificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to build layout params from,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCertificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so the returned
    // root is the layout's own top view rather than the parent. A given parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.view_certification_screen, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCertificationScreenBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends the lookup and its id is reported.
    int id;
    // Each lookup sets id first, so when a break leaves the block, id names the child that was not
    // found. For example, if ivVerticalBg and tvHintText1 are both absent, ivVerticalBg is
    // reported, because it is checked third and tvHintText1 eighth.
    missingId: {
      id = R.id.ivHorizontalBg;
      PhotoView ivHorizontalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalBg == null) {
        break missingId;
      }

      id = R.id.ivHorizontalFg;
      PhotoView ivHorizontalFg = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalFg == null) {
        break missingId;
      }

      id = R.id.ivVerticalBg;
      PhotoView ivVerticalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalBg == null) {
        break missingId;
      }

      id = R.id.ivVerticalFg;
      PhotoView ivVerticalFg = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalFg == null) {
        break missingId;
      }

      id = R.id.llHintText;
      LinearLayout llHintText = ViewBindings.findChildViewById(rootView, id);
      if (llHintText == null) {
        break missingId;
      }

      id = R.id.llIdCardHorizontal;
      LinearLayout llIdCardHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardHorizontal == null) {
        break missingId;
      }

      id = R.id.llIdCardVertical;
      LinearLayout llIdCardVertical = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardVertical == null) {
        break missingId;
      }

      id = R.id.tvHintText1;
      TextView tvHintText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText1 == null) {
        break missingId;
      }

      id = R.id.tvHintText2;
      TextView tvHintText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText2 == null) {
        break missingId;
      }

      id = R.id.tvOperationHint;
      TextView tvOperationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationHint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ViewCertificationScreenBinding((ConstraintLayout) rootView, ivHorizontalBg,
          ivHorizontalFg, ivVerticalBg, ivVerticalFg, llHintText, llIdCardHorizontal,
          llIdCardVertical, tvHintText1, tvHintText2, tvOperationHint);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
