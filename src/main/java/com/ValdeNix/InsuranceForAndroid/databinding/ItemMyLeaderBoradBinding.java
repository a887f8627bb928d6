/*
 * Collects the avatar, ranking, header container and two text views of the item_my_leader_borad
 * layout into one object. inflate builds the hierarchy and forwards its root to bind, and bind
 * alone can also wrap a hierarchy inflated elsewhere. Lookup is by resource ID inside the root,
 * and construction happens only after all five children are found.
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

import com.ValdeNix.InsuranceForAndroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyLeaderBoradBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarPic;

  @NonNull
  public final TextView myRanking;

  /**
   * A nested RelativeLayout found by ID, separate from rootView, which is the layout's outer view.
   */
  @NonNull
  public final RelativeLayout rlLeaderboardHeader;

  @NonNull
  public final TextView tvInvitationNum;

  @NonNull
  public final TextView tvName;

  public ItemMyLeaderBoradBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatarPic, @NonNull TextView myRanking,
      @NonNull RelativeLayout rlLeaderboardHeader, @NonNull TextView tvInvitationNum,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatarPic = ivAvatarPic;
    this.myRanking = myRanking;
    this.rlLeaderboardHeader = rlLeaderboardHeader;
    this.tvInvitationNum = tvInvitationNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLeaderBoradBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLeaderBoradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so a non-null parent only shapes layout
    // parameters until addView runs.
    View root = inflater.inflate(R.layout.item_my_leader_borad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLeaderBoradBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names the first missing view; with
    // ivAvatarPic present but myRanking absent, the error reports myRanking.
    missingId: {
      id = R.id.ivAvatarPic;
      CircleImageView ivAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPic == null) {
        break missingId;
      }

      id = R.id.myRanking;
      TextView myRanking = ViewBindings.findChildViewById(rootView, id);
      if (myRanking == null) {
        break missingId;
      }

      id = R.id.rlLeaderboardHeader;
      RelativeLayout rlLeaderboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaderboardHeader == null) {
        break missingId;
      }

      id = R.id.tvInvitationNum;
      TextView tvInvitationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root itself must be a
      // RelativeLayout or the cast fails.
      return new ItemMyLeaderBoradBinding((RelativeLayout) rootView, ivAvatarPic, myRanking,
          rlLeaderboardHeader, tvInvitationNum, tvName);
    }
    // Fails with a NullPointerException carrying the resource name rather than leaving a field
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
