/*
 * Wraps the view_invitation_header layout, whose LinearLayout root contains one TextView. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind. bind resolves tvInvitationHeader and throws a NullPointerException naming that id when it
 * is absent.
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

public final class ViewInvitationHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInvitationHeader;

  public ViewInvitationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvitationHeader) {
    this.rootView = rootView;
    this.tvInvitationHeader = tvInvitationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvitationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvitationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the parent contributes only layout parameters; when
    // attachToParent is true the parent is then required, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_invitation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvitationHeaderBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvInvitationHeader;
      TextView tvInvitationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once the child is found, so a root of another type
      // fails here with ClassCastException.
      return new ViewInvitationHeaderBinding((LinearLayout) rootView, tvInvitationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
