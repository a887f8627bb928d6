/*
 * Binds the confirm dialog layout: a title, message, confirm and cancel texts, a divider, a bottom
 * bar, an inner RelativeLayout and an optional check box. inflate creates the tree and passes the
 * root to bind. bind requires every child except checkTs, which is stored as found, possibly null.
 * dialogParent is not looked up; it is the root view itself, and the root is kept as a plain View
 * so no cast constrains its type.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiDialogConfirmBinding implements ViewBinding {
  /**
   * The root is typed as View rather than a layout class, so bind accepts any root element without
   * casting.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View cancelLine;

  /**
   * checkTs may be null because bind stores the lookup result without testing it; callers must
   * check it before use.
   */
  @Nullable
  public final AppCompatCheckBox checkTs;

  @NonNull
  public final TextView confirm;

  /**
   * dialogParent holds the same object as rootView, so changes made through it affect what getRoot
   * returns.
   */
  @NonNull
  public final View dialogParent;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView title;

  private AiDialogConfirmBinding(@NonNull View rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView cancel, @NonNull View cancelLine, @Nullable AppCompatCheckBox checkTs,
      @NonNull TextView confirm, @NonNull View dialogParent, @NonNull TextView message,
      @NonNull RelativeLayout parentView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancel = cancel;
    this.cancelLine = cancelLine;
    this.checkTs = checkTs;
    this.confirm = confirm;
    this.dialogParent = dialogParent;
    this.message = message;
    this.parentView = parentView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_line;
      View cancelLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelLine == null) {
        break missingId;
      }

      id = R.id.checkTs;
      // There is no break here: a missing checkTs is accepted as null. id is overwritten on the
      // next step, so this id never reaches the error message.
      AppCompatCheckBox checkTs = ViewBindings.findChildViewById(rootView, id);

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.parentView;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as dialogParent, so both fields point
      // to one view.
      return new AiDialogConfirmBinding(rootView, bottomView, cancel, cancelLine, checkTs, confirm,
          rootView, message, parentView, title);
    }
    // Only the required lookups can break to this line, so the named id is always one of the seven
    // required views, never checkTs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
