/*
 * Wraps the ai_float_view layout in typed references to a control menu container, five text views
 * and a settings image button, all under a LinearLayout root. The inflate overloads inflate the
 * layout and pass the root to bind; bind can also take a root that was inflated elsewhere. bind
 * fetches each child by id and either returns a complete holder or throws, naming the first id it
 * did not find. Unlike the other fields, ctrl is not looked up; it is the root view itself.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allCtrlMenu;

  @NonNull
  public final LinearLayout ctrl;

  @NonNull
  public final AppCompatTextView drawEraser;

  @NonNull
  public final AppCompatTextView drawPen;

  @NonNull
  public final AppCompatTextView macphoneSwitch;

  @NonNull
  public final AppCompatTextView movePosition;

  @NonNull
  public final AppCompatImageButton settingCtrl;

  @NonNull
  public final AppCompatTextView stopScreen;

  private AiFloatViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allCtrlMenu,
      @NonNull LinearLayout ctrl, @NonNull AppCompatTextView drawEraser,
      @NonNull AppCompatTextView drawPen, @NonNull AppCompatTextView macphoneSwitch,
      @NonNull AppCompatTextView movePosition, @NonNull AppCompatImageButton settingCtrl,
      @NonNull AppCompatTextView stopScreen) {
    this.rootView = rootView;
    this.allCtrlMenu = allCtrlMenu;
    this.ctrl = ctrl;
    this.drawEraser = drawEraser;
    this.drawPen = drawPen;
    this.macphoneSwitch = macphoneSwitch;
    this.movePosition = movePosition;
    this.settingCtrl = settingCtrl;
    this.stopScreen = stopScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves id set to that lookup's resource, which the throw
    // below reports.
    missingId: {
      id = R.id.allCtrlMenu;
      LinearLayout allCtrlMenu = ViewBindings.findChildViewById(rootView, id);
      if (allCtrlMenu == null) {
        break missingId;
      }

      // Not a child lookup: ctrl is the root cast to LinearLayout, so ctrl and getRoot() return
      // the same object. The child lookups search only below the root, so this field could not be
      // found that way.
      LinearLayout ctrl = (LinearLayout) rootView;

      id = R.id.drawEraser;
      AppCompatTextView drawEraser = ViewBindings.findChildViewById(rootView, id);
      if (drawEraser == null) {
        break missingId;
      }

      id = R.id.drawPen;
      AppCompatTextView drawPen = ViewBindings.findChildViewById(rootView, id);
      if (drawPen == null) {
        break missingId;
      }

      id = R.id.macphoneSwitch;
      AppCompatTextView macphoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (macphoneSwitch == null) {
        break missingId;
      }

      id = R.id.movePosition;
      AppCompatTextView movePosition = ViewBindings.findChildViewById(rootView, id);
      if (movePosition == null) {
        break missingId;
      }

      id = R.id.settingCtrl;
      AppCompatImageButton settingCtrl = ViewBindings.findChildViewById(rootView, id);
      if (settingCtrl == null) {
        break missingId;
      }

      id = R.id.stopScreen;
      AppCompatTextView stopScreen = ViewBindings.findChildViewById(rootView, id);
      if (stopScreen == null) {
        break missingId;
      }

      // rootView is cast twice, once for ctrl and once here; both refer to the same view.
      return new AiFloatViewBinding((LinearLayout) rootView, allCtrlMenu, ctrl, drawEraser, drawPen,
          macphoneSwitch, movePosition, settingCtrl, stopScreen);
    }
    // Only reached through a break, and that break always comes after id was set, so the name
    // belongs to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
