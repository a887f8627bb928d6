/*
 * Binds the RelativeLayout root of ai_item_video_layout to its one child, a TXCloudVideoView named
 * cloudVideoView. The inflate overloads build the layout and delegate to bind. bind confirms the
 * video view exists before returning the binding.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class AiItemVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TXCloudVideoView cloudVideoView;

  private AiItemVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TXCloudVideoView cloudVideoView) {
    this.rootView = rootView;
    this.cloudVideoView = cloudVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. addView attaches the root and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ai_item_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemVideoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.cloudVideoView;
      // The generic result is cast to TXCloudVideoView at this assignment. A view of another class
      // under this id throws ClassCastException rather than reaching the missing-view path.
      TXCloudVideoView cloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoView == null) {
        break missingId;
      }

      return new AiItemVideoLayoutBinding((RelativeLayout) rootView, cloudVideoView);
    }
    // The only possible missing id is cloudVideoView, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
