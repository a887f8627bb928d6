/*
 * Binds the LinearLayoutCompat root of ai_item_test to its top and bottom containers and six
 * FrameLayouts, frame01 through frame06. inflate creates the layout and calls bind. bind resolves
 * the children in declaration order, takes parentRelative straight from the root, and constructs
 * the binding once every lookup succeeds. The field parentRelative and getRoot therefore return
 * the same object.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiItemTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottomView;

  @NonNull
  public final FrameLayout frame01;

  @NonNull
  public final FrameLayout frame02;

  @NonNull
  public final FrameLayout frame03;

  @NonNull
  public final FrameLayout frame04;

  @NonNull
  public final FrameLayout frame05;

  @NonNull
  public final FrameLayout frame06;

  /**
   * Holds the root view itself rather than a child; see how bind fills it.
   */
  @NonNull
  public final LinearLayoutCompat parentRelative;

  @NonNull
  public final LinearLayoutCompat topView;

  /**
   * Called only by bind. rootView and parentRelative receive the same object there.
   */
  private AiItemTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomView, @NonNull FrameLayout frame01,
      @NonNull FrameLayout frame02, @NonNull FrameLayout frame03, @NonNull FrameLayout frame04,
      @NonNull FrameLayout frame05, @NonNull FrameLayout frame06,
      @NonNull LinearLayoutCompat parentRelative, @NonNull LinearLayoutCompat topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.frame01 = frame01;
    this.frame02 = frame02;
    this.frame03 = frame03;
    this.frame04 = frame04;
    this.frame05 = frame05;
    this.frame06 = frame06;
    this.parentRelative = parentRelative;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. addView attaches it afterwards and
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.ai_item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.bottomView;
      LinearLayoutCompat bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The six frame lookups are independent; each only needs its id to exist somewhere below the
      // root.
      id = R.id.frame01;
      FrameLayout frame01 = ViewBindings.findChildViewById(rootView, id);
      if (frame01 == null) {
        break missingId;
      }

      id = R.id.frame02;
      FrameLayout frame02 = ViewBindings.findChildViewById(rootView, id);
      if (frame02 == null) {
        break missingId;
      }

      id = R.id.frame03;
      FrameLayout frame03 = ViewBindings.findChildViewById(rootView, id);
      if (frame03 == null) {
        break missingId;
      }

      id = R.id.frame04;
      FrameLayout frame04 = ViewBindings.findChildViewById(rootView, id);
      if (frame04 == null) {
        break missingId;
      }

      id = R.id.frame05;
      FrameLayout frame05 = ViewBindings.findChildViewById(rootView, id);
      if (frame05 == null) {
        break missingId;
      }

      id = R.id.frame06;
      FrameLayout frame06 = ViewBindings.findChildViewById(rootView, id);
      if (frame06 == null) {
        break missingId;
      }

      // This field is filled with the root itself rather than found by id. findChildViewById
      // searches only below the root, so it could not return the root. This step never breaks out,
      // and a root of another class throws ClassCastException here.
      LinearLayoutCompat parentRelative = (LinearLayoutCompat) rootView;

      // id still holds frame06 until this assignment. Because the step above never breaks out, the
      // reported id is always one that was actually looked up.
      id = R.id.topView;
      LinearLayoutCompat topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot and parentRelative refer to the same
      // LinearLayoutCompat.
      return new AiItemTestBinding((LinearLayoutCompat) rootView, bottomView, frame01, frame02,
          frame03, frame04, frame05, frame06, parentRelative, topView);
    }
    // If frame03 and topView are both absent, the lookups stop at frame03, and the message ends
    // with package:id/frame03.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
