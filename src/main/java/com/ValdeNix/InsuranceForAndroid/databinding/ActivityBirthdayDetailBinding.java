/*
 * Holds typed references to every view of the activity_birthday_detail layout so callers can reach
 * them without repeated id lookups. A caller gets an instance either through inflate, which builds
 * the view tree from the layout and then hands its root to bind, or through bind on a tree that
 * already exists. bind looks up each required id under the root in a fixed order. It stops at the
 * first id that is absent and reports it by resource name; otherwise it passes every view to the
 * constructor. All references are final, so an instance is a fixed snapshot of one tree and never
 * follows later changes to it.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * When created through bind, every field refers to a view found in the same tree under rootView,
 * so none of them is null; the fields are final and are never reassigned.
 */
public final class ActivityBirthdayDetailBinding implements ViewBinding {
  /**
   * Outermost view of the tree; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field takes its name from a layout id, kept as written when the id is already camel case,
   * as with LinearLayout01 and R.id.LinearLayout01.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout LinearLayout05;

  @NonNull
  public final LinearLayout LinearLayout06;

  @NonNull
  public final TextView TextView05;

  @NonNull
  public final TextView TextView11;

  @NonNull
  public final TextView TextView12;

  @NonNull
  public final TextView TextView13;

  @NonNull
  public final TextView TextView14;

  @NonNull
  public final TextView TextView15;

  @NonNull
  public final TextView TextView16;

  @NonNull
  public final TextView TextView17;

  @NonNull
  public final TextView TextView18;

  @NonNull
  public final TextView TextView19;

  /**
   * Underscored ids become camel-case names, so hidden_ll2 maps to hiddenLl2; the set runs
   * hidden_ll2 to hidden_ll7 and then hidden_ll9, with no lookup for hidden_ll8.
   */
  @NonNull
  public final LinearLayout hiddenLl2;

  @NonNull
  public final LinearLayout hiddenLl3;

  @NonNull
  public final LinearLayout hiddenLl4;

  @NonNull
  public final LinearLayout hiddenLl5;

  @NonNull
  public final LinearLayout hiddenLl6;

  @NonNull
  public final LinearLayout hiddenLl7;

  @NonNull
  public final LinearLayout hiddenLl9;

  /**
   * Unlike the other fields this holds a nested binding, not a view: bind finds the include_top
   * view and wraps it with TitleLayoutBinding.bind, so views inside that included layout are
   * reached through this object.
   */
  @NonNull
  public final TitleLayoutBinding includeTop;

  @NonNull
  public final TextView tvSendCard;

  /**
   * The userInfoTv fields are declared in the text order of their names, so userInfoTv10 to
   * userInfoTv12 come before userInfoTv2, and the constructor and bind follow the same order.
   */
  @NonNull
  public final TextView userInfoTv1;

  @NonNull
  public final TextView userInfoTv10;

  @NonNull
  public final TextView userInfoTv11;

  @NonNull
  public final TextView userInfoTv12;

  @NonNull
  public final TextView userInfoTv2;

  @NonNull
  public final TextView userInfoTv3;

  @NonNull
  public final TextView userInfoTv4;

  @NonNull
  public final TextView userInfoTv5;

  @NonNull
  public final TextView userInfoTv6;

  @NonNull
  public final TextView userInfoTv7;

  @NonNull
  public final TextView userInfoTv8;

  @NonNull
  public final TextView userInfoTv9;

