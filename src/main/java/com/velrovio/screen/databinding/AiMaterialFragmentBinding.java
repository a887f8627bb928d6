/*
 * Binds the ai_material_fragment layout, a RelativeLayout root that contains a text view, an
 * AILinearLayoutForListView, an image button, an AIPageStateView, a RecyclerIndicatorView, an
 * SViewPager and another RelativeLayout. The inflate overloads inflate the layout and pass it to
 * bind. bind resolves the children in declaration order and throws on the first one it cannot
 * find. The root view is also exposed as materialParent, so that field and getRoot return the same
 * object.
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
import com.velrovio.screen.view.indicator.SViewPager;

public final class AiMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView bottomTs;

  @NonNull
  public final AILinearLayoutForListView headView;

  @NonNull
  public final AppCompatImageButton materialClose;

  /**
   * Holds the same instance as rootView: bind assigns the cast root here instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout materialParent;

  @NonNull
  public final AIPageStateView parentPageView;

  @NonNull
  public final RecyclerIndicatorView tabmainIndicator;

  @NonNull
  public final SViewPager tabmainViewPager;

  @NonNull
  public final RelativeLayout topCtrl;

  private AiMaterialFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView bottomTs, @NonNull AILinearLayoutForListView headView,
      @NonNull AppCompatImageButton materialClose, @NonNull RelativeLayout materialParent,
      @NonNull AIPageStateView parentPageView, @NonNull RecyclerIndicatorView tabmainIndicator,
      @NonNull SViewPager tabmainViewPager, @NonNull RelativeLayout topCtrl) {
    this.rootView = rootView;
    this.bottomTs = bottomTs;
    this.headView = headView;
    this.materialClose = materialClose;
    this.materialParent = materialParent;
    this.parentPageView = parentPageView;
    this.tabmainIndicator = tabmainIndicator;
    this.tabmainViewPager = tabmainViewPager;
    this.topCtrl = topCtrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root of the layout, which bind requires. parent, if non-null,
    // only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.ai_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMaterialFragmentBinding bind(@NonNull View rootView) {
    int id;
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

      // materialParent is the root itself, taken with no lookup or null check. findChildViewById
      // searches only the root's descendants, so it would not match the root.
      RelativeLayout materialParent = (RelativeLayout) rootView;

      id = R.id.parentPageView;
      AIPageStateView parentPageView = ViewBindings.findChildViewById(rootView, id);
      if (parentPageView == null) {
        break missingId;
      }

      // A missing indicator or view pager is reported by its own id, since id is updated before
      // each lookup.
      id = R.id.tabmain_indicator;
      RecyclerIndicatorView tabmainIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabmainIndicator == null) {
        break missingId;
      }

      id = R.id.tabmain_viewPager;
      SViewPager tabmainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabmainViewPager == null) {
        break missingId;
      }

      id = R.id.topCtrl;
      RelativeLayout topCtrl = ViewBindings.findChildViewById(rootView, id);
      if (topCtrl == null) {
        break missingId;
      }

      // This cast repeats the one made for materialParent; both refer to the same RelativeLayout.
      // A root of any other type would already have failed at that earlier cast.
      return new AiMaterialFragmentBinding((RelativeLayout) rootView, bottomTs, headView,
          materialClose, materialParent, parentPageView, tabmainIndicator, tabmainViewPager,
          topCtrl);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
