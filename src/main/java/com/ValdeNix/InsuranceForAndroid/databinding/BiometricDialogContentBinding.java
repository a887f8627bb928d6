/*
 * Binds the biometric dialog content layout, whose root is the custom FingerprintDialogLayout, to
 * a button, a fingerprint icon view and three text views. inflate builds the tree and passes the
 * root to bind. bind resolves each child by id and builds the binding only when all are found, and
 * otherwise throws naming the missing id. Because the fields are final and non-null, code using
 * the binding can touch any of them without null checks.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.biometricprompt.FingerprintDialogLayout;
import com.ValdeNix.InsuranceForAndroid.view.biometricprompt.FingerprintIconView;

public final class BiometricDialogContentBinding implements ViewBinding {
  @NonNull
  public final FingerprintDialogLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView description;

  @NonNull
  public final FingerprintIconView fingerprintIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subtitle;

  public BiometricDialogContentBinding(@NonNull FingerprintDialogLayout rootView,
      @NonNull Button button1, @NonNull TextView description,
      @NonNull FingerprintIconView fingerprintIcon, @NonNull TextView status,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.button1 = button1;
    this.description = description;
    this.fingerprintIcon = fingerprintIcon;
    this.status = status;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FingerprintDialogLayout getRoot() {
    // Returns the FingerprintDialogLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static BiometricDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so placing the returned root is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens only through addView, so the root
    // cannot be added twice.
    View root = inflater.inflate(R.layout.biometric_dialog_content, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricDialogContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // The button's id comes from the platform's android.R namespace, not the app's R class. A
      // failure here would therefore be reported with the name android:id/button1.
      id = android.R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The icon must be a FingerprintIconView or a subclass for the assignment to match the field
      // type.
      id = R.id.fingerprint_icon;
      FingerprintIconView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed. The cast requires the layout root to be a
      // FingerprintDialogLayout, or it throws ClassCastException.
      return new BiometricDialogContentBinding((FingerprintDialogLayout) rootView, button1,
          description, fingerprintIcon, status, subtitle);
    }
    // This is reached only by a break. getResourceName turns id into package, type and entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
