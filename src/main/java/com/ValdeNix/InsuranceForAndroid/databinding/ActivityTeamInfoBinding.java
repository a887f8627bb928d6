/*
 * Holds typed references to the views of the team info layout, so callers can reach them without
 * their own lookups. Either inflate overload builds the tree from R.layout.activity_team_info and
 * hands its root to bind. bind finds each required child by ID in a fixed order, wraps the
 * included title bar in its own TitleLayoutBinding, and passes everything to the constructor.
 * Every field is final and set once, so one object always describes exactly one inflated tree. If
 * any ID is absent, binding stops with an exception that names that ID.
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
 * An instance is only as complete as the tree it came from: bind returns one only after all 28
 * child lookups have succeeded.
 */
public final class ActivityTeamInfoBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, which getRoot returns. bind gets it by casting the view it was
   * given, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout LinearLayout05;

  @NonNull
  public final LinearLayout LinearLayout06;

  @NonNull
  public final TextView TextView05;

  @NonNull
  public final TextView TextView14;

  @NonNull
  public final TextView TextView15;

  @NonNull
  public final TextView TextView17;

  @NonNull
  public final TextView TextView18;

  @NonNull
  public final TextView TextViewauthorizaAt;

  @NonNull
  public final TextView TextViewcreatedAt;

  /**
   * The hidden* fields are LinearLayouts looked up from IDs written with underscores
   * (hidden_authorizaAt, hidden_ll2 and so on). The field names drop the underscores and
   * capitalise the next letter.
   */
  @NonNull
  public final LinearLayout hiddenAuthorizaAt;

  @NonNull
  public final LinearLayout hiddenCreatedAt;

  @NonNull
  public final LinearLayout hiddenLl2;

  @NonNull
  public final LinearLayout hiddenLl4;

  @NonNull
  public final LinearLayout hiddenLl5;

  @NonNull
  public final LinearLayout hiddenLl6;

  @NonNull
  public final LinearLayout hiddenLl9;

  /**
   * Unlike the other fields, this is a nested binding rather than a View. The views inside the
   * include_top layout are reached through it, not through this class.
   */
  @NonNull
  public final TitleLayoutBinding includeTop;

  @NonNull
  public final TextView teamAuthorizaAt;

  @NonNull
  public final TextView teamInfo1;

  @NonNull
  public final TextView teamInfo2;

  @NonNull
  public final TextView teamInfo3;

  @NonNull
  public final TextView teamInfo4;

  @NonNull
  public final TextView teamInfo5;

  @NonNull
  public final TextView teamInfo6;

  @NonNull
  public final TextView teamInfo7;

  @NonNull
  public final TextView teamInfoCreatedAt;

  @NonNull
  public final TextView tvSendCard;

  /**
   * Stores each reference as given, with no checks. Only bind guarantees that they are non-null
   * and come from one tree, so a direct caller must provide that itself.
   */
  public ActivityTeamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout04, @NonNull LinearLayout LinearLayout05,
      @NonNull LinearLayout LinearLayout06, @NonNull TextView TextView05,
      @NonNull TextView TextView14, @NonNull TextView TextView15, @NonNull TextView TextView17,
      @NonNull TextView TextView18, @NonNull TextView TextViewauthorizaAt,
      @NonNull TextView TextViewcreatedAt, @NonNull LinearLayout hiddenAuthorizaAt,
      @NonNull LinearLayout hiddenCreatedAt, @NonNull LinearLayout hiddenLl2,
      @NonNull LinearLayout hiddenLl4, @NonNull LinearLayout hiddenLl5,
      @NonNull LinearLayout hiddenLl6, @NonNull LinearLayout hiddenLl9,
      @NonNull TitleLayoutBinding includeTop, @NonNull TextView teamAuthorizaAt,
      @NonNull TextView teamInfo1, @NonNull TextView teamInfo2, @NonNull TextView teamInfo3,
      @NonNull TextView teamInfo4, @NonNull TextView teamInfo5, @NonNull TextView teamInfo6,
      @NonNull TextView teamInfo7, @NonNull TextView teamInfoCreatedAt,
      @NonNull TextView tvSendCard) {
    // Only assignments follow, so construction never changes the view tree.
    this.rootView = rootView;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout06 = LinearLayout06;
    this.TextView05 = TextView05;
    this.TextView14 = TextView14;
    this.TextView15 = TextView15;
    this.TextView17 = TextView17;
    this.TextView18 = TextView18;
    this.TextViewauthorizaAt = TextViewauthorizaAt;
    this.TextViewcreatedAt = TextViewcreatedAt;
    this.hiddenAuthorizaAt = hiddenAuthorizaAt;
    this.hiddenCreatedAt = hiddenCreatedAt;
    this.hiddenLl2 = hiddenLl2;
    this.hiddenLl4 = hiddenLl4;
    this.hiddenLl5 = hiddenLl5;
    this.hiddenLl6 = hiddenLl6;
    this.hiddenLl9 = hiddenLl9;
    this.includeTop = includeTop;
    this.teamAuthorizaAt = teamAuthorizaAt;
    this.teamInfo1 = teamInfo1;
    this.teamInfo2 = teamInfo2;
    this.teamInfo3 = teamInfo3;
    this.teamInfo4 = teamInfo4;
    this.teamInfo5 = teamInfo5;
    this.teamInfo6 = teamInfo6;
    this.teamInfo7 = teamInfo7;
    this.teamInfoCreatedAt = teamInfoCreatedAt;
    this.tvSendCard = tvSendCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call, because rootView is final.
    return rootView;
  }

  @NonNull
  public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that fit the
    // parent's type without adding the view. Adding it separately below keeps the returned root as
    // the inflated view itself.
    View root = inflater.inflate(R.layout.activity_team_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // The view is already attached before bind runs, so if a lookup then fails, the exception
    // leaves it inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTeamInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before every lookup. After a break it still
    // holds the ID that failed, which the error path needs.
    int id;
    // Leaving this block by break skips the return, so the code after it runs only when a lookup
    // has failed.
    missingId: {
      id = R.id.LinearLayout04;
      // findChildViewById searches beneath rootView and returns a generic type. If a view has this
      // ID but another class, the assignment throws ClassCastException instead of taking the
      // break.
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      // The lookups run in declaration order, and the first absent ID is the one reported. For
      // example, if team_info3 and tv_send_card are both missing, the message names team_info3.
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

      id = R.id.TextViewauthorizaAt;
      TextView TextViewauthorizaAt = ViewBindings.findChildViewById(rootView, id);
      if (TextViewauthorizaAt == null) {
        break missingId;
      }

      id = R.id.TextViewcreatedAt;
      TextView TextViewcreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (TextViewcreatedAt == null) {
        break missingId;
      }

      // The R.id constant keeps the layout's underscore form, hidden_authorizaAt, while the local
      // and the field use hiddenAuthorizaAt.
      id = R.id.hidden_authorizaAt;
      LinearLayout hiddenAuthorizaAt = ViewBindings.findChildViewById(rootView, id);
      if (hiddenAuthorizaAt == null) {
        break missingId;
      }

      id = R.id.hidden_createdAt;
      LinearLayout hiddenCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (hiddenCreatedAt == null) {
        break missingId;
      }

      id = R.id.hidden_ll2;
      LinearLayout hiddenLl2 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLl2 == null) {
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

      id = R.id.hidden_ll9;
      LinearLayout hiddenLl9 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLl9 == null) {
        break missingId;
      }

      id = R.id.include_top;
      // Fetched as a plain View, because only the nested binding below needs its concrete type.
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // Runs before any of the lookups that follow, so whatever the included layout's binding does
      // is settled before team_authorizaAt is searched for.
      TitleLayoutBinding binding_includeTop = TitleLayoutBinding.bind(includeTop);

      id = R.id.team_authorizaAt;
      TextView teamAuthorizaAt = ViewBindings.findChildViewById(rootView, id);
      if (teamAuthorizaAt == null) {
        break missingId;
      }

      // team_info1 to team_info7 are seven separate IDs, each checked on its own. Leaving one out
      // of the layout fails binding even if the others are present.
      id = R.id.team_info1;
      TextView teamInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo1 == null) {
        break missingId;
      }

      id = R.id.team_info2;
      TextView teamInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo2 == null) {
        break missingId;
      }

      id = R.id.team_info3;
      TextView teamInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo3 == null) {
        break missingId;
      }

      id = R.id.team_info4;
      TextView teamInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo4 == null) {
        break missingId;
      }

      id = R.id.team_info5;
      TextView teamInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo5 == null) {
        break missingId;
      }

      id = R.id.team_info6;
      TextView teamInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo6 == null) {
        break missingId;
      }

      id = R.id.team_info7;
      TextView teamInfo7 = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo7 == null) {
        break missingId;
      }

      id = R.id.team_info_createdAt;
      TextView teamInfoCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoCreatedAt == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every constructor argument below is
      // non-null.
      id = R.id.tv_send_card;
      TextView tvSendCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout. The arguments
      // must follow the constructor's parameter order, and many share a type, so swapping two of
      // them would still compile.
      return new ActivityTeamInfoBinding((LinearLayout) rootView, LinearLayout04, LinearLayout05,
          LinearLayout06, TextView05, TextView14, TextView15, TextView17, TextView18,
          TextViewauthorizaAt, TextViewcreatedAt, hiddenAuthorizaAt, hiddenCreatedAt, hiddenLl2,
          hiddenLl4, hiddenLl5, hiddenLl6, hiddenLl9, binding_includeTop, teamAuthorizaAt,
          teamInfo1, teamInfo2, teamInfo3, teamInfo4, teamInfo5, teamInfo6, teamInfo7,
          teamInfoCreatedAt, tvSendCard);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and it throws Resources.NotFoundException if those resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that catches binding failures
    // must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
