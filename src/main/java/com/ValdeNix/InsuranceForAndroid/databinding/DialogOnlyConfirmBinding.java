/*
 * Keeps direct references to the confirm, message, title and container views of the
 * dialog_only_confirm layout. Both inflate overloads build the layout and pass its root to bind,
 * which finds each required child and constructs the holder. bind also works on a root inflated
 * elsewhere.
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

public final class DialogOnlyConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child, so it is never reported missing.
   */
  @NonNull
  public final LinearLayout dialogParent;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView title;

  public DialogOnlyConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull LinearLayout dialogParent, @NonNull TextView message,
      @NonNull LinearLayout parentView, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dialogParent = dialogParent;
    this.message = message;
    this.parentView = parentView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the inflater can build suitable layout params for
    // it. When attachToParent is true the parent must be non-null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.dialog_only_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlyConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      LinearLayout dialogParent = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogOnlyConfirmBinding((LinearLayout) rootView, confirm, dialogParent, message,
          parentView, title);
    }
    // For example, with message absent the text ends in the resource name of id/message, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
