/*
 * Binds the activity_greet_index layout: a RelativeLayout root holding a RightTextTitleBar, a
 * PageStateView, a RelativeLayout, an AdaptTabLayout, a TextView, a plain View and a ViewPager.
 * inflate creates the tree from the resource and hands it to bind. bind fetches the seven children
 * by id in a fixed order, and the first one that is absent stops it with an exception naming that
 * id. When all are present, it returns them in the final fields, with getRoot giving the root.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.RightTextTitleBar;
import com.flyco.tablayout.AdaptTabLayout;

public final class ActivityGreetIndexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RightTextTitleBar greetCardTitle;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout rlTabLayout;

  /**
   * An AdaptTabLayout from the flyco tablayout package, required under R.id.tlPosterIndex.
   */
  @NonNull
  public final AdaptTabLayout tlPosterIndex;

  @NonNull
  public final TextView tvMoreTab;

  /**
   * Typed only as View, so any view class carrying R.id.viewLine2 satisfies bind, whereas the
   * other fields also need a class that matches.
   */
  @NonNull
  public final View viewLine2;

  /**
   * An androidx ViewPager, required under R.id.vpPosterIndex.
   */
  @NonNull
  public final ViewPager vpPosterIndex;

  /**
   * The arguments are stored as given without checks. The root and rlTabLayout are both
   * RelativeLayouts, so swapping them would still compile.
   */
  public ActivityGreetIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull RightTextTitleBar greetCardTitle, @NonNull PageStateView pageStateView,
      @NonNull RelativeLayout rlTabLayout, @NonNull AdaptTabLayout tlPosterIndex,
      @NonNull TextView tvMoreTab, @NonNull View viewLine2, @NonNull ViewPager vpPosterIndex) {
    this.rootView = rootView;
    this.greetCardTitle = greetCardTitle;
    this.pageStateView = pageStateView;
    this.rlTabLayout = rlTabLayout;
    this.tlPosterIndex = tlPosterIndex;
    this.tvMoreTab = tvMoreTab;
    this.viewLine2 = viewLine2;
    this.vpPosterIndex = vpPosterIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_greet_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetIndexBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // id always holds the last lookup attempted. If greetCardTitle is found but pageStateView is
    // missing, the break leaves id at R.id.pageStateView, and the later children are never
    // searched.
    missingId: {
      id = R.id.greetCardTitle;
      RightTextTitleBar greetCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (greetCardTitle == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rlTabLayout;
      RelativeLayout rlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTabLayout == null) {
        break missingId;
      }

      id = R.id.tlPosterIndex;
      AdaptTabLayout tlPosterIndex = ViewBindings.findChildViewById(rootView, id);
      if (tlPosterIndex == null) {
        break missingId;
      }

      id = R.id.tvMoreTab;
      TextView tvMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTab == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.vpPosterIndex;
      ViewPager vpPosterIndex = ViewBindings.findChildViewById(rootView, id);
      if (vpPosterIndex == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root view to be a
      // RelativeLayout.
      return new ActivityGreetIndexBinding((RelativeLayout) rootView, greetCardTitle, pageStateView,
          rlTabLayout, tlPosterIndex, tvMoreTab, viewLine2, vpPosterIndex);
    }
    // Converts the failed id into its resource name so that the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
