/*
 * Binds the ai_activity_h5_show layout, holding its RelativeLayout root and six descendants, two
 * of them app-specific view types, as final fields. inflate creates the tree, attaches it only on
 * request and delegates to bind. bind looks each id up in declaration order and throws on the
 * first one it cannot find, so a successfully built instance has every field non-null.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.ui.activities.view.AIFloatView;
import com.velrovio.screen.view.AIPageStateView;

public final class AiActivityH5ShowBinding implements ViewBinding {
  /**
   * Kept private, and returned by getRoot with the narrower RelativeLayout type so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AIPageStateView aiPageStateView;

  @NonNull
  public final FrameLayout boardViewContainer;

  /**
   * findChildViewById is generic, so the cast to AIFloatView happens at the assignment in bind,
   * and a view with this id of another type throws ClassCastException there.
   */
  @NonNull
  public final AIFloatView floatView;

  @NonNull
  public final FrameLayout fragmentView;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final FrameLayout webviewContainer;

  private AiActivityH5ShowBinding(@NonNull RelativeLayout rootView,
      @NonNull AIPageStateView aiPageStateView, @NonNull FrameLayout boardViewContainer,
      @NonNull AIFloatView floatView, @NonNull FrameLayout fragmentView,
      @NonNull LinearLayout title, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.aiPageStateView = aiPageStateView;
    this.boardViewContainer = boardViewContainer;
    this.floatView = floatView;
    this.fragmentView = fragmentView;
    this.title = title;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActivityH5ShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build the root's layout params from, so they
    // stay unset until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActivityH5ShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_activity_h5_show, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because it is dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiActivityH5ShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aiPageStateView;
      AIPageStateView aiPageStateView = ViewBindings.findChildViewById(rootView, id);
      if (aiPageStateView == null) {
        // Lookups run in a fixed order, so only the first absent view is reported: if both
        // floatView and title are absent, floatView is named because it is checked earlier.
        break missingId;
      }

      id = R.id.board_view_container;
      FrameLayout boardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardViewContainer == null) {
        break missingId;
      }

      id = R.id.floatView;
      AIFloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.fragmentView;
      FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout fails only after all six
      // children were found.
      return new AiActivityH5ShowBinding((RelativeLayout) rootView, aiPageStateView,
          boardViewContainer, floatView, fragmentView, title, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the resolved resource name, such as
    // package:id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
