/*
 * Binds the view_record_pdf layout, a ConstraintLayout root with a PDFView, up and down arrow
 * icons, an indicator LinearLayout and four text views, to final fields. The inflate overloads
 * create the tree and pass it to bind. bind searches the eight children in a fixed order and
 * throws, naming the first absent id, if any lookup fails. Loading a document into pdfView and
 * wiring the next and previous texts is left to callers.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ViewRecordPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * PDFView comes from the barteksc pdfviewer library and is bound by id like the standard
   * widgets.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvPDFNext;

  @NonNull
  public final TextView tvPDFPrevious;

  @NonNull
  public final TextView tvPDFProgress;

  @NonNull
  public final TextView tvPDFTitle;

  /**
   * Three ImageView/LinearLayout arguments and four TextViews share types, so argument order must
   * match what bind passes. A swap would compile and attach fields to the wrong views.
   */
  public ViewRecordPdfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivArrowUp, @NonNull LinearLayout llIndicator, @NonNull PDFView pdfView,
      @NonNull TextView tvPDFNext, @NonNull TextView tvPDFPrevious, @NonNull TextView tvPDFProgress,
      @NonNull TextView tvPDFTitle) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.llIndicator = llIndicator;
    this.pdfView = pdfView;
    this.tvPDFNext = tvPDFNext;
    this.tvPDFPrevious = tvPDFPrevious;
    this.tvPDFProgress = tvPDFProgress;
    this.tvPDFTitle = tvPDFTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so parent only provides layout params. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_record_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordPdfBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one exit. Because id is assigned before each search, a missing
    // tvPDFNext, for example, leaves id equal to R.id.tvPDFNext, and the four views after it are
    // never looked up.
    missingId: {
      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowUp;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The PDFView lookup follows the same null check as the plain widgets, so a layout lacking
      // it fails with a missing-view error.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tvPDFNext;
      TextView tvPDFNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFNext == null) {
        break missingId;
      }

      id = R.id.tvPDFPrevious;
      TextView tvPDFPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFPrevious == null) {
        break missingId;
      }

      id = R.id.tvPDFProgress;
      TextView tvPDFProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFProgress == null) {
        break missingId;
      }

      id = R.id.tvPDFTitle;
      TextView tvPDFTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all child
      // lookups have already succeeded.
      return new ViewRecordPdfBinding((ConstraintLayout) rootView, ivArrowDown, ivArrowUp,
          llIndicator, pdfView, tvPDFNext, tvPDFPrevious, tvPDFProgress, tvPDFTitle);
    }
    // The failure text uses the resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
