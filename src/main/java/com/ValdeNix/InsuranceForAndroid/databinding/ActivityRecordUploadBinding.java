/*
 * Binds the activity_record_upload layout: it looks up its twenty-eight required child views and
 * keeps them, together with the RelativeLayout root, in final fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind checks every child in a fixed order
 * and constructs the binding only when all are present. If any child is missing, bind throws a
 * NullPointerException that names the resource of the first absent ID, so a broken layout fails at
 * bind time rather than at first use. Several fields are custom or library view classes, so the
 * layout must declare exactly those classes under these IDs.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.ProgressBarItem_V2;
import com.ValdeNix.InsuranceForAndroid.view.TextureVideoView;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRecordUploadBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to RelativeLayout. The cast in bind fails if the layout root
   * is any other class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView hintImage;

  @NonNull
  public final TextView hintUpload;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final ImageView ivStartVideo;

  @NonNull
  public final ImageView ivVideoBG;

  /**
   * Typed as a library view class, so bind accepts only that class under this ID. A plain
   * ImageView here would fail the cast.
   */
  @NonNull
  public final RoundedImageView ivVideoFirstImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoadVideo;

  @NonNull
  public final LinearLayout llUploadProgress;

  @NonNull
  public final LinearLayout llVideoInfo;

  /**
   * Typed as a custom view from the app's own packages. Renaming or moving that class means the
   * layout and this field type must change together.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final ProgressBar progressUpBar;

  /**
   * Declared as ProgressBarItem_V2, not as the platform ProgressBar used for progressUpBar. Each
   * must match its own class in the layout.
   */
  @NonNull
  public final ProgressBarItem_V2 progressVideo;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final SeekBar sbPlayProgress;

  @NonNull
  public final TextView tvInsureNum;

  @NonNull
  public final TextView tvOrderCompany;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvSaveVideo;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final TextView tvUploadVideo;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final MainTitleBar uploadVideoTitle;

  /**
   * Typed as plain View, so any view class under this ID passes bind. No narrower method is
   * reachable without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextureVideoView vvStartVideo;

  public ActivityRecordUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintImage, @NonNull TextView hintUpload, @NonNull ImageView ivDeleteVideo,
      @NonNull ImageView ivStartVideo, @NonNull ImageView ivVideoBG,
      @NonNull RoundedImageView ivVideoFirstImage, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLoadVideo, @NonNull LinearLayout llUploadProgress,
      @NonNull LinearLayout llVideoInfo, @NonNull PageStateView pageStateView,
      @NonNull ProgressBar progressUpBar, @NonNull ProgressBarItem_V2 progressVideo,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlVideo, @NonNull SeekBar sbPlayProgress,
      @NonNull TextView tvInsureNum, @NonNull TextView tvOrderCompany,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderNum, @NonNull TextView tvSaveVideo,
      @NonNull TextView tvUploadProgress, @NonNull TextView tvUploadVideo,
      @NonNull TextView tvVideoSize, @NonNull MainTitleBar uploadVideoTitle, @NonNull View viewLine,
      @NonNull TextureVideoView vvStartVideo) {
    this.rootView = rootView;
    this.hintImage = hintImage;
    this.hintUpload = hintUpload;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivStartVideo = ivStartVideo;
    this.ivVideoBG = ivVideoBG;
    this.ivVideoFirstImage = ivVideoFirstImage;
    this.llBottom = llBottom;
    this.llLoadVideo = llLoadVideo;
    this.llUploadProgress = llUploadProgress;
    this.llVideoInfo = llVideoInfo;
    this.pageStateView = pageStateView;
    this.progressUpBar = progressUpBar;
    this.progressVideo = progressVideo;
    this.rlImage = rlImage;
    this.rlInfo = rlInfo;
    this.rlVideo = rlVideo;
    this.sbPlayProgress = sbPlayProgress;
    this.tvInsureNum = tvInsureNum;
    this.tvOrderCompany = tvOrderCompany;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvSaveVideo = tvSaveVideo;
    this.tvUploadProgress = tvUploadProgress;
    this.tvUploadVideo = tvUploadVideo;
    this.tvVideoSize = tvVideoSize;
    this.uploadVideoTitle = uploadVideoTitle;
    this.viewLine = viewLine;
    this.vvStartVideo = vvStartVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, which is what an activity passes to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityRecordUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because the inflater is told not to attach.
    // The manual addView below does the attaching when requested, and it fails if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.activity_record_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordUploadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the ID that was not found.
    int id;
    // Every lookup first writes its ID to id. A break therefore leaves id pointing at the failed
    // lookup, and later IDs in the list are never searched. With both llBottom and tvSaveVideo
    // absent, only llBottom is reported.
    missingId: {
      id = R.id.hintImage;
      // The found view is cast to the local's declared type. A view of a different class under
      // this ID throws ClassCastException here rather than breaking out with the missing-view
      // message.
      TextView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.hintUpload;
      TextView hintUpload = ViewBindings.findChildViewById(rootView, id);
      if (hintUpload == null) {
        break missingId;
      }

      id = R.id.ivDeleteVideo;
      ImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.ivStartVideo;
      ImageView ivStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoBG;
      ImageView ivVideoBG = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBG == null) {
        break missingId;
      }

      id = R.id.ivVideoFirstImage;
      RoundedImageView ivVideoFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFirstImage == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llLoadVideo;
      LinearLayout llLoadVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLoadVideo == null) {
        break missingId;
      }

      id = R.id.llUploadProgress;
      LinearLayout llUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (llUploadProgress == null) {
        break missingId;
      }

      id = R.id.llVideoInfo;
      LinearLayout llVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVideoInfo == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      // A custom class. The layout must name this exact view class under this ID, or the cast here
      // fails.
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.progressUpBar;
      ProgressBar progressUpBar = ViewBindings.findChildViewById(rootView, id);
      if (progressUpBar == null) {
        break missingId;
      }

      id = R.id.progressVideo;
      // The result is cast to ProgressBarItem_V2. A platform ProgressBar under this ID would not
      // pass.
      ProgressBarItem_V2 progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlInfo;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.sbPlayProgress;
      SeekBar sbPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayProgress == null) {
        break missingId;
      }

      id = R.id.tvInsureNum;
      TextView tvInsureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInsureNum == null) {
        break missingId;
      }

      id = R.id.tvOrderCompany;
      TextView tvOrderCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCompany == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvSaveVideo;
      TextView tvSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      id = R.id.tvUploadVideo;
      TextView tvUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoSize;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.uploadVideoTitle;
      // The title bar is looked up like any other child, so it must be a descendant of the root
      // and not the root itself.
      MainTitleBar uploadVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // With the local typed as View, this lookup can fail only by returning null, never by a
      // class mismatch.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vvStartVideo;
      // The last required view. Reaching past this check means every local above is non-null.
      TextureVideoView vvStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvStartVideo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A layout whose root is another class throws
      // ClassCastException even after every child was found.
      return new ActivityRecordUploadBinding((RelativeLayout) rootView, hintImage, hintUpload,
          ivDeleteVideo, ivStartVideo, ivVideoBG, ivVideoFirstImage, llBottom, llLoadVideo,
          llUploadProgress, llVideoInfo, pageStateView, progressUpBar, progressVideo, rlImage,
          rlInfo, rlVideo, sbPlayProgress, tvInsureNum, tvOrderCompany, tvOrderName, tvOrderNum,
          tvSaveVideo, tvUploadProgress, tvUploadVideo, tvVideoSize, uploadVideoTitle, viewLine,
          vvStartVideo);
    }
    // getResourceName maps the numeric ID held in id to its full resource name, with package and
    // id type. The message therefore names the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
