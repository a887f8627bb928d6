/*
 * Binds the activity_show_pdf layout, whose root is a ConstraintLayout instead of the
 * RelativeLayout used by the other bindings, to a PageStateView, a PDFView and two title bars.
 * inflate builds the tree and bind checks each of the four IDs before the constructor runs. A
 * missing view surfaces as an exception at bind time rather than as a null field later.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;
import com.valdenix.baselibrary.views.title.RightTextTitleBar;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityShowPdfBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type, and bind's cast requires the layout
   * root to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final NormalTitleBar showPdfTitle;

  @NonNull
  public final RightTextTitleBar showPdfTitleSave;

  /**
   * Stores the given views unchecked. Nothing here verifies that they belong to the same tree.
   */
  public ActivityShowPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull PDFView pdfView,
      @NonNull NormalTitleBar showPdfTitle, @NonNull RightTextTitleBar showPdfTitleSave) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.pdfView = pdfView;
    this.showPdfTitle = showPdfTitle;
    this.showPdfTitleSave = showPdfTitleSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. Attaching then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPdfBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the search. If showPdfTitle is the first missing view, id
    // equals R.id.showPdfTitle when the block is left.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.showPdfTitle;
      NormalTitleBar showPdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (showPdfTitle == null) {
        break missingId;
      }

      id = R.id.showPdfTitleSave;
      // The view with this ID must be a RightTextTitleBar, while the one checked just before is a
      // NormalTitleBar. Swapping the two bar types in the layout breaks the casts.
      RightTextTitleBar showPdfTitleSave = ViewBindings.findChildViewById(rootView, id);
      if (showPdfTitleSave == null) {
        break missingId;
      }

      return new ActivityShowPdfBinding((ConstraintLayout) rootView, pageStateView, pdfView,
          showPdfTitle, showPdfTitleSave);
    }
    // Builds the message from the resource name of the failing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
