/*
 * Binds the ai_activity_manager_layout tree: a FrameLayout root with five buttons, a text field
 * and two containers exposed as final fields. Callers obtain an instance through inflate, which
 * builds and optionally attaches the tree, or through bind on an existing root. bind checks all
 * eight ids in order and either returns a fully populated instance or throws for the first absent
 * one, so no partially bound object ever exists.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiActivityManagerLayoutBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, whose covariant return type is
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCreateClassroom;

  @NonNull
  public final Button btnDestroyClassroom;

  @NonNull
  public final Button btnJoinClassroom;

  @NonNull
  public final Button btnJoinClassroom1;

  @NonNull
  public final Button btnJoinClassroom9;

  @NonNull
  public final EditText etRoomid;

  @NonNull
  public final LinearLayout rlClassOperation;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Private, so every instance is created by bind after all of its views have been verified as
   * present.
   */
  private AiActivityManagerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCreateClassroom, @NonNull Button btnDestroyClassroom,
      @NonNull Button btnJoinClassroom, @NonNull Button btnJoinClassroom1,
      @NonNull Button btnJoinClassroom9, @NonNull EditText etRoomid,
      @NonNull LinearLayout rlClassOperation, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.btnCreateClassroom = btnCreateClassroom;
    this.btnDestroyClassroom = btnDestroyClassroom;
    this.btnJoinClassroom = btnJoinClassroom;
    this.btnJoinClassroom1 = btnJoinClassroom1;
    this.btnJoinClassroom9 = btnJoinClassroom9;
    this.etRoomid = etRoomid;
    this.rlClassOperation = rlClassOperation;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActivityManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the caller is responsible for
    // placing getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActivityManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root comes back because attachToRoot is false; attaching through the inflater
    // would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.ai_activity_manager_layout, parent, false);
    if (attachToParent) {
      // Calling this with a null parent and attachToParent set to true fails here with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiActivityManagerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_create_classroom;
      Button btnCreateClassroom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateClassroom == null) {
        // The break leaves id at the failed lookup's value; the block's return is skipped, and
        // control falls through to the throw below.
        break missingId;
      }

      id = R.id.btn_destroy_classroom;
      Button btnDestroyClassroom = ViewBindings.findChildViewById(rootView, id);
      if (btnDestroyClassroom == null) {
        break missingId;
      }

      id = R.id.btn_join_classroom;
      Button btnJoinClassroom = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinClassroom == null) {
        break missingId;
      }

      // The three join buttons carry separate ids, and each is required, so a layout lacking any
      // one of them fails binding.
      id = R.id.btn_join_classroom_1;
      Button btnJoinClassroom1 = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinClassroom1 == null) {
        break missingId;
      }

      id = R.id.btn_join_classroom_9;
      Button btnJoinClassroom9 = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinClassroom9 == null) {
        break missingId;
      }

      id = R.id.et_roomid;
      EditText etRoomid = ViewBindings.findChildViewById(rootView, id);
      if (etRoomid == null) {
        break missingId;
      }

      id = R.id.rl_class_operation;
      LinearLayout rlClassOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlClassOperation == null) {
        break missingId;
      }

      // R.id constants are shared across the app, so the same webview_container id resolves to
      // whichever view in this particular tree carries it.
      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new AiActivityManagerLayoutBinding((FrameLayout) rootView, btnCreateClassroom,
          btnDestroyClassroom, btnJoinClassroom, btnJoinClassroom1, btnJoinClassroom9, etRoomid,
          rlClassOperation, webviewContainer);
    }
    // Resolving the name here, rather than at each lookup, means the resource lookup cost is paid
    // only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
