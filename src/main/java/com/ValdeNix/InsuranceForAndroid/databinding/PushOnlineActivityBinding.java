/*
 * Binds the push_online_activity layout: two text views, two input fields and an included title
 * section. inflate creates the tree and hands it to bind. bind looks up each child by id in a
 * fixed order, then returns an immutable holder whose root is a RelativeLayout. The included
 * section gets its own binding object, reachable through includeTop. Any absent view makes bind
 * throw instead of returning a partial holder.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class PushOnlineActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView assistant;

  /**
   * A nested binding for the included layout, not a plain View. Its inner views are reached as
   * includeTop's fields.
   */
  @NonNull
  public final TitleEduOnlineDefaultBinding includeTop;

  @NonNull
  public final EditText inputChannel;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView pushHint;

  public PushOnlineActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView assistant,
      @NonNull TitleEduOnlineDefaultBinding includeTop, @NonNull EditText inputChannel,
      @NonNull EditText inputPassword, @NonNull TextView pushHint) {
    this.rootView = rootView;
    this.assistant = assistant;
    this.includeTop = includeTop;
    this.inputChannel = inputChannel;
    this.inputPassword = inputPassword;
    this.pushHint = pushHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushOnlineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushOnlineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout's own, and attaching
    // happens separately below. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.push_online_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushOnlineActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: assistant, includeTop, inputChannel, inputPassword, pushHint. id
    // keeps the last one tried, so the first view that is absent is the one named in the
    // exception.
    missingId: {
      id = R.id.assistant;
      TextView assistant = ViewBindings.findChildViewById(rootView, id);
      if (assistant == null) {
        break missingId;
      }

      id = R.id.includeTop;
      // Only the include's root is checked here. It is fetched as a plain View, because its
      // concrete type is set by the included layout.
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // Delegates to TitleEduOnlineDefaultBinding.bind. This happens outside the null checks, so
      // any exception it throws passes straight to the caller, and id still names includeTop.
      TitleEduOnlineDefaultBinding binding_includeTop = TitleEduOnlineDefaultBinding.bind(includeTop);

      id = R.id.inputChannel;
      EditText inputChannel = ViewBindings.findChildViewById(rootView, id);
      if (inputChannel == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.pushHint;
      TextView pushHint = ViewBindings.findChildViewById(rootView, id);
      if (pushHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException.
      return new PushOnlineActivityBinding((RelativeLayout) rootView, assistant, binding_includeTop,
          inputChannel, inputPassword, pushHint);
    }
    // Reached only through a break, when id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
