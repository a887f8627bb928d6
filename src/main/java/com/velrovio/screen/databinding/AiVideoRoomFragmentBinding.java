/*
 * Wraps the ai_video_room_fragment layout, whose RelativeLayout root holds a back button, a
 * control panel and a CanotSlidingViewpager. inflate creates the tree and delegates to bind. bind
 * resolves each child by ID in a fixed order and only then constructs the holder, so every public
 * field is set once and is never null. The root is exposed both through getRoot and as
 * relativeRoomVideo, so both refer to the same view.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.CanotSlidingViewpager;

public final class AiVideoRoomFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final RelativeLayout relativeRoomVideo;

  @NonNull
  public final RelativeLayout videoRoomCtrl;

  @NonNull
  public final CanotSlidingViewpager viewPager2Video;

  private AiVideoRoomFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton back,
      @NonNull RelativeLayout relativeRoomVideo, @NonNull RelativeLayout videoRoomCtrl,
      @NonNull CanotSlidingViewpager viewPager2Video) {
    this.rootView = rootView;
    this.back = back;
    this.relativeRoomVideo = relativeRoomVideo;
    this.videoRoomCtrl = videoRoomCtrl;
    this.viewPager2Video = viewPager2Video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiVideoRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiVideoRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind requires.
    // The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.ai_video_room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiVideoRoomFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A break therefore leaves id at the first child not
    // found, and the message below names exactly that view.
    missingId: {
      id = R.id.back;
      AppCompatButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root layout itself serves as relativeRoomVideo
      RelativeLayout relativeRoomVideo = (RelativeLayout) rootView;

      id = R.id.videoRoomCtrl;
      RelativeLayout videoRoomCtrl = ViewBindings.findChildViewById(rootView, id);
      if (videoRoomCtrl == null) {
        break missingId;
      }

      id = R.id.viewPager2Video;
      CanotSlidingViewpager viewPager2Video = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Video == null) {
        break missingId;
      }

      // Both this cast and the one for relativeRoomVideo assume the layout's root is a
      // RelativeLayout. Any other root type throws ClassCastException rather than the missing-view
      // error.
      return new AiVideoRoomFragmentBinding((RelativeLayout) rootView, back, relativeRoomVideo,
          videoRoomCtrl, viewPager2Video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
