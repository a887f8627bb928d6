/*
 * View binding of layout activity_remote_record (generated form: inflate, bind by id, root FrameLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Gives typed access to the views of layout activity_remote_record. inflate() builds the view tree
 * from that layout and hands its root to bind(). bind() looks up each required child by resource
 * id and passes them all to the private constructor, which stores them in public final fields. A
 * lookup that finds nothing stops bind() and raises a NullPointerException naming the missing id,
 * so a binding object exists only when every listed view was found. getRoot() exposes the root
 * FrameLayout to callers; the object only holds references and sets no listeners, text or state of
 * its own.
 */
public final class ActivityRemoteRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind() casts its argument to FrameLayout, so a layout whose root is
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Comes from the lookup of R.id.clRecordTime. Like every view field here it is final, and
   * because bind() rejects a null lookup it is never null once the object exists.
   */
  @NonNull
  public final ConstraintLayout clRecordTime;

  /**
   * rlBefore, llHoldRoles and clRecordContent are the second to fourth constructor parameters
   * after the root, yet bind() looks them up in reverse order. This is harmless because the
   * constructor call lists the local variables in parameter order, and that order is what counts
   * since the arguments are positional.
   */
  @NonNull
  public final RelativeLayout rlBefore;

  @NonNull
  public final LinearLayout llHoldRoles;

  @NonNull
  public final ConstraintLayout clRecordContent;

  /**
   * First of the FrameLayout fields. Each field is filled from the lookup of the R.id entry
   * spelled like the field, searched beneath the root and not on the root itself.
   */
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flBottomInfo;

  @NonNull
  public final FrameLayout flCertificationSwitchBtn;

  @NonNull
  public final FrameLayout flHoldCenter;

  @NonNull
  public final FrameLayout flHoldCenterInfo;

  @NonNull
  public final FrameLayout flHoldLeft;

  @NonNull
  public final FrameLayout flHoldLeftInfo;

  @NonNull
  public final FrameLayout flHoldRight;

  @NonNull
  public final FrameLayout flHoldRightInfo;

  @NonNull
  public final FrameLayout flLeftAfter;

  @NonNull
  public final FrameLayout flLeftAfterInfo;

  @NonNull
  public final FrameLayout flLeftBefore;

  @NonNull
  public final FrameLayout flTopFirst;

  @NonNull
  public final FrameLayout flTopFirstInfo;

  @NonNull
  public final FrameLayout flTopSecond;

  @NonNull
  public final FrameLayout flTopSecondInfo;

  /**
   * The ImageView fields get their type from the variable that receives findChildViewById's
   * generic result. If the layout gave one of these ids to a view of another class, the implicit
   * cast in bind() throws ClassCastException instead of returning null.
   */
  @NonNull
  public final ImageView ivAllInScreen;

  @NonNull
  public final ImageView ivAudioSpeed;

  @NonNull
  public final ImageView ivExitRecord;

  @NonNull
  public final ImageView ivFinishHorn;

  @NonNull
  public final ImageView ivHoldCenter;

  @NonNull
  public final ImageView ivHoldLeft;

  @NonNull
  public final ImageView ivHoldRight;

  @NonNull
  public final ImageView ivIDCard;

  @NonNull
  public final ImageView ivLeftBeforeControl;

  @NonNull
  public final ImageView ivRespeak;

  @NonNull
  public final ImageView ivSpeakHint;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * The LinearLayout fields are bound the same way. A view of another class under one of these ids
   * fails the cast in bind(), even if it is another ViewGroup.
   */
  @NonNull
  public final LinearLayout llCertificationNextLayout;

  @NonNull
  public final LinearLayout llQualifiedOperation;

  @NonNull
  public final LinearLayout llStartCountDown;

  /**
   * The RelativeLayout fields follow the same rule: the id must exist under the root and the view
   * must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout rlBeforeRecord;

  @NonNull
  public final RelativeLayout rlFinishStep;

  @NonNull
  public final RelativeLayout rlHoldRight;

  @NonNull
  public final RelativeLayout rlPrompt;

  @NonNull
  public final RelativeLayout rlRecordBefore;

  @NonNull
  public final RelativeLayout rlRecordLayout;

  @NonNull
  public final RelativeLayout rlSpeakLayout;

  @NonNull
  public final RelativeLayout rlSpeakResultLayout;

  @NonNull
  public final RelativeLayout rlTopSecond;

  /**
   * Only the RecyclerView instances are bound. This class sets no adapter or layout manager on
   * them; callers must do that before the lists can show items.
   */
  @NonNull
  public final RecyclerView rvFinishStepList;

  @NonNull
  public final RecyclerView rvSpeakHint;

  /**
   * The binding keeps only references and sets no text, so these TextViews show whatever the
   * layout gives them until callers change them.
   */
  @NonNull
  public final TextView tvAgentIntro;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCertificationNextStep;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFinishContent;

  @NonNull
  public final TextView tvFinishRecord;

  @NonNull
  public final TextView tvFinishTitle;

  @NonNull
  public final TextView tvHintHoldCenter;

  @NonNull
  public final TextView tvHintHoldLeft;

  @NonNull
  public final TextView tvHintHoldRight;

  @NonNull
  public final TextView tvIdentifySuccess;

  @NonNull
  public final TextView tvJumpQualified;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvQualified;

  @NonNull
  public final TextView tvReQualified;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvSpeakHint;

  @NonNull
  public final TextView tvSpeakResult;

  @NonNull
  public final TextView tvStartCountDown;

  @NonNull
  public final TextView tvStartRecordVideo;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvWebError;

  @NonNull
  public final TextView tvWebSwitchBtn;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id,
   * and only its absence can make bind() fail.
   */
  @NonNull
  public final View viewScanning;

  /**
   * Private, so instances come only from bind() or the inflate() overloads, which means each
   * argument has already passed a null check. The parameters are positional: rootView, then
   * clRecordTime, rlBefore, llHoldRoles and clRecordContent, then the rest grouped by type in
   * field order.
   */
  private ActivityRemoteRecordBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRecordTime, @NonNull RelativeLayout rlBefore, @NonNull LinearLayout llHoldRoles, @NonNull ConstraintLayout clRecordContent, @NonNull FrameLayout flBottom, @NonNull FrameLayout flBottomInfo, @NonNull FrameLayout flCertificationSwitchBtn, @NonNull FrameLayout flHoldCenter, @NonNull FrameLayout flHoldCenterInfo, @NonNull FrameLayout flHoldLeft, @NonNull FrameLayout flHoldLeftInfo, @NonNull FrameLayout flHoldRight, @NonNull FrameLayout flHoldRightInfo, @NonNull FrameLayout flLeftAfter, @NonNull FrameLayout flLeftAfterInfo, @NonNull FrameLayout flLeftBefore, @NonNull FrameLayout flTopFirst, @NonNull FrameLayout flTopFirstInfo, @NonNull FrameLayout flTopSecond, @NonNull FrameLayout flTopSecondInfo, @NonNull ImageView ivAllInScreen, @NonNull ImageView ivAudioSpeed, @NonNull ImageView ivExitRecord, @NonNull ImageView ivFinishHorn, @NonNull ImageView ivHoldCenter, @NonNull ImageView ivHoldLeft, @NonNull ImageView ivHoldRight, @NonNull ImageView ivIDCard, @NonNull ImageView ivLeftBeforeControl, @NonNull ImageView ivRespeak, @NonNull ImageView ivSpeakHint, @NonNull ImageView ivSwitchCamera, @NonNull LinearLayout llCertificationNextLayout, @NonNull LinearLayout llQualifiedOperation, @NonNull LinearLayout llStartCountDown, @NonNull RelativeLayout rlBeforeRecord, @NonNull RelativeLayout rlFinishStep, @NonNull RelativeLayout rlHoldRight, @NonNull RelativeLayout rlPrompt, @NonNull RelativeLayout rlRecordBefore, @NonNull RelativeLayout rlRecordLayout, @NonNull RelativeLayout rlSpeakLayout, @NonNull RelativeLayout rlSpeakResultLayout, @NonNull RelativeLayout rlTopSecond, @NonNull RecyclerView rvFinishStepList, @NonNull RecyclerView rvSpeakHint, @NonNull TextView tvAgentIntro, @NonNull TextView tvAudio, @NonNull TextView tvCertificationNextStep, @NonNull TextView tvCurrentTime, @NonNull TextView tvFinishContent, @NonNull TextView tvFinishRecord, @NonNull TextView tvFinishTitle, @NonNull TextView tvHintHoldCenter, @NonNull TextView tvHintHoldLeft, @NonNull TextView tvHintHoldRight, @NonNull TextView tvIdentifySuccess, @NonNull TextView tvJumpQualified, @NonNull TextView tvLeftBtn, @NonNull TextView tvLight, @NonNull TextView tvLocation, @NonNull TextView tvPower, @NonNull TextView tvQualified, @NonNull TextView tvReQualified, @NonNull TextView tvRecordTime, @NonNull TextView tvRightBtn, @NonNull TextView tvSpeakHint, @NonNull TextView tvSpeakResult, @NonNull TextView tvStartCountDown, @NonNull TextView tvStartRecordVideo, @NonNull TextView tvStorage, @NonNull TextView tvVolume, @NonNull TextView tvWebError, @NonNull TextView tvWebSwitchBtn, @NonNull View viewScanning) {
    // Plain assignments with no checks. The @NonNull annotations only inform tools and enforce
    // nothing at runtime, so the non-null guarantee rests wholly on bind().
    this.rootView = rootView;
    this.clRecordTime = clRecordTime;
    this.rlBefore = rlBefore;
    this.llHoldRoles = llHoldRoles;
    this.clRecordContent = clRecordContent;
    this.flBottom = flBottom;
    this.flBottomInfo = flBottomInfo;
    this.flCertificationSwitchBtn = flCertificationSwitchBtn;
    this.flHoldCenter = flHoldCenter;
    this.flHoldCenterInfo = flHoldCenterInfo;
    this.flHoldLeft = flHoldLeft;
    this.flHoldLeftInfo = flHoldLeftInfo;
    this.flHoldRight = flHoldRight;
    this.flHoldRightInfo = flHoldRightInfo;
    this.flLeftAfter = flLeftAfter;
    this.flLeftAfterInfo = flLeftAfterInfo;
    this.flLeftBefore = flLeftBefore;
    this.flTopFirst = flTopFirst;
    this.flTopFirstInfo = flTopFirstInfo;
    this.flTopSecond = flTopSecond;
    this.flTopSecondInfo = flTopSecondInfo;
    this.ivAllInScreen = ivAllInScreen;
    this.ivAudioSpeed = ivAudioSpeed;
    this.ivExitRecord = ivExitRecord;
    this.ivFinishHorn = ivFinishHorn;
    this.ivHoldCenter = ivHoldCenter;
    this.ivHoldLeft = ivHoldLeft;
    this.ivHoldRight = ivHoldRight;
    this.ivIDCard = ivIDCard;
    this.ivLeftBeforeControl = ivLeftBeforeControl;
    this.ivRespeak = ivRespeak;
    this.ivSpeakHint = ivSpeakHint;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llCertificationNextLayout = llCertificationNextLayout;
    this.llQualifiedOperation = llQualifiedOperation;
    this.llStartCountDown = llStartCountDown;
    this.rlBeforeRecord = rlBeforeRecord;
    this.rlFinishStep = rlFinishStep;
    this.rlHoldRight = rlHoldRight;
    this.rlPrompt = rlPrompt;
    this.rlRecordBefore = rlRecordBefore;
    this.rlRecordLayout = rlRecordLayout;
    this.rlSpeakLayout = rlSpeakLayout;
    this.rlSpeakResultLayout = rlSpeakResultLayout;
    this.rlTopSecond = rlTopSecond;
    this.rvFinishStepList = rvFinishStepList;
    this.rvSpeakHint = rvSpeakHint;
    this.tvAgentIntro = tvAgentIntro;
    this.tvAudio = tvAudio;
    this.tvCertificationNextStep = tvCertificationNextStep;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFinishContent = tvFinishContent;
    this.tvFinishRecord = tvFinishRecord;
    this.tvFinishTitle = tvFinishTitle;
    this.tvHintHoldCenter = tvHintHoldCenter;
    this.tvHintHoldLeft = tvHintHoldLeft;
    this.tvHintHoldRight = tvHintHoldRight;
    this.tvIdentifySuccess = tvIdentifySuccess;
    this.tvJumpQualified = tvJumpQualified;
    this.tvLeftBtn = tvLeftBtn;
    this.tvLight = tvLight;
    this.tvLocation = tvLocation;
    this.tvPower = tvPower;
    this.tvQualified = tvQualified;
    this.tvReQualified = tvReQualified;
    this.tvRecordTime = tvRecordTime;
    this.tvRightBtn = tvRightBtn;
    this.tvSpeakHint = tvSpeakHint;
    this.tvSpeakResult = tvSpeakResult;
    this.tvStartCountDown = tvStartCountDown;
    this.tvStartRecordVideo = tvStartRecordVideo;
    this.tvStorage = tvStorage;
    this.tvVolume = tvVolume;
    this.tvWebError = tvWebError;
    this.tvWebSwitchBtn = tvWebSwitchBtn;
    // Last assignment. Adding a view means adding a field, a parameter, an assignment here, a
    // lookup in bind() and an argument in bind()'s constructor call, all kept in step.
    this.viewScanning = viewScanning;
  }

  /**
   * Satisfies ViewBinding.getRoot() with the narrower FrameLayout return type, so callers need no
   * cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. Without a parent, the root's layout_* attributes get
   * no layout params to apply, and the root is attached nowhere, so the caller must place it
   * itself.
   */
  @NonNull
  public static ActivityRemoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. Precondition: parent must be non-null when attachToParent is
   * true, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityRemoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asks to attach. A non-null parent still
    // supplies layout params for the root, and inflate() then returns the layout's own root
    // instead of the parent, which bind() needs.
    View root = inflater.inflate(R.layout.activity_remote_record, parent, false);
    // Adding the root here reproduces attaching during inflation; addView uses the layout params
    // set on the root a line above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any attach. If a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Wraps an existing view tree, such as one inflated elsewhere, and fails fast if any required
   * child is absent.
   */
  @NonNull
  public static ActivityRemoteRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed. Each step sets it before searching.
    int id;
    // missingId is a statement label: any break jumps past the return to the error path below.
    // Java keeps labels apart from variable names, so the String missingId further down does not
    // clash with it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. Example: if the layout lacked
      // both tvAudio and viewScanning, the break at tvAudio leaves id equal to R.id.tvAudio, the
      // exception names only that view, and viewScanning is never searched.
      id = R.id.clRecordContent;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. With a duplicate id it yields the first
      // match it reaches.
      ConstraintLayout clRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (clRecordContent == null) {
        break missingId;
      }

      id = R.id.llHoldRoles;
      LinearLayout llHoldRoles = ViewBindings.findChildViewById(rootView, id);
      if (llHoldRoles == null) {
        break missingId;
      }

      id = R.id.rlBefore;
      RelativeLayout rlBefore = ViewBindings.findChildViewById(rootView, id);
      if (rlBefore == null) {
        break missingId;
      }

      id = R.id.clRecordTime;
      ConstraintLayout clRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (clRecordTime == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flBottomInfo;
      FrameLayout flBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (flBottomInfo == null) {
        break missingId;
      }

      id = R.id.flCertificationSwitchBtn;
      FrameLayout flCertificationSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (flCertificationSwitchBtn == null) {
        break missingId;
      }

      id = R.id.flHoldCenter;
      FrameLayout flHoldCenter = ViewBindings.findChildViewById(rootView, id);
      if (flHoldCenter == null) {
        break missingId;
      }

      id = R.id.flHoldCenterInfo;
      FrameLayout flHoldCenterInfo = ViewBindings.findChildViewById(rootView, id);
      if (flHoldCenterInfo == null) {
        break missingId;
      }

      id = R.id.flHoldLeft;
      FrameLayout flHoldLeft = ViewBindings.findChildViewById(rootView, id);
      if (flHoldLeft == null) {
        break missingId;
      }

      id = R.id.flHoldLeftInfo;
      FrameLayout flHoldLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (flHoldLeftInfo == null) {
        break missingId;
      }

      id = R.id.flHoldRight;
      FrameLayout flHoldRight = ViewBindings.findChildViewById(rootView, id);
      if (flHoldRight == null) {
        break missingId;
      }

      id = R.id.flHoldRightInfo;
      FrameLayout flHoldRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (flHoldRightInfo == null) {
        break missingId;
      }

      id = R.id.flLeftAfter;
      FrameLayout flLeftAfter = ViewBindings.findChildViewById(rootView, id);
      if (flLeftAfter == null) {
        break missingId;
      }

      id = R.id.flLeftAfterInfo;
      FrameLayout flLeftAfterInfo = ViewBindings.findChildViewById(rootView, id);
      if (flLeftAfterInfo == null) {
        break missingId;
      }

      id = R.id.flLeftBefore;
      FrameLayout flLeftBefore = ViewBindings.findChildViewById(rootView, id);
      if (flLeftBefore == null) {
        break missingId;
      }

      id = R.id.flTopFirst;
      FrameLayout flTopFirst = ViewBindings.findChildViewById(rootView, id);
      if (flTopFirst == null) {
        break missingId;
      }

      id = R.id.flTopFirstInfo;
      FrameLayout flTopFirstInfo = ViewBindings.findChildViewById(rootView, id);
      if (flTopFirstInfo == null) {
        break missingId;
      }

      id = R.id.flTopSecond;
      FrameLayout flTopSecond = ViewBindings.findChildViewById(rootView, id);
      if (flTopSecond == null) {
        break missingId;
      }

      id = R.id.flTopSecondInfo;
      FrameLayout flTopSecondInfo = ViewBindings.findChildViewById(rootView, id);
      if (flTopSecondInfo == null) {
        break missingId;
      }

      // From here the lookups follow the field groups: image views, then linear, relative and
      // recycler layouts, text views, and finally the plain View.
      id = R.id.ivAllInScreen;
      ImageView ivAllInScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivAllInScreen == null) {
        break missingId;
      }

      id = R.id.ivAudioSpeed;
      ImageView ivAudioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioSpeed == null) {
        break missingId;
      }

      id = R.id.ivExitRecord;
      ImageView ivExitRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivExitRecord == null) {
        break missingId;
      }

      id = R.id.ivFinishHorn;
      ImageView ivFinishHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishHorn == null) {
        break missingId;
      }

      id = R.id.ivHoldCenter;
      ImageView ivHoldCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldCenter == null) {
        break missingId;
      }

      id = R.id.ivHoldLeft;
      ImageView ivHoldLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldLeft == null) {
        break missingId;
      }

      id = R.id.ivHoldRight;
      ImageView ivHoldRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldRight == null) {
        break missingId;
      }

      id = R.id.ivIDCard;
      ImageView ivIDCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCard == null) {
        break missingId;
      }

      id = R.id.ivLeftBeforeControl;
      ImageView ivLeftBeforeControl = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBeforeControl == null) {
        break missingId;
      }

      id = R.id.ivRespeak;
      ImageView ivRespeak = ViewBindings.findChildViewById(rootView, id);
      if (ivRespeak == null) {
        break missingId;
      }

      id = R.id.ivSpeakHint;
      ImageView ivSpeakHint = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakHint == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.llCertificationNextLayout;
      LinearLayout llCertificationNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationNextLayout == null) {
        break missingId;
      }

      id = R.id.llQualifiedOperation;
      LinearLayout llQualifiedOperation = ViewBindings.findChildViewById(rootView, id);
      if (llQualifiedOperation == null) {
        break missingId;
      }

      id = R.id.llStartCountDown;
      LinearLayout llStartCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llStartCountDown == null) {
        break missingId;
      }

      id = R.id.rlBeforeRecord;
      RelativeLayout rlBeforeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlBeforeRecord == null) {
        break missingId;
      }

      id = R.id.rlFinishStep;
      RelativeLayout rlFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishStep == null) {
        break missingId;
      }

      id = R.id.rlHoldRight;
      RelativeLayout rlHoldRight = ViewBindings.findChildViewById(rootView, id);
      if (rlHoldRight == null) {
        break missingId;
      }

      id = R.id.rlPrompt;
      RelativeLayout rlPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rlPrompt == null) {
        break missingId;
      }

      id = R.id.rlRecordBefore;
      RelativeLayout rlRecordBefore = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordBefore == null) {
        break missingId;
      }

      id = R.id.rlRecordLayout;
      RelativeLayout rlRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordLayout == null) {
        break missingId;
      }

      id = R.id.rlSpeakLayout;
      RelativeLayout rlSpeakLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeakLayout == null) {
        break missingId;
      }

      id = R.id.rlSpeakResultLayout;
      RelativeLayout rlSpeakResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeakResultLayout == null) {
        break missingId;
      }

      id = R.id.rlTopSecond;
      RelativeLayout rlTopSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSecond == null) {
        break missingId;
      }

      // A RecyclerView found here is bound as it is; whether its adapter is set is not checked.
      id = R.id.rvFinishStepList;
      RecyclerView rvFinishStepList = ViewBindings.findChildViewById(rootView, id);
      if (rvFinishStepList == null) {
        break missingId;
      }

      id = R.id.rvSpeakHint;
      RecyclerView rvSpeakHint = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakHint == null) {
        break missingId;
      }

      // The text views are checked one by one like the groups above. A single missing TextView
      // stops bind() even when every other view is present.
      id = R.id.tvAgentIntro;
      TextView tvAgentIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentIntro == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvCertificationNextStep;
      TextView tvCertificationNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationNextStep == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvFinishContent;
      TextView tvFinishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishContent == null) {
        break missingId;
      }

      id = R.id.tvFinishRecord;
      TextView tvFinishRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRecord == null) {
        break missingId;
      }

      id = R.id.tvFinishTitle;
      TextView tvFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTitle == null) {
        break missingId;
      }

      id = R.id.tvHintHoldCenter;
      TextView tvHintHoldCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHoldCenter == null) {
        break missingId;
      }

      id = R.id.tvHintHoldLeft;
      TextView tvHintHoldLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHoldLeft == null) {
        break missingId;
      }

      id = R.id.tvHintHoldRight;
      TextView tvHintHoldRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHoldRight == null) {
        break missingId;
      }

      id = R.id.tvIdentifySuccess;
      TextView tvIdentifySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifySuccess == null) {
        break missingId;
      }

      id = R.id.tvJumpQualified;
      TextView tvJumpQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpQualified == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvQualified;
      TextView tvQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvQualified == null) {
        break missingId;
      }

      id = R.id.tvReQualified;
      TextView tvReQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvReQualified == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvSpeakHint;
      TextView tvSpeakHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakHint == null) {
        break missingId;
      }

      id = R.id.tvSpeakResult;
      TextView tvSpeakResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakResult == null) {
        break missingId;
      }

      id = R.id.tvStartCountDown;
      TextView tvStartCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCountDown == null) {
        break missingId;
      }

      id = R.id.tvStartRecordVideo;
      TextView tvStartRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecordVideo == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvWebError;
      TextView tvWebError = ViewBindings.findChildViewById(rootView, id);
      if (tvWebError == null) {
        break missingId;
      }

      id = R.id.tvWebSwitchBtn;
      TextView tvWebSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSwitchBtn == null) {
        break missingId;
      }

      // Last lookup. Since the target type is View, only the absence of the id, not the view's
      // class, can stop bind() here.
      id = R.id.viewScanning;
      View viewScanning = ViewBindings.findChildViewById(rootView, id);
      if (viewScanning == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast of rootView to FrameLayout
      // happens here, after all child lookups, so a wrong root type surfaces only once every child
      // was found.
      return new ActivityRemoteRecordBinding((FrameLayout) rootView, clRecordTime, rlBefore, llHoldRoles, clRecordContent, flBottom, flBottomInfo, flCertificationSwitchBtn, flHoldCenter, flHoldCenterInfo, flHoldLeft, flHoldLeftInfo, flHoldRight, flHoldRightInfo, flLeftAfter, flLeftAfterInfo, flLeftBefore, flTopFirst, flTopFirstInfo, flTopSecond, flTopSecondInfo, ivAllInScreen, ivAudioSpeed, ivExitRecord, ivFinishHorn, ivHoldCenter, ivHoldLeft, ivHoldRight, ivIDCard, ivLeftBeforeControl, ivRespeak, ivSpeakHint, ivSwitchCamera, llCertificationNextLayout, llQualifiedOperation, llStartCountDown, rlBeforeRecord, rlFinishStep, rlHoldRight, rlPrompt, rlRecordBefore, rlRecordLayout, rlSpeakLayout, rlSpeakResultLayout, rlTopSecond, rvFinishStepList, rvSpeakHint, tvAgentIntro, tvAudio, tvCertificationNextStep, tvCurrentTime, tvFinishContent, tvFinishRecord, tvFinishTitle, tvHintHoldCenter, tvHintHoldLeft, tvHintHoldRight, tvIdentifySuccess, tvJumpQualified, tvLeftBtn, tvLight, tvLocation, tvPower, tvQualified, tvReQualified, tvRecordTime, tvRightBtn, tvSpeakHint, tvSpeakResult, tvStartCountDown, tvStartRecordVideo, tvStorage, tvVolume, tvWebError, tvWebSwitchBtn, viewScanning);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses an unchecked NullPointerException, so callers of bind() and inflate() need no try
    // block. The message joins the fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