  /**
   * Stores each argument as given, with no checks of its own. Many parameters share a type, so two
   * TextView or LinearLayout arguments swapped in the call from bind would still compile and bind
   * the wrong views; that call must keep this exact order.
   */
  public ActivityBirthdayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout05, @NonNull LinearLayout LinearLayout06,
      @NonNull TextView TextView05, @NonNull TextView TextView11, @NonNull TextView TextView12,
      @NonNull TextView TextView13, @NonNull TextView TextView14, @NonNull TextView TextView15,
      @NonNull TextView TextView16, @NonNull TextView TextView17, @NonNull TextView TextView18,
      @NonNull TextView TextView19, @NonNull LinearLayout hiddenLl2,
      @NonNull LinearLayout hiddenLl3, @NonNull LinearLayout hiddenLl4,
      @NonNull LinearLayout hiddenLl5, @NonNull LinearLayout hiddenLl6,
      @NonNull LinearLayout hiddenLl7, @NonNull LinearLayout hiddenLl9,
      @NonNull TitleLayoutBinding includeTop, @NonNull TextView tvSendCard,
      @NonNull TextView userInfoTv1, @NonNull TextView userInfoTv10,
      @NonNull TextView userInfoTv11, @NonNull TextView userInfoTv12,
      @NonNull TextView userInfoTv2, @NonNull TextView userInfoTv3,
      @NonNull TextView userInfoTv4, @NonNull TextView userInfoTv5,
      @NonNull TextView userInfoTv6, @NonNull TextView userInfoTv7,
      @NonNull TextView userInfoTv8, @NonNull TextView userInfoTv9) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout06 = LinearLayout06;
    this.TextView05 = TextView05;
    this.TextView11 = TextView11;
    this.TextView12 = TextView12;
    this.TextView13 = TextView13;
    this.TextView14 = TextView14;
    this.TextView15 = TextView15;
    this.TextView16 = TextView16;
    this.TextView17 = TextView17;
    this.TextView18 = TextView18;
    this.TextView19 = TextView19;
    this.hiddenLl2 = hiddenLl2;
    this.hiddenLl3 = hiddenLl3;
    this.hiddenLl4 = hiddenLl4;
    this.hiddenLl5 = hiddenLl5;
    this.hiddenLl6 = hiddenLl6;
    this.hiddenLl7 = hiddenLl7;
    this.hiddenLl9 = hiddenLl9;
    this.includeTop = includeTop;
    this.tvSendCard = tvSendCard;
    this.userInfoTv1 = userInfoTv1;
    this.userInfoTv10 = userInfoTv10;
    this.userInfoTv11 = userInfoTv11;
    this.userInfoTv12 = userInfoTv12;
    this.userInfoTv2 = userInfoTv2;
    this.userInfoTv3 = userInfoTv3;
    this.userInfoTv4 = userInfoTv4;
    this.userInfoTv5 = userInfoTv5;
    this.userInfoTv6 = userInfoTv6;
    this.userInfoTv7 = userInfoTv7;
    this.userInfoTv8 = userInfoTv8;
    this.userInfoTv9 = userInfoTv9;
  }

  /**
   * Returns the stored outermost view, meeting ViewBinding.getRoot with the narrower LinearLayout
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityBirthdayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_birthday_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required view throws only after its tree
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path as soon as a view is missing.
    int id;
    // id always holds the most recent lookup, so after any break it names exactly the view that
    // was absent, and the lookups after it are skipped.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent;
      // LinearLayout01 is checked first.
      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.LinearLayout02;
      LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout02 == null) {
        break missingId;
      }

      id = R.id.LinearLayout03;
      LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout03 == null) {
        break missingId;
      }

      id = R.id.LinearLayout04;
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      id = R.id.LinearLayout05;
      LinearLayout LinearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout05 == null) {
        break missingId;
      }

      id = R.id.LinearLayout06;
      LinearLayout LinearLayout06 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout06 == null) {
        break missingId;
      }

      id = R.id.TextView05;
      TextView TextView05 = ViewBindings.findChildViewById(rootView, id);
      if (TextView05 == null) {
        break missingId;
      }

      id = R.id.TextView11;
      TextView TextView11 = ViewBindings.findChildViewById(rootView, id);
      if (TextView11 == null) {
        break missingId;
      }

      id = R.id.TextView12;
      TextView TextView12 = ViewBindings.findChildViewById(rootView, id);
      if (TextView12 == null) {
        break missingId;
      }

      id = R.id.TextView13;
      TextView TextView13 = ViewBindings.findChildViewById(rootView, id);
      if (TextView13 == null) {
        break missingId;
      }

      id = R.id.TextView14;
      TextView TextView14 = ViewBindings.findChildViewById(rootView, id);
      if (TextView14 == null) {
        break missingId;
      }

      id = R.id.TextView15;
      TextView TextView15 = ViewBindings.findChildViewById(rootView, id);
      if (TextView15 == null) {
        break missingId;
      }

      id = R.id.TextView16;
      TextView TextView16 = ViewBindings.findChildViewById(rootView, id);
      if (TextView16 == null) {
        break missingId;
      }

      id = R.id.TextView17;
      TextView TextView17 = ViewBindings.findChildViewById(rootView, id);
      if (TextView17 == null) {
        break missingId;
      }

      id = R.id.TextView18;
      TextView TextView18 = ViewBindings.findChildViewById(rootView, id);
      if (TextView18 == null) {
        break missingId;
      }

      id = R.id.TextView19;
      TextView TextView19 = ViewBindings.findChildViewById(rootView, id);
      if (TextView19 == null) {
        break missingId;
      }

      id = R.id.hidden_ll2;
      LinearLayout hiddenLl2 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLl2 == null) {
        break missingId;
      }

      id = R.id.hidden_ll3;
      LinearLayout hiddenLl3 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLl3 == null) {
        break missingId;
      }

      id = R.id.hidden_ll4;
      LinearLayout hiddenLl4 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLl4 == null) {
        break missingId;
      }

      id = R.id.hidden_ll5;
      LinearLayout hiddenLl5 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLl5 == null) {
        break missingId;
      }

      id = R.id.hidden_ll6;
      LinearLayout hiddenLl6 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLl6 == null) {
        break missingId;
      }

      id = R.id.hidden_ll7;
      LinearLayout hiddenLl7 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLl7 == null) {
        break missingId;
      }

      id = R.id.hidden_ll9;
      LinearLayout hiddenLl9 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLl9 == null) {
        break missingId;
      }

      id = R.id.include_top;
      // include_top is fetched as a plain View and null-checked first, so an absent include is
      // reported by its own id before TitleLayoutBinding.bind is reached.
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // The nested binding is built mid-sequence, so it is created even when a later lookup such
      // as tv_send_card then fails and the whole result is discarded.
      TitleLayoutBinding binding_includeTop = TitleLayoutBinding.bind(includeTop);

      id = R.id.tv_send_card;
      TextView tvSendCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCard == null) {
        break missingId;
      }

      id = R.id.user_info_tv1;
      TextView userInfoTv1 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv1 == null) {
        break missingId;
      }

      id = R.id.user_info_tv10;
      TextView userInfoTv10 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv10 == null) {
        break missingId;
      }

      id = R.id.user_info_tv11;
      TextView userInfoTv11 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv11 == null) {
        break missingId;
      }

      id = R.id.user_info_tv12;
      TextView userInfoTv12 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv12 == null) {
        break missingId;
      }

      id = R.id.user_info_tv2;
      TextView userInfoTv2 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv2 == null) {
        break missingId;
      }

      id = R.id.user_info_tv3;
      TextView userInfoTv3 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv3 == null) {
        break missingId;
      }

      id = R.id.user_info_tv4;
      TextView userInfoTv4 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv4 == null) {
        break missingId;
      }

      id = R.id.user_info_tv5;
      TextView userInfoTv5 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv5 == null) {
        break missingId;
      }

      id = R.id.user_info_tv6;
      TextView userInfoTv6 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv6 == null) {
        break missingId;
      }

      id = R.id.user_info_tv7;
      TextView userInfoTv7 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv7 == null) {
        break missingId;
      }

      id = R.id.user_info_tv8;
      TextView userInfoTv8 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv8 == null) {
        break missingId;
      }

      id = R.id.user_info_tv9;
      TextView userInfoTv9 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv9 == null) {
        break missingId;
      }

      // Reached only when all lookups passed, so every local here is non-null; the arguments
      // follow the constructor's declared order.
      return new ActivityBirthdayDetailBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout05, LinearLayout06,
          TextView05, TextView11, TextView12, TextView13, TextView14, TextView15, TextView16,
          TextView17, TextView18, TextView19, hiddenLl2, hiddenLl3, hiddenLl4, hiddenLl5,
          hiddenLl6, hiddenLl7, hiddenLl9, binding_includeTop, tvSendCard, userInfoTv1,
          userInfoTv10, userInfoTv11, userInfoTv12, userInfoTv2, userInfoTv3, userInfoTv4,
          userInfoTv5, userInfoTv6, userInfoTv7, userInfoTv8, userInfoTv9);
    }
    // Example: if hidden_ll3 is absent, the lookups up to hidden_ll2 pass and the break leaves id
    // as R.id.hidden_ll3. getResourceName then turns it into a full name of the form
    // package:id/hidden_ll3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate methods never hand back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
