/*
 * Holds typed references to the views of the fragment_edu_live_visitation layout. These are two
 * list areas, leaderboard and visit, each with a RecyclerView, a header and a PageStateView, plus
 * the viewer's avatar, name, ranking and invitation-count labels. inflate builds the view tree and
 * passes its root to bind. bind resolves every view by id in a fixed order and hands them to the
 * constructor, whose final fields then point into that one tree. If any view is missing, bind
 * throws with the name of the first id not found, so a partly filled binding is never returned.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEduLiveVisitationBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivMyAvatar;

  @NonNull
  public final TextView myRanking;

  @NonNull
  public final PageStateView pageStateViewLeader;

  @NonNull
  public final PageStateView pageStateViewVisit;

  @NonNull
  public final RelativeLayout rlLeaderboard;

  @NonNull
  public final RelativeLayout rlLeaderboardHeader;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RelativeLayout rlListHeader;

  @NonNull
  public final RecyclerView rvLeaderboardList;

  @NonNull
  public final RecyclerView rvVisitList;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvInvitationNum;

  @NonNull
  public final TextView tvInvitationNumShow;

  @NonNull
  public final TextView tvMyName;

  public FragmentEduLiveVisitationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivMyAvatar, @NonNull TextView myRanking,
      @NonNull PageStateView pageStateViewLeader, @NonNull PageStateView pageStateViewVisit,
      @NonNull RelativeLayout rlLeaderboard, @NonNull RelativeLayout rlLeaderboardHeader,
      @NonNull RelativeLayout rlList, @NonNull RelativeLayout rlListHeader,
      @NonNull RecyclerView rvLeaderboardList, @NonNull RecyclerView rvVisitList,
      @NonNull TextView tvGoBack, @NonNull TextView tvInvitationNum,
      @NonNull TextView tvInvitationNumShow, @NonNull TextView tvMyName) {
    this.rootView = rootView;
    this.ivMyAvatar = ivMyAvatar;
    this.myRanking = myRanking;
    this.pageStateViewLeader = pageStateViewLeader;
    this.pageStateViewVisit = pageStateViewVisit;
    this.rlLeaderboard = rlLeaderboard;
    this.rlLeaderboardHeader = rlLeaderboardHeader;
    this.rlList = rlList;
    this.rlListHeader = rlListHeader;
    this.rvLeaderboardList = rvLeaderboardList;
    this.rvVisitList = rvVisitList;
    this.tvGoBack = tvGoBack;
    this.tvInvitationNum = tvInvitationNum;
    this.tvInvitationNumShow = tvInvitationNumShow;
    this.tvMyName = tvMyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduLiveVisitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and has no container
    // layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduLiveVisitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root rather than parent; parent
    // still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.fragment_edu_live_visitation, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduLiveVisitationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block with id left at the view that was missing; only
    // a full set reaches the return. Example: with tvGoBack and tvMyName both absent, tvGoBack is
    // checked first and is the one reported.
    missingId: {
      id = R.id.ivMyAvatar;
      // The search covers views beneath rootView, not rootView itself; a view of another class
      // under this id fails with ClassCastException at the assignment rather than with the
      // missing-id message.
      CircleImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.myRanking;
      TextView myRanking = ViewBindings.findChildViewById(rootView, id);
      if (myRanking == null) {
        break missingId;
      }

      id = R.id.pageStateViewLeader;
      PageStateView pageStateViewLeader = ViewBindings.findChildViewById(rootView, id);
      if (pageStateViewLeader == null) {
        break missingId;
      }

      id = R.id.pageStateViewVisit;
      PageStateView pageStateViewVisit = ViewBindings.findChildViewById(rootView, id);
      if (pageStateViewVisit == null) {
        break missingId;
      }

      id = R.id.rlLeaderboard;
      RelativeLayout rlLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaderboard == null) {
        break missingId;
      }

      id = R.id.rlLeaderboardHeader;
      RelativeLayout rlLeaderboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaderboardHeader == null) {
        break missingId;
      }

      id = R.id.rlList;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rlListHeader;
      RelativeLayout rlListHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlListHeader == null) {
        break missingId;
      }

      id = R.id.rvLeaderboardList;
      RecyclerView rvLeaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboardList == null) {
        break missingId;
      }

      id = R.id.rvVisitList;
      RecyclerView rvVisitList = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitList == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvInvitationNum;
      TextView tvInvitationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationNum == null) {
        break missingId;
      }

      id = R.id.tvInvitationNumShow;
      TextView tvInvitationNumShow = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationNumShow == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here, after all 14 lookups have succeeded.
      return new FragmentEduLiveVisitationBinding((RelativeLayout) rootView, ivMyAvatar, myRanking,
          pageStateViewLeader, pageStateViewVisit, rlLeaderboard, rlLeaderboardHeader, rlList,
          rlListHeader, rvLeaderboardList, rvVisitList, tvGoBack, tvInvitationNum,
          tvInvitationNumShow, tvMyName);
    }
    // Reached only via a break; getResourceName turns the numeric id into a readable
    // "package:type/name" string, e.g. one ending in "id/tvMyName".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers always get either a fully populated binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
