/*
 * Holds the OK Button and the title and message TextViews of the dialog_rank_rule layout under a
 * RelativeLayout root. inflate creates the layout and bind resolves the three children, so callers
 * reach them through the returned fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogRankRuleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is a Button, whereas buttonOK in DialogPosterCommonBinding is a TextView. Both use
   * R.id.buttonOK but in different layouts.
   */
  @NonNull
  public final Button buttonOK;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  public DialogRankRuleBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params, until addView is called when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rank_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is buttonOK, then textViewMessage, then textViewTitle; the first absent one
      // decides the reported ID.
      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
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

      return new DialogRankRuleBinding((RelativeLayout) rootView, buttonOK, textViewMessage,
          textViewTitle);
    }
    // For example, with the title missing, id was last set to R.id.textViewTitle, so the message
    // names id/textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
