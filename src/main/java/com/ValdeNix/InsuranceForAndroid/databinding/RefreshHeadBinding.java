/*
 * Binds the refresh_head layout, a header with a pull icon, a progress indicator and two text
 * views. inflate creates the tree and passes it to bind. bind takes the root itself as headView,
 * then finds six required children by id in order. It returns an immutable holder, or throws
 * naming the first absent id. rootView and headView are the same RelativeLayout object, so changes
 * made through either field affect the same view.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.ProgressBarItem;

public final class RefreshHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same instance as rootView; bind never looks it up separately.
   */
  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final LinearLayout linearRv;

  @NonNull
  public final ImageView pullIcon;

  @NonNull
  public final ProgressBarItem refreshingIcons;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeIv122;

  @NonNull
  public final RelativeLayout xlistviewHeaderContent;

  public RefreshHeadBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headView,
      @NonNull LinearLayout linearRv, @NonNull ImageView pullIcon,
      @NonNull ProgressBarItem refreshingIcons, @NonNull TextView stateTv,
      @NonNull TextView timeIv122, @NonNull RelativeLayout xlistviewHeaderContent) {
    this.rootView = rootView;
    this.headView = headView;
    this.linearRv = linearRv;
    this.pullIcon = pullIcon;
    this.refreshingIcons = refreshingIcons;
    this.stateTv = stateTv;
    this.timeIv122 = timeIv122;
    this.xlistviewHeaderContent = xlistviewHeaderContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives this layout's root, never the parent. An
    // attachToParent true call with a null parent fails at addView.
    View root = inflater.inflate(R.layout.refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the head view.
      RelativeLayout headView = (RelativeLayout) rootView;

      // findChildViewById searches only views below rootView, never rootView itself. Each lookup
      // that follows uses the same pattern, so id names whichever of the six is absent first.
      id = R.id.linear_rv;
      LinearLayout linearRv = ViewBindings.findChildViewById(rootView, id);
      if (linearRv == null) {
        break missingId;
      }

      id = R.id.pull_icon;
      ImageView pullIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullIcon == null) {
        break missingId;
      }

      id = R.id.refreshing_icons;
      // The lookup is generic, so the type is enforced at this assignment. A view with this id
      // that is not a ProgressBarItem throws ClassCastException instead of taking the missing-view
      // path.
      ProgressBarItem refreshingIcons = ViewBindings.findChildViewById(rootView, id);
      if (refreshingIcons == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.time_iv122;
      TextView timeIv122 = ViewBindings.findChildViewById(rootView, id);
      if (timeIv122 == null) {
        break missingId;
      }

      id = R.id.xlistview_header_content;
      RelativeLayout xlistviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as headView, keeping the two fields
      // pointing at one view.
      return new RefreshHeadBinding((RelativeLayout) rootView, headView, linearRv, pullIcon,
          refreshingIcons, stateTv, timeIv122, xlistviewHeaderContent);
    }
    // id still holds the failing lookup. If, for example, pull_icon and state_tv were both absent,
    // the message names pull_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
