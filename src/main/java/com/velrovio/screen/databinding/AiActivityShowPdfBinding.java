/*
 * Holds direct references to the PDF screen's page-state view, PDF viewer and title bar, so
 * callers do not have to look them up again. Either inflate method inflates the layout and passes
 * its root to bind. bind looks up each child by id in a fixed order and builds the holder only
 * when all three are found. The first missing child stops the lookup and throws a
 * NullPointerException naming that id's resource.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.velrovio.screen.R;
import com.velrovio.screen.view.AIPageStateView;

public final class AiActivityShowPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIPageStateView aiPageStateView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout title;

  private AiActivityShowPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIPageStateView aiPageStateView, @NonNull PDFView pdfView,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.aiPageStateView = aiPageStateView;
    this.pdfView = pdfView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when a parent is given, so the parent
    // only supplies layout params. Attaching is done by the next step, which calls addView on
    // parent, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ai_activity_show_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiActivityShowPdfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      id = R.id.aiPageStateView;
      AIPageStateView aiPageStateView = ViewBindings.findChildViewById(rootView, id);
      if (aiPageStateView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new AiActivityShowPdfBinding((ConstraintLayout) rootView, aiPageStateView, pdfView,
          title);
    }
    // This line is reached only through a break, so id is the lookup that returned null. For
    // example, if pdfView is absent the title lookup never runs and the message names the pdfView
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
