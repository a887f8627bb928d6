/*
 * Binds the ai_material_fragment_v2 layout, whose RelativeLayout root holds a text view, an
 * AILinearLayoutForListView, an image button, an AIPageStateView, a RecyclerIndicatorView and a
 * nested RelativeLayout. Callers either inflate through one of the inflate overloads or call bind
 * on an existing tree. bind checks six children by id in a fixed order and builds the holder only
 * when all of them are present. The root is stored twice, as rootView and as materialParent.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AILinearLayoutForListView;
import com.velrovio.screen.view.AIPageStateView;
import com.velrovio.screen.view.indicator.RecyclerIndicatorView;

public final class AiMaterialFragmentV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView bottomTs;

  @NonNull
  public final AILinearLayoutForListView headView;

  @NonNull
  public final AppCompatImageButton materialClose;

  /**
   * Same object as the root returned by getRoot; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout materialParent;

  @NonNull
  public final AIPageStateView parentPageView;

  @NonNull
  public final RecyclerIndicatorView tabmainIndicator;

  @NonNull
  public final RelativeLayout topCtrl;

  private AiMaterialFragmentV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView bottomTs, @NonNull AILinearLayoutForListView headView,
      @NonNull AppCompatImageButton materialClose, @NonNull RelativeLayout materialParent,
      @NonNull AIPageStateView parentPageView, @NonNull RecyclerIndicatorView tabmainIndicator,
      @NonNull RelativeLayout topCtrl) {
    this.rootView = rootView;
    this.bottomTs = bottomTs;
    this.headView = headView;
    this.materialClose = materialClose;
    this.materialParent = materialParent;
    this.parentPageView = parentPageView;
    this.tabmainIndicator = tabmainIndicator;
    this.topCtrl = topCtrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMaterialFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMaterialFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_material_fragment_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMaterialFragmentV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: bottom_ts, headView, materialClose, parentPageView,
    // tabmain_indicator, topCtrl. A break leaves id at the failing view, so a tree missing both
    // headView and topCtrl reports headView.
    missingId: {
      id = R.id.bottom_ts;
      AppCompatTextView bottomTs = ViewBindings.findChildViewById(rootView, id);
      if (bottomTs == null) {
        break missingId;
      }

      id = R.id.headView;
      AILinearLayoutForListView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.materialClose;
      AppCompatImageButton materialClose = ViewBindings.findChildViewById(rootView, id);
      if (materialClose == null) {
        break missingId;
      }

      // Taken directly from the root without an id lookup, since findChildViewById only searches
      // below rootView. A root that is not a RelativeLayout throws ClassCastException here, before
      // the remaining lookups run.
      RelativeLayout materialParent = (RelativeLayout) rootView;

      id = R.id.parentPageView;
      AIPageStateView parentPageView = ViewBindings.findChildViewById(rootView, id);
      if (parentPageView == null) {
        break missingId;
      }

      id = R.id.tabmain_indicator;
      RecyclerIndicatorView tabmainIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabmainIndicator == null) {
        break missingId;
      }

      id = R.id.topCtrl;
      RelativeLayout topCtrl = ViewBindings.findChildViewById(rootView, id);
      if (topCtrl == null) {
        break missingId;
      }

      return new AiMaterialFragmentV2Binding((RelativeLayout) rootView, bottomTs, headView,
          materialClose, materialParent, parentPageView, tabmainIndicator, topCtrl);
    }
    // Reached only through a break; the message ends with the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
