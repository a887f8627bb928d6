/*
 * Wraps the ai_toast_layout layout. inflate builds the view tree and hands its root to bind. bind
 * looks up the single TextView child by ID and returns an immutable holder of the root and that
 * child. A missing child stops binding with an exception naming the absent ID, so callers get
 * either a complete binding or none.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewToast;

  private AiToastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewToast) {
    this.rootView = rootView;
    this.textViewToast = textViewToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it. Attaching is left to the next
    // step so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.ai_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView_toast;
      TextView textViewToast = ViewBindings.findChildViewById(rootView, id);
      if (textViewToast == null) {
        break missingId;
      }

      return new AiToastLayoutBinding((RelativeLayout) rootView, textViewToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
