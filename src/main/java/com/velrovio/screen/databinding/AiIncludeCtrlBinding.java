/*
 * Wraps the ai_include_ctrl layout, rooted in a RelativeLayout, in typed references to two
 * LinearLayout containers, five text views and two image buttons. inflate builds the view tree and
 * always passes the root on to bind. bind looks up all nine children in order and returns a holder
 * with no null fields, or throws and names the first id it did not find. The binding does not set
 * any listeners or change any views; it only collects references for callers.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiIncludeCtrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A container in this layout; its children are reached through this reference, not as separate
   * fields.
   */
  @NonNull
  public final LinearLayout allCtrlMenu;

  @NonNull
  public final AppCompatTextView drawBoard;

  @NonNull
  public final AppCompatTextView drawClear;

  @NonNull
  public final AppCompatTextView drawEraser;

  @NonNull
  public final AppCompatTextView drawIdea;

  @NonNull
  public final AppCompatTextView drawPen;

  @NonNull
  public final AppCompatImageButton problemRobotButton;

  /**
   * A second container, also looked up by id and required like the other views.
   */
  @NonNull
  public final LinearLayout rightCtrl;

  @NonNull
  public final AppCompatImageButton settingCtrl;

  private AiIncludeCtrlBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allCtrlMenu,
      @NonNull AppCompatTextView drawBoard, @NonNull AppCompatTextView drawClear,
      @NonNull AppCompatTextView drawEraser, @NonNull AppCompatTextView drawIdea,
      @NonNull AppCompatTextView drawPen, @NonNull AppCompatImageButton problemRobotButton,
      @NonNull LinearLayout rightCtrl, @NonNull AppCompatImageButton settingCtrl) {
    this.rootView = rootView;
    this.allCtrlMenu = allCtrlMenu;
    this.drawBoard = drawBoard;
    this.drawClear = drawClear;
    this.drawEraser = drawEraser;
    this.drawIdea = drawIdea;
    this.drawPen = drawPen;
    this.problemRobotButton = problemRobotButton;
    this.rightCtrl = rightCtrl;
    this.settingCtrl = settingCtrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiIncludeCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiIncludeCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout's own root, not the parent;
    // when attachToParent is true the root is added by hand, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.ai_include_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiIncludeCtrlBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that returned null.
    int id;
    // Lookups run from allCtrlMenu to settingCtrl, and the first miss stops the block. If drawIdea
    // is missing, the four views before it are found and the error names drawIdea, even if later
    // ones are also missing.
    missingId: {
      id = R.id.allCtrlMenu;
      LinearLayout allCtrlMenu = ViewBindings.findChildViewById(rootView, id);
      if (allCtrlMenu == null) {
        break missingId;
      }

      id = R.id.drawBoard;
      AppCompatTextView drawBoard = ViewBindings.findChildViewById(rootView, id);
      if (drawBoard == null) {
        break missingId;
      }

      id = R.id.drawClear;
      AppCompatTextView drawClear = ViewBindings.findChildViewById(rootView, id);
      if (drawClear == null) {
        break missingId;
      }

      id = R.id.drawEraser;
      AppCompatTextView drawEraser = ViewBindings.findChildViewById(rootView, id);
      if (drawEraser == null) {
        break missingId;
      }

      id = R.id.drawIdea;
      AppCompatTextView drawIdea = ViewBindings.findChildViewById(rootView, id);
      if (drawIdea == null) {
        break missingId;
      }

      id = R.id.drawPen;
      AppCompatTextView drawPen = ViewBindings.findChildViewById(rootView, id);
      if (drawPen == null) {
        break missingId;
      }

      id = R.id.problemRobotButton;
      AppCompatImageButton problemRobotButton = ViewBindings.findChildViewById(rootView, id);
      if (problemRobotButton == null) {
        break missingId;
      }

      id = R.id.rightCtrl;
      LinearLayout rightCtrl = ViewBindings.findChildViewById(rootView, id);
      if (rightCtrl == null) {
        break missingId;
      }

      id = R.id.settingCtrl;
      AppCompatImageButton settingCtrl = ViewBindings.findChildViewById(rootView, id);
      if (settingCtrl == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires a RelativeLayout root.
      return new AiIncludeCtrlBinding((RelativeLayout) rootView, allCtrlMenu, drawBoard, drawClear,
          drawEraser, drawIdea, drawPen, problemRobotButton, rightCtrl, settingCtrl);
    }
    // The thrown NullPointerException carries the missing view's resource name, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
