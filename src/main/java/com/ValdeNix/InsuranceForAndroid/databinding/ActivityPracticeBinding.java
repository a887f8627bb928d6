/*
 * Binds the practice screen's layout to typed view references. `inflate` builds the view tree from
 * `R.layout.activity_practice` and always hands its root to `bind`. `bind` finds each required
 * child by ID and passes them all to the constructor, which stores them in final fields. Callers
 * then use the fields instead of calling `findViewById` again. Every reference points into the one
 * tree whose root `getRoot` returns. A missing child makes `bind` throw rather than return a
 * partly filled binding.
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

public final class ActivityPracticeBinding implements ViewBinding {
  /**
   * This is the top view of the layout. `bind` casts the view it receives to `RelativeLayout` to
   * fill this field, and `getRoot` returns it.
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

  /**
   * Declared as the custom `RecordWaveView`, so the layout must place that class under this ID,
   * not a plain `ImageView`.
   */
  @NonNull
  public final RecordWaveView ivAudioStatus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPracticeContent;

  /**
   * A `PhotoView` from the chrisbanes photoview library, which extends `ImageView`.
   */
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
  public final RelativeLayout rlAudioCancel;

  @NonNull
  public final ConstraintLayout rlTransResult;

  @NonNull
  public final RelativeLayout rlVisiblePoster;

  /**
   * Always the same object as `rootView`. `bind` casts the root itself here instead of searching
   * for a child with this ID.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout svResult;

  @NonNull
  public final TextView tvAudioCancel;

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

  public ActivityPracticeBinding(@NonNull RelativeLayout rootView, @NonNull View audioBg,
      @NonNull EditText etTransResult, @NonNull FrameLayout flTrans,
      @NonNull ImageView ivAudioRecord, @NonNull RecordWaveView ivAudioStatus,
      @NonNull ImageView ivClose, @NonNull ImageView ivPracticeContent,
      @NonNull PhotoView ivVisiblePoster, @NonNull LinearLayout llAudioTime,
      @NonNull PageStateView pageStateView, @NonNull PracticeTitleView practiceTitle,
      @NonNull View promptGuide, @NonNull RelativeLayout rlAudioCancel,
      @NonNull ConstraintLayout rlTransResult, @NonNull RelativeLayout rlVisiblePoster,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout svResult,
      @NonNull TextView tvAudioCancel, @NonNull TextView tvAudioStatus,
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
    this.rlAudioCancel = rlAudioCancel;
    this.rlTransResult = rlTransResult;
    this.rlVisiblePoster = rlVisiblePoster;
    this.rootLayout = rootLayout;
    this.svResult = svResult;
    this.tvAudioCancel = tvAudioCancel;
    this.tvAudioStatus = tvAudioStatus;
    this.tvAudioTime = tvAudioTime;
    this.tvPracticeContent = tvPracticeContent;
    this.tvPrompt = tvPrompt;
    this.tvRerecord = tvRerecord;
    this.tvResultEdit = tvResultEdit;
    this.tvSkipVoice = tvSkipVoice;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Narrows the `ViewBinding` return type to `RelativeLayout`, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. Use the
    // three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false, so the inflater returns the layout's own root (which `bind`
    // needs) rather than the parent. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    // Attaching is done by hand after inflation. `parent` must be non-null whenever
    // `attachToParent` is true, or `addView` throws a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out past the `return`, leaving `id` set to the ID
    // that was not found. Checks run top to bottom, so if both `audioBg` and `tvSubmit` are
    // absent, only `audioBg` is reported.
    missingId: {
      id = R.id.audioBg;
      // `findChildViewById` searches beneath `rootView` and its generic result is cast to the
      // declared type on assignment. A view of the wrong class under this ID therefore throws
      // `ClassCastException`, not the missing-view exception.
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

      id = R.id.rlAudioCancel;
      RelativeLayout rlAudioCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioCancel == null) {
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

      // No lookup happens here because `rootLayout` is the root. This cast runs before the
      // `svResult` check, so a root that is not a `RelativeLayout` fails here with
      // `ClassCastException` even if later views are also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.svResult;
      FrameLayout svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = R.id.tvAudioCancel;
      TextView tvAudioCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCancel == null) {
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

      // Reached only when every lookup succeeded. Argument order must match the constructor's
      // parameters exactly: long runs share the `TextView` type, so swapping two of them still
      // compiles but binds the wrong views.
      return new ActivityPracticeBinding((RelativeLayout) rootView, audioBg, etTransResult, flTrans,
          ivAudioRecord, ivAudioStatus, ivClose, ivPracticeContent, ivVisiblePoster, llAudioTime,
          pageStateView, practiceTitle, promptGuide, rlAudioCancel, rlTransResult, rlVisiblePoster,
          rootLayout, svResult, tvAudioCancel, tvAudioStatus, tvAudioTime, tvPracticeContent,
          tvPrompt, tvRerecord, tvResultEdit, tvSkipVoice, tvSubmit);
    }
    // Reached only through a `break`, so `id` still holds the failed ID. `getResourceName` turns
    // that number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
