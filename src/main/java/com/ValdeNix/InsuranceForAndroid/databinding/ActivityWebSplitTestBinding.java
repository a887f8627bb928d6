/*
 * Binds the web split test layout. Its ConstraintLayout root is exposed twice, as rootView and as
 * rootConstraint, along with two buttons, an overlay FrameLayout, a side LinearLayout and a
 * webHolder FrameLayout. inflate builds R.layout.activity_web_split_test and passes the root to
 * bind. bind looks up five children by ID, takes rootConstraint from the root itself, and stores
 * everything in final fields through the constructor.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ActivityWebSplitTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnExpand;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * Refers to the same object as rootView, so a change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final LinearLayout sidePanel;

  @NonNull
  public final FrameLayout webHolder;

  public ActivityWebSplitTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExpand, @NonNull Button btnRestore,
      @NonNull FrameLayout overlayContainer, @NonNull ConstraintLayout rootConstraint,
      @NonNull LinearLayout sidePanel, @NonNull FrameLayout webHolder) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnRestore = btnRestore;
    this.overlayContainer = overlayContainer;
    this.rootConstraint = rootConstraint;
    this.sidePanel = sidePanel;
    this.webHolder = webHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSplitTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSplitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attaching happens on the next line, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_split_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSplitTestBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so that after a break the exception can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.btnExpand;
      // A view with this ID but a class other than Button throws ClassCastException here, not the
      // missing-view exception.
      Button btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // The root view itself is the rootConstraint layout.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      // The root cast above sits between lookups. A root that is not a ConstraintLayout therefore
      // throws only after btnExpand, btnRestore and overlayContainer have all been found.
      id = R.id.sidePanel;
      LinearLayout sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.webHolder;
      FrameLayout webHolder = ViewBindings.findChildViewById(rootView, id);
      if (webHolder == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same reference that rootConstraint already
      // holds.
      return new ActivityWebSplitTestBinding((ConstraintLayout) rootView, btnExpand, btnRestore,
          overlayContainer, rootConstraint, sidePanel, webHolder);
    }
    // Runs only after a break and turns the remembered ID into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
