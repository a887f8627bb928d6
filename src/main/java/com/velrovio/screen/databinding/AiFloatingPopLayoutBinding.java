/*
 * Wraps the ai_floating_pop_layout layout, whose root is a LinearLayoutCompat, in typed references
 * to its two text views. Either inflate overload inflates the layout and passes the root to bind.
 * bind checks the two children in order and either returns a filled holder or throws, naming the
 * first id it did not find.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiFloatingPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView shareAudio;

  @NonNull
  public final AppCompatTextView stopShareScreen;

  private AiFloatingPopLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView shareAudio, @NonNull AppCompatTextView stopShareScreen) {
    this.rootView = rootView;
    this.shareAudio = shareAudio;
    this.stopShareScreen = stopShareScreen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFloatingPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFloatingPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens separately below,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_floating_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFloatingPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break leads to a message about the right view. If
    // shareAudio is present but stopShareScreen is not, the second lookup breaks and
    // stopShareScreen is reported.
    missingId: {
      id = R.id.shareAudio;
      AppCompatTextView shareAudio = ViewBindings.findChildViewById(rootView, id);
      if (shareAudio == null) {
        break missingId;
      }

      id = R.id.stopShareScreen;
      AppCompatTextView stopShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (stopShareScreen == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new AiFloatingPopLayoutBinding((LinearLayoutCompat) rootView, shareAudio,
          stopShareScreen);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
