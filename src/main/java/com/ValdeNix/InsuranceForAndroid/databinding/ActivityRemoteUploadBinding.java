/*
 * Binds the views of the activity_remote_upload layout to typed fields, so callers can reach all
 * 33 child views without their own findViewById calls. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and then hands it to bind. bind looks up every
 * child by id, stops at the first one not found and throws; otherwise it builds the instance.
 * Every field is final and set once in the constructor, so a binding always reflects the tree it
 * was built from, and inflating again gives a new tree and a new binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.CircleProgressBar;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.ProgressBarItem_V2;
import com.ValdeNix.InsuranceForAndroid.view.TextureVideoView;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the tree through getRoot; the
 * other fields are public and read directly.
 */
public final class ActivityRemoteUploadBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns; bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar cpbUploadProgress;

  @NonNull
  public final TextView hintImage;

  @NonNull
  public final TextView hintUpload;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final ImageView ivStartVideo;

  @NonNull
  public final ImageView ivUploadHint;

  @NonNull
  public final ImageView ivUploadStatue;

  @NonNull
  public final ImageView ivVideoBG;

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

  @NonNull
  public final PageStateView pageStateView;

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
  public final TextView tvPauseHint;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSaveVideo;

  @NonNull
  public final TextView tvUploadHint;

  @NonNull
  public final TextView tvUploadStatue;

  @NonNull
  public final TextView tvUploadVideo;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final MainTitleBar uploadVideoTitle;

  /**
   * Declared as a plain View, so the lookup in bind accepts any view that carries this id, while
   * every other field also needs the found view to be of its declared class.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextureVideoView vvStartVideo;

  public ActivityRemoteUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar cpbUploadProgress, @NonNull TextView hintImage,
      @NonNull TextView hintUpload, @NonNull ImageView ivDeleteVideo,
      @NonNull ImageView ivStartVideo, @NonNull ImageView ivUploadHint,
      @NonNull ImageView ivUploadStatue, @NonNull ImageView ivVideoBG,
      @NonNull RoundedImageView ivVideoFirstImage, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLoadVideo, @NonNull LinearLayout llUploadProgress,
      @NonNull LinearLayout llVideoInfo, @NonNull PageStateView pageStateView,
      @NonNull ProgressBarItem_V2 progressVideo, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlVideo,
      @NonNull SeekBar sbPlayProgress, @NonNull TextView tvInsureNum,
      @NonNull TextView tvOrderCompany, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderNum, @NonNull TextView tvPauseHint, @NonNull TextView tvProgress,
      @NonNull TextView tvSaveVideo, @NonNull TextView tvUploadHint,
      @NonNull TextView tvUploadStatue, @NonNull TextView tvUploadVideo,
      @NonNull TextView tvVideoSize, @NonNull MainTitleBar uploadVideoTitle,
      @NonNull View viewLine, @NonNull TextureVideoView vvStartVideo) {
    this.rootView = rootView;
    this.cpbUploadProgress = cpbUploadProgress;
    this.hintImage = hintImage;
    this.hintUpload = hintUpload;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivStartVideo = ivStartVideo;
    this.ivUploadHint = ivUploadHint;
    this.ivUploadStatue = ivUploadStatue;
    this.ivVideoBG = ivVideoBG;
    this.ivVideoFirstImage = ivVideoFirstImage;
    this.llBottom = llBottom;
    this.llLoadVideo = llLoadVideo;
    this.llUploadProgress = llUploadProgress;
    this.llVideoInfo = llVideoInfo;
    this.pageStateView = pageStateView;
    this.progressVideo = progressVideo;
    this.rlImage = rlImage;
    this.rlInfo = rlInfo;
    this.rlVideo = rlVideo;
    this.sbPlayProgress = sbPlayProgress;
    this.tvInsureNum = tvInsureNum;
    this.tvOrderCompany = tvOrderCompany;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvPauseHint = tvPauseHint;
    this.tvProgress = tvProgress;
    this.tvSaveVideo = tvSaveVideo;
    this.tvUploadHint = tvUploadHint;
    this.tvUploadStatue = tvUploadStatue;
    this.tvUploadVideo = tvUploadVideo;
    this.tvVideoSize = tvVideoSize;
    this.uploadVideoTitle = uploadVideoTitle;
    this.viewLine = viewLine;
    this.vvStartVideo = vvStartVideo;
  }

  /**
   * Returns the same object as the public rootView field, so both give the same tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
   * no parent to build layout params for, so layout params declared on the layout's top view are
   * dropped.
   */
  @NonNull
  public static ActivityRemoteUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params of the parent's type, but attach is
    // false, so the adding is done once, below, by addView.
    View root = inflater.inflate(R.layout.activity_remote_upload, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is already in the parent, so if a view is missing, the exception
    // leaves the new tree attached.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree by looking up each child id below rootView in a fixed
   * order and failing on the first absent one; it neither inflates nor attaches anything.
   */
  @NonNull
  public static ActivityRemoteUploadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Every failed lookup breaks out of this labeled block, and the only normal way out is the
    // return at its end, so the statements after the block run only when some view was not found.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this order
      // is named; with hintImage and tvVideoSize both gone, the error names hintImage. A view
      // found under the id but of another class fails on the assignment with ClassCastException
      // instead.
      id = R.id.cpbUploadProgress;
      CircleProgressBar cpbUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbUploadProgress == null) {
        break missingId;
      }

      id = R.id.hintImage;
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

      id = R.id.ivUploadHint;
      ImageView ivUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadHint == null) {
        break missingId;
      }

      id = R.id.ivUploadStatue;
      ImageView ivUploadStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadStatue == null) {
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
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.progressVideo;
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

      id = R.id.tvPauseHint;
      TextView tvPauseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseHint == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSaveVideo;
      TextView tvSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tvUploadHint;
      TextView tvUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHint == null) {
        break missingId;
      }

      id = R.id.tvUploadStatue;
      TextView tvUploadStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatue == null) {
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
      MainTitleBar uploadVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vvStartVideo;
      TextureVideoView vvStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvStartVideo == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed; the cast of rootView comes last, so a wrong
      // root type is reported only once every child has been found.
      return new ActivityRemoteUploadBinding((RelativeLayout) rootView, cpbUploadProgress,
          hintImage, hintUpload, ivDeleteVideo, ivStartVideo, ivUploadHint, ivUploadStatue,
          ivVideoBG, ivVideoFirstImage, llBottom, llLoadVideo, llUploadProgress, llVideoInfo,
          pageStateView, progressVideo, rlImage, rlInfo, rlVideo, sbPlayProgress, tvInsureNum,
          tvOrderCompany, tvOrderName, tvOrderNum, tvPauseHint, tvProgress, tvSaveVideo,
          tvUploadHint, tvUploadStatue, tvUploadVideo, tvVideoSize, uploadVideoTitle, viewLine,
          vvStartVideo);
    }
    // id still holds the value set just before the failed break, so this resolves the absent
    // view's full resource name in the form package:id/entry, ending in ":id/tvVideoSize" if that
    // was the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended rather than returning null, so
    // callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
