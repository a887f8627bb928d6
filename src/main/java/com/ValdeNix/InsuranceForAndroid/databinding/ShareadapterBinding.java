/*
 * Inflates the shareadapter layout and binds a CircleImageView, a LinearLayout and a TextView
 * under a RelativeLayout root. inflate hands the root to bind. bind resolves the three children in
 * order and uses a labeled block to report the first missing one, by resource name, in a
 * NullPointerException. The root cast happens only after all three lookups succeed.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShareadapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The lookup is generic, so a view with this id but of another type fails with
   * ClassCastException at assignment, not with the missing-view error.
   */
  @NonNull
  public final CircleImageView imageViewId;

  @NonNull
  public final LinearLayout llWechatFriendCircle;

  @NonNull
  public final TextView textViewName;

  public ShareadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewId, @NonNull LinearLayout llWechatFriendCircle,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewId = imageViewId;
    this.llWechatFriendCircle = llWechatFriendCircle;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters to the root. Attaching, if asked, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.shareadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareadapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The order fixes which id is named. With imageView_id present but ll_wechat_friend_circle
      // and textView_name both absent, id still holds R.id.ll_wechat_friend_circle at the break.
      id = R.id.imageView_id;
      CircleImageView imageViewId = ViewBindings.findChildViewById(rootView, id);
      if (imageViewId == null) {
        break missingId;
      }

      id = R.id.ll_wechat_friend_circle;
      LinearLayout llWechatFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWechatFriendCircle == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ShareadapterBinding((RelativeLayout) rootView, imageViewId, llWechatFriendCircle,
          textViewName);
    }
    // Only a break reaches here, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
