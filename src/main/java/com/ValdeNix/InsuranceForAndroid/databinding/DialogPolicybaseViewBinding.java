/*
 * Wraps the dialog_policybase_view layout, whose LinearLayout root holds one required ListView.
 * The inflate overloads build the layout and delegate to bind, which locates the list and returns
 * the holder, or throws when the list is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogPolicybaseViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView dialogPolicybaseListview;

  public DialogPolicybaseViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView dialogPolicybaseListview) {
    this.rootView = rootView;
    this.dialogPolicybaseListview = dialogPolicybaseListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicybaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicybaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_policybase_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicybaseViewBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is checked, so a break here always means dialog_policybase_listview was not
    // found.
    missingId: {
      id = R.id.dialog_policybase_listview;
      ListView dialogPolicybaseListview = ViewBindings.findChildViewById(rootView, id);
      if (dialogPolicybaseListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogPolicybaseViewBinding((LinearLayout) rootView, dialogPolicybaseListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
