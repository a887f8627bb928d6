/*
 * Wraps the dialog_drag_operation layout, a RelativeLayout root holding one ImageView,
 * ivOperation. The inflate overloads inflate and then call bind, which returns a binding only if
 * ivOperation is present and otherwise throws naming its id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogDragOperationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOperation;

  public DialogDragOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOperation) {
    this.rootView = rootView;
    this.ivOperation = ivOperation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDragOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDragOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_drag_operation, parent, false);
    // Attaching after inflation keeps bind working on the inflated root itself; the parent must be
    // non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDragOperationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.ivOperation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogDragOperationBinding((RelativeLayout) rootView, ivOperation);
    }
    // Only reachable with id set to R.id.ivOperation, the single lookup above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
