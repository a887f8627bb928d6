/*
 * Holds typed references to the views of the capture layout: a SurfaceView preview, a
 * ViewfinderView, and title-bar views. inflate builds the tree from R.layout.capture and passes
 * its root to bind. bind can also be called on a root that was inflated elsewhere. bind looks up
 * each required child by ID, then either builds the binding or throws naming the first ID it could
 * not find. Every field is final and set once, so a binding always points at the same views.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.zxing.view.ViewfinderView;

public final class CaptureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both arguments. Changes
   * made through either field affect one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout captureFrame;

  @NonNull
  public final SurfaceView capturePreviewView;

  @NonNull
  public final ViewfinderView captureViewfinderView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final View topOrviews;

  @NonNull
  public final View transStatusView;

  public CaptureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout captureFrame,
      @NonNull SurfaceView capturePreviewView, @NonNull ViewfinderView captureViewfinderView,
      @NonNull RelativeLayout title, @NonNull TextView titleCenter, @NonNull ImageView titleLeft,
      @NonNull View topOrviews, @NonNull View transStatusView) {
    this.rootView = rootView;
    this.captureFrame = captureFrame;
    this.capturePreviewView = capturePreviewView;
    this.captureViewfinderView = captureViewfinderView;
    this.title = title;
    this.titleCenter = titleCenter;
    this.titleLeft = titleLeft;
    this.topOrviews = topOrviews;
    this.transStatusView = transStatusView;
  }

  /**
   * This returns the layout's root, which a caller can pass to setContentView or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // parameters. The addView below does the attaching. A null parent with attachToParent true
    // throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. Lookups run
    // in field order and stop at the first miss. For example, if capture_preview_view exists but
    // capture_viewfinder_view does not, the loop breaks at the second lookup and the message names
    // capture_viewfinder_view.
    missingId: {
      id = R.id.capture_preview_view;
      SurfaceView capturePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (capturePreviewView == null) {
        break missingId;
      }

      id = R.id.capture_viewfinder_view;
      ViewfinderView captureViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (captureViewfinderView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCenter;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.top_orviews;
      View topOrviews = ViewBindings.findChildViewById(rootView, id);
      if (topOrviews == null) {
        break missingId;
      }

      id = R.id.transStatusView;
      View transStatusView = ViewBindings.findChildViewById(rootView, id);
      if (transStatusView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is some other
      // view type.
      return new CaptureBinding((RelativeLayout) rootView, (RelativeLayout) rootView, capturePreviewView,
          captureViewfinderView, title, titleCenter, titleLeft, topOrviews, transStatusView);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
