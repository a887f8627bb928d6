/*
 * Binds the web screen layout, keeping its page-state view, title bar and two FrameLayouts,
 * fragmentView and webviewContainer, as final fields that callers read directly. Inflation goes
 * through inflate, which always hands the fresh root to bind. bind finds the four children by id
 * in order and returns the holder only if every lookup succeeds. Otherwise it turns the first
 * failing id into its resource name inside the thrown NullPointerException.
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
import com.velrovio.screen.view.AIPageStateView;

public final class AiActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AIPageStateView aiPageStateView;

  @NonNull
  public final FrameLayout fragmentView;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final FrameLayout webviewContainer;

  private AiActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AIPageStateView aiPageStateView, @NonNull FrameLayout fragmentView,
      @NonNull LinearLayout title, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.aiPageStateView = aiPageStateView;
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
  public static AiActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. The actual addView happens
    // below and would fail on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiActivityWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      id = R.id.aiPageStateView;
      AIPageStateView aiPageStateView = ViewBindings.findChildViewById(rootView, id);
      if (aiPageStateView == null) {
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

      // The field webviewContainer corresponds to the layout id webview_container; the lookup and
      // any error message use that id, not the field name.
      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type; a different root type
      // throws a ClassCastException here.
      return new AiActivityWebviewBinding((RelativeLayout) rootView, aiPageStateView, fragmentView,
          title, webviewContainer);
    }
    // id still holds the value set just before the failed lookup. With fragmentView missing, for
    // example, the message names fragmentView, and title and webview_container are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
