/*
 * Wraps the ai_popupwindow layout, whose root LinearLayout is exposed both through getRoot and as
 * popuplayout. No child views are looked up.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrovio.screen.R;

public final class AiPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popuplayout;

  private AiPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popuplayout) {
    this.rootView = rootView;
    this.popuplayout = popuplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPopupwindowBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected explicitly, using
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // popuplayout is the root itself, so it and rootView always refer to the same LinearLayout. A
    // root of a different type fails this cast.
    LinearLayout popuplayout = (LinearLayout) rootView;

    return new AiPopupwindowBinding((LinearLayout) rootView, popuplayout);
  }
}
