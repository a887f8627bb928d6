/*
 * Binds the dialog_login_prompt layout, a RelativeLayout root with three TextViews: one used as a
 * single button, a message and a title. The inflate methods inflate the layout and route the root
 * through bind, which looks up the three views by id and either builds the holder or throws naming
 * the first missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogLoginPromptBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonIKnow;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  public DialogLoginPromptBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonIKnow,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonIKnow = buttonIKnow;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root has no
    // parent-derived layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPromptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run buttonIKnow, textViewMessage, textViewTitle, with id set before each, so a break
    // out of this block carries the first missing view's id to the error path.
    missingId: {
      id = R.id.buttonIKnow;
      TextView buttonIKnow = ViewBindings.findChildViewById(rootView, id);
      if (buttonIKnow == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting the root requires the top view of dialog_login_prompt to be a RelativeLayout.
      return new DialogLoginPromptBinding((RelativeLayout) rootView, buttonIKnow, textViewMessage,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
