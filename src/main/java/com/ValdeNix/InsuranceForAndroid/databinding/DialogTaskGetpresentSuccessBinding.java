/*
 * Wraps the dialog_task_getpresent_success layout, whose FrameLayout root holds the TextViews
 * everyday_register_dialog_ture and highmedical_sorttextview. bind looks both up in that order and
 * builds the binding. The inflate overloads inflate the layout first and then defer to bind.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogTaskGetpresentSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Shares its id with the field of the same name in DialogRegisterSuccessBinding, but is looked
   * up only within this layout's own tree.
   */
  @NonNull
  public final TextView everydayRegisterDialogTure;

  @NonNull
  public final TextView highmedicalSorttextview;

  public DialogTaskGetpresentSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView everydayRegisterDialogTure, @NonNull TextView highmedicalSorttextview) {
    this.rootView = rootView;
    this.everydayRegisterDialogTure = everydayRegisterDialogTure;
    this.highmedicalSorttextview = highmedicalSorttextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskGetpresentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskGetpresentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not parent, so bind receives
    // the view it later casts to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_task_getpresent_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskGetpresentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // If everyday_register_dialog_ture exists but highmedical_sorttextview does not, id holds
    // R.id.highmedical_sorttextview at the break and the exception names it.
    missingId: {
      id = R.id.everyday_register_dialog_ture;
      TextView everydayRegisterDialogTure = ViewBindings.findChildViewById(rootView, id);
      if (everydayRegisterDialogTure == null) {
        break missingId;
      }

      id = R.id.highmedical_sorttextview;
      TextView highmedicalSorttextview = ViewBindings.findChildViewById(rootView, id);
      if (highmedicalSorttextview == null) {
        break missingId;
      }

      return new DialogTaskGetpresentSuccessBinding((FrameLayout) rootView,
          everydayRegisterDialogTure, highmedicalSorttextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
