/*
 * Binds the study_scrollpager_layout views to final fields: a LinearLayout root, an
 * AutoScrollViewPager, a RatioLayout, two RelativeLayouts, a TextView and an inner LinearLayout.
 * inflate builds the layout with attachment deferred and passes the root to bind; bind can also be
 * called directly on a root inflated elsewhere. bind checks six ids in order and throws on the
 * first one not found, so callers never receive a partly filled binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.RatioLayout;
import com.ValdeNix.InsuranceForAndroid.view.scroll.AutoScrollViewPager;

public final class StudyScrollpagerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoScrollViewPager myPager;

  @NonNull
  public final RelativeLayout relativeAll;

  @NonNull
  public final RelativeLayout relativeCircle;

  @NonNull
  public final RatioLayout relativeMyPager;

  @NonNull
  public final TextView textViewAddTitle;

  @NonNull
  public final LinearLayout vbs;

  public StudyScrollpagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollViewPager myPager, @NonNull RelativeLayout relativeAll,
      @NonNull RelativeLayout relativeCircle, @NonNull RatioLayout relativeMyPager,
      @NonNull TextView textViewAddTitle, @NonNull LinearLayout vbs) {
    this.rootView = rootView;
    this.myPager = myPager;
    this.relativeAll = relativeAll;
    this.relativeCircle = relativeCircle;
    this.relativeMyPager = relativeMyPager;
    this.textViewAddTitle = textViewAddTitle;
    this.vbs = vbs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyScrollpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyScrollpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done by addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.study_scrollpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyScrollpagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, where id still holds the last value assigned; for example, if myPager and relative_all
    // are found but relative_circle is absent, the message names relative_circle.
    missingId: {
      id = R.id.myPager;
      AutoScrollViewPager myPager = ViewBindings.findChildViewById(rootView, id);
      if (myPager == null) {
        break missingId;
      }

      id = R.id.relative_all;
      RelativeLayout relativeAll = ViewBindings.findChildViewById(rootView, id);
      if (relativeAll == null) {
        break missingId;
      }

      id = R.id.relative_circle;
      RelativeLayout relativeCircle = ViewBindings.findChildViewById(rootView, id);
      if (relativeCircle == null) {
        break missingId;
      }

      id = R.id.relative_myPager;
      RatioLayout relativeMyPager = ViewBindings.findChildViewById(rootView, id);
      if (relativeMyPager == null) {
        break missingId;
      }

      id = R.id.textView_addTitle;
      TextView textViewAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddTitle == null) {
        break missingId;
      }

      id = R.id.vbs;
      LinearLayout vbs = ViewBindings.findChildViewById(rootView, id);
      if (vbs == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new StudyScrollpagerLayoutBinding((LinearLayout) rootView, myPager, relativeAll,
          relativeCircle, relativeMyPager, textViewAddTitle, vbs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
