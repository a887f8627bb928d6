/*
 * Holds typed references to every id-carrying view of the practice screen layout, so callers can
 * reach them without repeated lookups. inflate builds the view tree from
 * R.layout.activity_practice_v2 and hands its root to bind. bind finds each child by id, checks
 * that none is absent and passes them all to the constructor. The fields are final, so a new view
 * tree needs a new binding instance. If any required view is missing, bind throws instead of
 * returning a partly filled binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.RecordWaveView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.title.PracticeTitleView;
import com.valdenix.baselibrary.views.PageStateView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Instances come from inflate or bind; the public constructor does no lookup or checking of its
 * own.
 */
public final class ActivityPracticeV2Binding implements ViewBinding {
  /**
   * Same object that bind received and getRoot returns; rootLayout below refers to it as well.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View audioBg;

  @NonNull
  public final EditText etTransResult;

  @NonNull
  public final FrameLayout flTrans;

  @NonNull
  public final ImageView ivAudioRecord;

  @NonNull
  public final RecordWaveView ivAudioStatus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPracticeContent;

  @NonNull
  public final PhotoView ivVisiblePoster;

  @NonNull
  public final LinearLayout llAudioTime;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final PracticeTitleView practiceTitle;

  @NonNull
  public final View promptGuide;

  @NonNull
  public final ConstraintLayout rlTransResult;

  @NonNull
  public final RelativeLayout rlVisiblePoster;

  /**
   * Not a separate child: bind assigns the root itself here, so rootLayout == rootView holds for
   * every binding made by bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout svResult;

  @NonNull
  public final TextView tvAudioStatus;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvPracticeContent;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRerecord;

  @NonNull
  public final TextView tvResultEdit;

  @NonNull
  public final TextView tvSkipVoice;

  @NonNull
  public final TextView tvSubmit;

  public ActivityPracticeV2Binding(@NonNull RelativeLayout rootView, @NonNull View audioBg,
      @NonNull EditText etTransResult, @NonNull FrameLayout flTrans,
      @NonNull ImageView ivAudioRecord, @NonNull RecordWaveView ivAudioStatus,
      @NonNull ImageView ivClose, @NonNull ImageView ivPracticeContent,
      @NonNull PhotoView ivVisiblePoster, @NonNull LinearLayout llAudioTime,
      @NonNull PageStateView pageStateView, @NonNull PracticeTitleView practiceTitle,
      @NonNull View promptGuide, @NonNull ConstraintLayout rlTransResult,
      @NonNull RelativeLayout rlVisiblePoster, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout svResult, @NonNull TextView tvAudioStatus,
      @NonNull TextView tvAudioTime, @NonNull TextView tvPracticeContent,
      @NonNull TextView tvPrompt, @NonNull TextView tvRerecord, @NonNull TextView tvResultEdit,
      @NonNull TextView tvSkipVoice, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.audioBg = audioBg;
    this.etTransResult = etTransResult;
    this.flTrans = flTrans;
    this.ivAudioRecord = ivAudioRecord;
    this.ivAudioStatus = ivAudioStatus;
    this.ivClose = ivClose;
    this.ivPracticeContent = ivPracticeContent;
    this.ivVisiblePoster = ivVisiblePoster;
    this.llAudioTime = llAudioTime;
    this.pageStateView = pageStateView;
    this.practiceTitle = practiceTitle;
    this.promptGuide = promptGuide;
    this.rlTransResult = rlTransResult;
    this.rlVisiblePoster = rlVisiblePoster;
    this.rootLayout = rootLayout;
    this.svResult = svResult;
    this.tvAudioStatus = tvAudioStatus;
    this.tvAudioTime = tvAudioTime;
    this.tvPracticeContent = tvPracticeContent;
    this.tvPrompt = tvPrompt;
    this.tvRerecord = tvRerecord;
    this.tvResultEdit = tvResultEdit;
    this.tvSkipVoice = tvSkipVoice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the parent is
    // used only to build layout params and the add is done by hand below. This way bind sees the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_practice_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block: a successful pass returns from inside it, so control reaches the code after
    // it only through a break, with id still holding the id that failed. Example: if audioBg and
    // etTransResult are found but flTrans is not, id equals R.id.flTrans when the block exits.
    missingId: {
      id = R.id.audioBg;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id.
      View audioBg = ViewBindings.findChildViewById(rootView, id);
      if (audioBg == null) {
        break missingId;
      }

      id = R.id.etTransResult;
      EditText etTransResult = ViewBindings.findChildViewById(rootView, id);
      if (etTransResult == null) {
        break missingId;
      }

      id = R.id.flTrans;
      FrameLayout flTrans = ViewBindings.findChildViewById(rootView, id);
      if (flTrans == null) {
        break missingId;
      }

      id = R.id.ivAudioRecord;
      ImageView ivAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioRecord == null) {
        break missingId;
      }

      id = R.id.ivAudioStatus;
      RecordWaveView ivAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStatus == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPracticeContent;
      ImageView ivPracticeContent = ViewBindings.findChildViewById(rootView, id);
      if (ivPracticeContent == null) {
        break missingId;
      }

      id = R.id.ivVisiblePoster;
      PhotoView ivVisiblePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivVisiblePoster == null) {
        break missingId;
      }

      id = R.id.llAudioTime;
      LinearLayout llAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (llAudioTime == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.practiceTitle;
      PracticeTitleView practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.promptGuide;
      View promptGuide = ViewBindings.findChildViewById(rootView, id);
      if (promptGuide == null) {
        break missingId;
      }

      id = R.id.rlTransResult;
      ConstraintLayout rlTransResult = ViewBindings.findChildViewById(rootView, id);
      if (rlTransResult == null) {
        break missingId;
      }

      id = R.id.rlVisiblePoster;
      RelativeLayout rlVisiblePoster = ViewBindings.findChildViewById(rootView, id);
      if (rlVisiblePoster == null) {
        break missingId;
      }

      // The root itself is bound under this name, so it is cast rather than searched for. A root
      // that is not a RelativeLayout throws ClassCastException here, before the later lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.svResult;
      FrameLayout svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = R.id.tvAudioStatus;
      TextView tvAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioStatus == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvPracticeContent;
      TextView tvPracticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeContent == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvRerecord;
      TextView tvRerecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRerecord == null) {
        break missingId;
      }

      id = R.id.tvResultEdit;
      TextView tvResultEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvResultEdit == null) {
        break missingId;
      }

      id = R.id.tvSkipVoice;
      TextView tvSkipVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipVoice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; rootView is cast again to fill the root field.
      return new ActivityPracticeV2Binding((RelativeLayout) rootView, audioBg, etTransResult,
          flTrans, ivAudioRecord, ivAudioStatus, ivClose, ivPracticeContent, ivVisiblePoster,
          llAudioTime, pageStateView, practiceTitle, promptGuide, rlTransResult, rlVisiblePoster,
          rootLayout, svResult, tvAudioStatus, tvAudioTime, tvPracticeContent, tvPrompt,
          tvRerecord, tvResultEdit, tvSkipVoice, tvSubmit);
    }
    // getResourceName yields the full package:type/entry name, so the message names the layout id
    // that has to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
