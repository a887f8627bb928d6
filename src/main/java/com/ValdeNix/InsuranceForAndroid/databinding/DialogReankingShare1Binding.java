/*
 * Gives typed access to the views of the dialog_reanking_share1 layout: a FrameLayout root with
 * four TextViews. Both inflate overloads build the view tree and then pass it to bind. A root that
 * was already inflated can go straight to bind. bind looks up each child id once and throws if any
 * is missing, so a returned binding always has all five fields filled. The constructor only stores
 * the references it is given.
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

public final class DialogReankingShare1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView reankingDialogGet;

  @NonNull
  public final TextView reankingDialogHint;

  @NonNull
  public final TextView reankingDialogShare;

  @NonNull
  public final TextView reankingDialogTitle;

  /**
   * Nothing is checked here, so only the objects that bind returns are sure to hold non-null
   * views.
   */
  public DialogReankingShare1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView reankingDialogGet, @NonNull TextView reankingDialogHint,
      @NonNull TextView reankingDialogShare, @NonNull TextView reankingDialogTitle) {
    this.rootView = rootView;
    this.reankingDialogGet = reankingDialogGet;
    this.reankingDialogHint = reankingDialogHint;
    this.reankingDialogShare = reankingDialogShare;
    this.reankingDialogTitle = reankingDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReankingShare1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReankingShare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and then added by hand. This way the parent
    // still supplies layout params, while attachToParent alone decides whether the view is
    // attached.
    View root = inflater.inflate(R.layout.dialog_reanking_share1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReankingShare1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in the order get, hint, share, title. If hint and title are both absent, id
      // still holds the hint id when the break fires, so only hint is reported.
      id = R.id.reanking_dialog_get;
      TextView reankingDialogGet = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogGet == null) {
        break missingId;
      }

      id = R.id.reanking_dialog_hint;
      TextView reankingDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogHint == null) {
        break missingId;
      }

      id = R.id.reanking_dialog_share;
      TextView reankingDialogShare = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogShare == null) {
        break missingId;
      }

      id = R.id.reanking_dialog_title;
      TextView reankingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (reankingDialogTitle == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even when every
      // child was found.
      return new DialogReankingShare1Binding((FrameLayout) rootView, reankingDialogGet,
          reankingDialogHint, reankingDialogShare, reankingDialogTitle);
    }
    // getResourceName returns the package:type/name form, so the message ends in something like
    // id/reanking_dialog_get.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
