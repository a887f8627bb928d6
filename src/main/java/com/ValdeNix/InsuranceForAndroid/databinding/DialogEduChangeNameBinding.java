/*
 * Holds the views of the dialog_edu_change_name layout: two TextViews, buttonNO and buttonOK, and
 * the etNickName EditText under a RelativeLayout root. bind, reached directly or through inflate,
 * finds each child by id in a fixed order. It yields a binding only when all three exist, and
 * otherwise throws with the missing id's name.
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

public final class DialogEduChangeNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNO;

  @NonNull
  public final TextView buttonOK;

  @NonNull
  public final EditText etNickName;

  public DialogEduChangeNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonNO,
      @NonNull TextView buttonOK, @NonNull EditText etNickName) {
    // Final fields assigned here only; getRoot returns the same rootView every time.
    this.rootView = rootView;
    this.buttonNO = buttonNO;
    this.buttonOK = buttonOK;
    this.etNickName = etNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEduChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEduChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToRoot false so the returned view is this layout's root, not the parent;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edu_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEduChangeNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.buttonNO;
      TextView buttonNO = ViewBindings.findChildViewById(rootView, id);
      if (buttonNO == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      TextView buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.etNickName;
      // The result is cast to EditText by assignment, so a different view type under this id
      // throws ClassCastException.
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      return new DialogEduChangeNameBinding((RelativeLayout) rootView, buttonNO, buttonOK,
          etNickName);
    }
    // For example, a layout lacking etNickName gets a message ending in id/etNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
