/*
 * View binding of layout popwin_practice_prompt (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds popwin_practice_prompt: a LinearLayout root with two TextViews, tvPromptContent and
 * tvPromptCopy, both required.
 */
public final class PopwinPracticePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPromptContent;

  @NonNull
  public final TextView tvPromptCopy;

  /**
   * Parameters are matched by position; both are TextViews, so swapping them would still compile
   * but would swap the fields.
   */
  private PopwinPracticePromptBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPromptContent, @NonNull TextView tvPromptCopy) {
    this.rootView = rootView;
    this.tvPromptContent = tvPromptContent;
    this.tvPromptCopy = tvPromptCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinPracticePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the root's layout_ size attributes are ignored
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinPracticePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; the parent, if any, only provides layout
    // params before addView.
    View root = inflater.inflate(R.layout.popwin_practice_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinPracticePromptBinding bind(@NonNull View rootView) {
    // id is updated before each search so that a break leaves it naming the missing view. If
    // tvPromptContent is absent, the search stops there and the exception names it even when
    // tvPromptCopy is also absent.
    int id;
    missingId: {
      id = R.id.tvPromptContent;
      TextView tvPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptContent == null) {
        break missingId;
      }

      id = R.id.tvPromptCopy;
      TextView tvPromptCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptCopy == null) {
        break missingId;
      }

      // Reached only with both views found; the cast requires the layout root to be a
      // LinearLayout.
      return new PopwinPracticePromptBinding((LinearLayout) rootView, tvPromptContent, tvPromptCopy);
    }
    // Converts the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
