/*
 * Binds the activity_lecturerdetail layout, rooted at a RelativeLayout, to fields for a header
 * with a rounded image and name, phone and description texts. It also covers an image button, a
 * ScrollableLayout, a FixedIndicatorView with an SViewPager, a PageStateView, a title bar and
 * three plain View fields. inflate builds the tree and bind looks up all fifteen children in a
 * fixed order, then either constructs the binding or throws with the first absent id. Because
 * three fields are typed as plain View, any view type carrying those ids satisfies them.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.scroll.ScrollableLayout;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.FixedIndicatorView;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.viewpager.SViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityLecturerdetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButtonAddFouce;

  @NonNull
  public final EduTitleBar lectureDetailTitle;

  /**
   * Typed as View, so this field offers only View methods; code that needs a subclass must cast
   * it.
   */
  @NonNull
  public final View lecturerBg;

  @NonNull
  public final FixedIndicatorView lecturerIndicator;

  @NonNull
  public final RelativeLayout lecturerTop;

  @NonNull
  public final SViewPager lecturerViewPager;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RoundedImageView personnalHeadImg;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPersonDesn;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final View transStatusView;

  @NonNull
  public final View viewTab;

  /**
   * The parameters come in the same order as the fields. Several share a type: TextView three
   * times, View three times, RelativeLayout twice. Swapping two of them would still compile but
   * would wire the wrong views, so bind's argument order must match.
   */
  public ActivityLecturerdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButtonAddFouce, @NonNull EduTitleBar lectureDetailTitle,
      @NonNull View lecturerBg, @NonNull FixedIndicatorView lecturerIndicator,
      @NonNull RelativeLayout lecturerTop, @NonNull SViewPager lecturerViewPager,
      @NonNull LinearLayout linearInfo, @NonNull PageStateView pageStateView,
      @NonNull RoundedImageView personnalHeadImg, @NonNull ScrollableLayout scrollableLayout,
      @NonNull TextView textViewName, @NonNull TextView textViewPersonDesn,
      @NonNull TextView textViewPhone, @NonNull View transStatusView, @NonNull View viewTab) {
    this.rootView = rootView;
    this.imageButtonAddFouce = imageButtonAddFouce;
    this.lectureDetailTitle = lectureDetailTitle;
    this.lecturerBg = lecturerBg;
    this.lecturerIndicator = lecturerIndicator;
    this.lecturerTop = lecturerTop;
    this.lecturerViewPager = lecturerViewPager;
    this.linearInfo = linearInfo;
    this.pageStateView = pageStateView;
    this.personnalHeadImg = personnalHeadImg;
    this.scrollableLayout = scrollableLayout;
    this.textViewName = textViewName;
    this.textViewPersonDesn = textViewPersonDesn;
    this.textViewPhone = textViewPhone;
    this.transStatusView = transStatusView;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLecturerdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into layout parameters until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLecturerdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so bind receives the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_lecturerdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLecturerdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order follows this list, not the layout's hierarchy. The first null ends the
      // search, so later views are never queried once one is absent.
      id = R.id.imageButtonAddFouce;
      ImageButton imageButtonAddFouce = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAddFouce == null) {
        break missingId;
      }

      id = R.id.lectureDetailTitle;
      EduTitleBar lectureDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (lectureDetailTitle == null) {
        break missingId;
      }

      // Ids here mix underscored names (lecturer_bg, textView_name, view_tab) with camelCase ones
      // (textViewPersonDesn); each must match the layout exactly, while the fields all use
      // camelCase.
      id = R.id.lecturer_bg;
      // Any view type satisfies this lookup because the target is View. In the typed lookups, a
      // view of the wrong class fails with ClassCastException at the assignment, not through the
      // null check.
      View lecturerBg = ViewBindings.findChildViewById(rootView, id);
      if (lecturerBg == null) {
        break missingId;
      }

      id = R.id.lecturer_indicator;
      FixedIndicatorView lecturerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lecturerIndicator == null) {
        break missingId;
      }

      id = R.id.lecturer_top;
      RelativeLayout lecturerTop = ViewBindings.findChildViewById(rootView, id);
      if (lecturerTop == null) {
        break missingId;
      }

      id = R.id.lecturer_viewPager;
      SViewPager lecturerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lecturerViewPager == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.personnal_head_img;
      RoundedImageView personnalHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (personnalHeadImg == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPersonDesn;
      TextView textViewPersonDesn = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonDesn == null) {
        break missingId;
      }

      id = R.id.textView_phone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.transStatusView;
      View transStatusView = ViewBindings.findChildViewById(rootView, id);
      if (transStatusView == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the root is another type, even
      // after all fifteen lookups succeeded.
      return new ActivityLecturerdetailBinding((RelativeLayout) rootView, imageButtonAddFouce,
          lectureDetailTitle, lecturerBg, lecturerIndicator, lecturerTop, lecturerViewPager,
          linearInfo, pageStateView, personnalHeadImg, scrollableLayout, textViewName,
          textViewPersonDesn, textViewPhone, transStatusView, viewTab);
    }
    // Example: with the first eight views present but personnal_head_img absent, id holds
    // R.id.personnal_head_img and the message ends in id/personnal_head_img; scrollableLayout and
    // the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
