/*
 * Binds the ai_activity_defined layout, exposing its root and six child views as typed fields so
 * callers skip repeated lookups. Instances come only from bind: inflate builds the view tree,
 * optionally attaches it, then passes the root to bind. bind resolves each id in a fixed order and
 * constructs the object only once every view is found.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AIPageStateView;

public final class AiActivityDefinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AIPageStateView aiPageStateView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  private AiActivityDefinedBinding(@NonNull FrameLayout rootView,
      @NonNull AIPageStateView aiPageStateView, @NonNull ImageView backImg,
      @NonNull ImageView flushBtn, @NonNull ImageView imgBtn, @NonNull FrameLayout rim,
      @NonNull ImageView scanArea) {
    this.rootView = rootView;
    this.aiPageStateView = aiPageStateView;
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.rim = rim;
    this.scanArea = scanArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActivityDefinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static AiActivityDefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing false lets the inflater build layout params from the parent
    // without attaching, so the returned view is always the layout's own root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.ai_activity_defined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiActivityDefinedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aiPageStateView;
      AIPageStateView aiPageStateView = ViewBindings.findChildViewById(rootView, id);
      if (aiPageStateView == null) {
        // Leaving the labeled block skips construction and jumps to the error path with id still
        // holding this lookup's value, so later lookups never run.
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new AiActivityDefinedBinding((FrameLayout) rootView, aiPageStateView, backImg,
          flushBtn, imgBtn, rim, scanArea);
    }
    // getResourceName turns the integer id into a qualified name of the form package:id/back_img,
    // which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
