/*
 * Builds typed, non-null references to every view with an id in the activity_screen_record layout,
 * so callers use fields instead of repeated findViewById calls. Control enters through inflate,
 * which builds the view tree, attaches it to a parent if asked, and hands the root to bind. bind
 * can also be called directly on a tree inflated some other way. bind looks up 118 ids below the
 * root in a fixed order, then either passes every view to the constructor or throws on the first
 * one that is absent. The object it returns never changes: every field is final and set once, so a
 * newly inflated layout needs a new binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.recycler.MatchVerticalRecyclerView;
import com.valdenix.baselibrary.views.PageStateView;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Implements ViewBinding, which asks only for getRoot; the rest of the class is public final view
 * fields and the static factories. An instance holds no listeners or other state beyond these
 * references, and it keeps the whole view tree reachable for as long as the binding is held.
 */
public final class ActivityScreenRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Its type is RelativeLayout because bind casts the view it receives
   * to that class; every other field refers to a view found somewhere below this one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each field below has the exact class used for its id in the layout, because bind assigns the
   * untyped lookup result straight to it. If the layout tag changes without a matching change to
   * the field type, bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clRecordTime;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flQualified;

  /**
   * The field is a RelativeLayout even though its name starts with fl, so only RelativeLayout and
   * ViewGroup methods are available without a cast. The prefixes on these names do not fix the
   * type; the declaration does.
   */
  @NonNull
  public final RelativeLayout flScanning;

  @NonNull
  public final FrameLayout flSwitchBtn;

  @NonNull
  public final FrameLayout flWebCertification;

  @NonNull
  public final FrameLayout flWebOpenContent;

  @NonNull
  public final FrameLayout flWebSwitchBtn;

  @NonNull
  public final FrameLayout flWebViewContent;

  /**
   * The field is AppCompat's LinearLayoutCompat, not the platform LinearLayout, so the AppCompat
   * class's API applies here.
   */
  @NonNull
  public final LinearLayoutCompat flWordFirstContent;

  /**
   * The layout holds this container and the three numbered text fields after it under separate
   * ids. Nothing groups them into an array, so code that fills them must address each field by
   * name.
   */
  @NonNull
  public final LinearLayout insureUserLayout;

  @NonNull
  public final TextView insureUserTxt1;

  @NonNull
  public final TextView insureUserTxt2;

  @NonNull
  public final TextView insureUserTxt3;

  /**
   * The ImageView fields that follow use the platform type, so the layout may use ImageView or any
   * subclass for them. webNextStepTips, at the end, is declared with the AppCompat subclass and
   * accepts only that.
   */
  @NonNull
  public final ImageView ivAllInScreen;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ImageView ivAudioSpeed;

  @NonNull
  public final ImageView ivExitRecord;

  @NonNull
  public final ImageView ivFinishHorn;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivIDCard;

  @NonNull
  public final ImageView ivRespeak;

  @NonNull
  public final ImageView ivSpeakHint;

  @NonNull
  public final ImageView ivSpeakResult;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivWebOpenHorn;

  @NonNull
  public final ImageView ivWordFirstBG;

  @NonNull
  public final ImageView ivWordFirstHorn;

  @NonNull
  public final LinearLayout layoutLin;

  @NonNull
  public final LinearLayout llFinishTitle;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llNextLayout;

  @NonNull
  public final LinearLayout llQualified;

  @NonNull
  public final LinearLayout llQualifiedOperation;

  @NonNull
  public final LinearLayout llSpeak;

  @NonNull
  public final LinearLayout llStartCountDown;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWebNextLayout;

  /**
   * The field is a FrameLayout despite its ll prefix; llWordFirstCameraContent below is the same.
   */
  @NonNull
  public final FrameLayout llWebOpenCameraContent;

  @NonNull
  public final LinearLayout llWebOpenTitle;

  @NonNull
  public final FrameLayout llWordFirstCameraContent;

  @NonNull
  public final LinearLayout llWordFirstTitle;

  /**
   * pageStateView and pdfPageStateView share one imported class but are two separate views with
   * separate ids. Because their types match, nothing at compile time stops one from being used
   * where the other was meant.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final PageStateView pdfPageStateView;

  /**
   * PDFView comes from the PDF viewer library imported above. The binding only holds the
   * reference; no document is opened or loaded here.
   */
  @NonNull
  public final PDFView pdfView;

  /**
   * Held as the platform ProgressBar. This class sets neither its range nor its value, so both
   * start at whatever the layout declares.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBefore;

  @NonNull
  public final RelativeLayout rlBeforeRecord;

  @NonNull
  public final RelativeLayout rlFinishStep;

  @NonNull
  public final ConstraintLayout rlPDFLayout;

  @NonNull
  public final RelativeLayout rlPrompt;

  @NonNull
  public final RelativeLayout rlRecordBefore;

  @NonNull
  public final RelativeLayout rlRecordLayout;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlSpeakLayout;

  @NonNull
  public final RelativeLayout rlSpeakResultLayout;

  @NonNull
  public final RelativeLayout rlThreeContent;

  @NonNull
  public final RelativeLayout rlWebOpenRight;

  @NonNull
  public final ConstraintLayout rlWordFirst;

  @NonNull
  public final RelativeLayout rlWordFirstRight;

  /**
   * A plain RecyclerView, while rvSpeakHint below uses the imported MatchVerticalRecyclerView
   * type. This class attaches no adapter or layout manager to either list, so both stay empty
   * until the caller sets them.
   */
  @NonNull
  public final RecyclerView rvFinishStepList;

  @NonNull
  public final MatchVerticalRecyclerView rvSpeakHint;

  /**
   * Despite the rv prefix this is a RelativeLayout, not a list, so it has no adapter to set.
   */
  @NonNull
  public final RelativeLayout rvWebNextStep;

  /**
   * A long run of TextView fields starts here. They all share one type, so only their names tie
   * each one to its layout id. A swap between two of them in the constructor call would still
   * compile.
   */
  @NonNull
  public final TextView tvAgentIntro;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBaseOperationHint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFinishContent;

  @NonNull
  public final TextView tvFinishRecord;

  @NonNull
  public final TextView tvFinishTitle;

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
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPDFNext;

  @NonNull
  public final TextView tvPDFPrevious;

  @NonNull
  public final TextView tvPDFProgress;

  @NonNull
  public final TextView tvPDFTitle;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvPromptContent;

  @NonNull
  public final TextView tvQualified;

  @NonNull
  public final TextView tvReQualified;

  @NonNull
  public final TextView tvRecordBefore;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvRightLocation;

  @NonNull
  public final TextView tvSpeakHint;

  @NonNull
  public final TextView tvSpeakResult;

  @NonNull
  public final TextView tvStartCountDown;

  @NonNull
  public final TextView tvStartHint;

  @NonNull
  public final TextView tvStartRecordVideo;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvSwitchBtn;

  @NonNull
  public final TextView tvTestLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvWebError;

  @NonNull
  public final TextView tvWebLocation;

  @NonNull
  public final TextView tvWebNextStep;

  @NonNull
  public final TextView tvWebOpenContent;

  @NonNull
  public final TextView tvWebOpenTitle;

  @NonNull
  public final TextView tvWebSwitchBtn;

  @NonNull
  public final TextView tvWordFirstContent;

  @NonNull
  public final TextView tvWordFirstLocation;

  @NonNull
  public final TextView tvWordFirstOperationHint;

  @NonNull
  public final TextView tvWordFirstStep;

  @NonNull
  public final TextView tvWordFirstTitle;

  /**
   * Typed only as View, so the layout may use any view class for this id; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewScanning;

  @NonNull
  public final View viewWebOpenBottomLine;

  /**
   * Declared as AppCompatImageView, so the layout must use that class or a subclass here. A plain
   * ImageView under this id would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView webNextStepTips;

  public ActivityScreenRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clRecordTime, @NonNull FrameLayout container,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flQualified,
      @NonNull RelativeLayout flScanning, @NonNull FrameLayout flSwitchBtn,
      @NonNull FrameLayout flWebCertification, @NonNull FrameLayout flWebOpenContent,
      @NonNull FrameLayout flWebSwitchBtn, @NonNull FrameLayout flWebViewContent,
      @NonNull LinearLayoutCompat flWordFirstContent, @NonNull LinearLayout insureUserLayout,
      @NonNull TextView insureUserTxt1, @NonNull TextView insureUserTxt2,
      @NonNull TextView insureUserTxt3, @NonNull ImageView ivAllInScreen,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowUp,
      @NonNull ImageView ivAudioSpeed, @NonNull ImageView ivExitRecord,
      @NonNull ImageView ivFinishHorn, @NonNull ImageView ivHorn, @NonNull ImageView ivIDCard,
      @NonNull ImageView ivRespeak, @NonNull ImageView ivSpeakHint,
      @NonNull ImageView ivSpeakResult, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivWebOpenHorn, @NonNull ImageView ivWordFirstBG,
      @NonNull ImageView ivWordFirstHorn, @NonNull LinearLayout layoutLin,
      @NonNull LinearLayout llFinishTitle, @NonNull LinearLayout llIndicator,
      @NonNull LinearLayout llNextLayout, @NonNull LinearLayout llQualified,
      @NonNull LinearLayout llQualifiedOperation, @NonNull LinearLayout llSpeak,
      @NonNull LinearLayout llStartCountDown, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llWebNextLayout, @NonNull FrameLayout llWebOpenCameraContent,
      @NonNull LinearLayout llWebOpenTitle, @NonNull FrameLayout llWordFirstCameraContent,
      @NonNull LinearLayout llWordFirstTitle, @NonNull PageStateView pageStateView,
      @NonNull PageStateView pdfPageStateView, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBefore,
      @NonNull RelativeLayout rlBeforeRecord, @NonNull RelativeLayout rlFinishStep,
      @NonNull ConstraintLayout rlPDFLayout, @NonNull RelativeLayout rlPrompt,
      @NonNull RelativeLayout rlRecordBefore, @NonNull RelativeLayout rlRecordLayout,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlSpeakLayout,
      @NonNull RelativeLayout rlSpeakResultLayout, @NonNull RelativeLayout rlThreeContent,
      @NonNull RelativeLayout rlWebOpenRight, @NonNull ConstraintLayout rlWordFirst,
      @NonNull RelativeLayout rlWordFirstRight, @NonNull RecyclerView rvFinishStepList,
      @NonNull MatchVerticalRecyclerView rvSpeakHint, @NonNull RelativeLayout rvWebNextStep,
      @NonNull TextView tvAgentIntro, @NonNull TextView tvAudio,
      @NonNull TextView tvBaseOperationHint, @NonNull TextView tvContent,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvFinishContent,
      @NonNull TextView tvFinishRecord, @NonNull TextView tvFinishTitle,
      @NonNull TextView tvIdentifySuccess, @NonNull TextView tvJumpQualified,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvLight, @NonNull TextView tvLocation,
      @NonNull TextView tvNextStep, @NonNull TextView tvPDFNext, @NonNull TextView tvPDFPrevious,
      @NonNull TextView tvPDFProgress, @NonNull TextView tvPDFTitle, @NonNull TextView tvPower,
      @NonNull TextView tvProgress, @NonNull TextView tvPrompt, @NonNull TextView tvPromptContent,
      @NonNull TextView tvQualified, @NonNull TextView tvReQualified,
      @NonNull TextView tvRecordBefore, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRightBtn, @NonNull TextView tvRightLocation,
      @NonNull TextView tvSpeakHint, @NonNull TextView tvSpeakResult,
      @NonNull TextView tvStartCountDown, @NonNull TextView tvStartHint,
      @NonNull TextView tvStartRecordVideo, @NonNull TextView tvStorage,
      @NonNull TextView tvSwitchBtn, @NonNull TextView tvTestLocation, @NonNull TextView tvTitle,
      @NonNull TextView tvVolume, @NonNull TextView tvWebError, @NonNull TextView tvWebLocation,
      @NonNull TextView tvWebNextStep, @NonNull TextView tvWebOpenContent,
      @NonNull TextView tvWebOpenTitle, @NonNull TextView tvWebSwitchBtn,
      @NonNull TextView tvWordFirstContent, @NonNull TextView tvWordFirstLocation,
      @NonNull TextView tvWordFirstOperationHint, @NonNull TextView tvWordFirstStep,
      @NonNull TextView tvWordFirstTitle, @NonNull View viewBottomLine, @NonNull View viewScanning,
      @NonNull View viewWebOpenBottomLine, @NonNull AppCompatImageView webNextStepTips) {
    // The root is the only argument not found by id; bind passes in the same view it was given,
    // cast to RelativeLayout.
    this.rootView = rootView;
    this.clRecordTime = clRecordTime;
    this.container = container;
    this.flContent = flContent;
    this.flQualified = flQualified;
    this.flScanning = flScanning;
    this.flSwitchBtn = flSwitchBtn;
    this.flWebCertification = flWebCertification;
    this.flWebOpenContent = flWebOpenContent;
    this.flWebSwitchBtn = flWebSwitchBtn;
    this.flWebViewContent = flWebViewContent;
    this.flWordFirstContent = flWordFirstContent;
    this.insureUserLayout = insureUserLayout;
    this.insureUserTxt1 = insureUserTxt1;
    this.insureUserTxt2 = insureUserTxt2;
    this.insureUserTxt3 = insureUserTxt3;
    this.ivAllInScreen = ivAllInScreen;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.ivAudioSpeed = ivAudioSpeed;
    this.ivExitRecord = ivExitRecord;
    this.ivFinishHorn = ivFinishHorn;
    this.ivHorn = ivHorn;
    this.ivIDCard = ivIDCard;
    this.ivRespeak = ivRespeak;
    this.ivSpeakHint = ivSpeakHint;
    this.ivSpeakResult = ivSpeakResult;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivWebOpenHorn = ivWebOpenHorn;
    this.ivWordFirstBG = ivWordFirstBG;
    this.ivWordFirstHorn = ivWordFirstHorn;
    this.layoutLin = layoutLin;
    this.llFinishTitle = llFinishTitle;
    this.llIndicator = llIndicator;
    this.llNextLayout = llNextLayout;
    this.llQualified = llQualified;
    this.llQualifiedOperation = llQualifiedOperation;
    this.llSpeak = llSpeak;
    this.llStartCountDown = llStartCountDown;
    this.llTitle = llTitle;
    this.llWebNextLayout = llWebNextLayout;
    this.llWebOpenCameraContent = llWebOpenCameraContent;
    this.llWebOpenTitle = llWebOpenTitle;
    this.llWordFirstCameraContent = llWordFirstCameraContent;
    this.llWordFirstTitle = llWordFirstTitle;
    // The two PageStateView parameters sit side by side with the same type. Passing them in the
    // wrong order would compile and leave each field pointing at the other view.
    this.pageStateView = pageStateView;
    this.pdfPageStateView = pdfPageStateView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rlBefore = rlBefore;
    this.rlBeforeRecord = rlBeforeRecord;
    this.rlFinishStep = rlFinishStep;
    this.rlPDFLayout = rlPDFLayout;
    this.rlPrompt = rlPrompt;
    this.rlRecordBefore = rlRecordBefore;
    this.rlRecordLayout = rlRecordLayout;
    this.rlRight = rlRight;
    this.rlSpeakLayout = rlSpeakLayout;
    this.rlSpeakResultLayout = rlSpeakResultLayout;
    this.rlThreeContent = rlThreeContent;
    this.rlWebOpenRight = rlWebOpenRight;
    this.rlWordFirst = rlWordFirst;
    this.rlWordFirstRight = rlWordFirstRight;
    // rvFinishStepList and rvSpeakHint have different declared types, so mixing up these two would
    // be caught at compile time, unlike the TextView run below.
    this.rvFinishStepList = rvFinishStepList;
    this.rvSpeakHint = rvSpeakHint;
    this.rvWebNextStep = rvWebNextStep;
    // From here the TextView parameters form one long same-typed run. Positional order is the only
    // link between each argument and its field, so the call in bind must keep exactly this order.
    this.tvAgentIntro = tvAgentIntro;
    this.tvAudio = tvAudio;
    this.tvBaseOperationHint = tvBaseOperationHint;
    this.tvContent = tvContent;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFinishContent = tvFinishContent;
    this.tvFinishRecord = tvFinishRecord;
    this.tvFinishTitle = tvFinishTitle;
    this.tvIdentifySuccess = tvIdentifySuccess;
    this.tvJumpQualified = tvJumpQualified;
    this.tvLeftBtn = tvLeftBtn;
    this.tvLight = tvLight;
    this.tvLocation = tvLocation;
    this.tvNextStep = tvNextStep;
    this.tvPDFNext = tvPDFNext;
    this.tvPDFPrevious = tvPDFPrevious;
    this.tvPDFProgress = tvPDFProgress;
    this.tvPDFTitle = tvPDFTitle;
    this.tvPower = tvPower;
    this.tvProgress = tvProgress;
    this.tvPrompt = tvPrompt;
    this.tvPromptContent = tvPromptContent;
    this.tvQualified = tvQualified;
    this.tvReQualified = tvReQualified;
    this.tvRecordBefore = tvRecordBefore;
    this.tvRecordTime = tvRecordTime;
    this.tvRightBtn = tvRightBtn;
    this.tvRightLocation = tvRightLocation;
    this.tvSpeakHint = tvSpeakHint;
    this.tvSpeakResult = tvSpeakResult;
    this.tvStartCountDown = tvStartCountDown;
    this.tvStartHint = tvStartHint;
    this.tvStartRecordVideo = tvStartRecordVideo;
    this.tvStorage = tvStorage;
    this.tvSwitchBtn = tvSwitchBtn;
    this.tvTestLocation = tvTestLocation;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
    this.tvWebError = tvWebError;
    this.tvWebLocation = tvWebLocation;
    this.tvWebNextStep = tvWebNextStep;
    this.tvWebOpenContent = tvWebOpenContent;
    this.tvWebOpenTitle = tvWebOpenTitle;
    this.tvWebSwitchBtn = tvWebSwitchBtn;
    this.tvWordFirstContent = tvWordFirstContent;
    this.tvWordFirstLocation = tvWordFirstLocation;
    this.tvWordFirstOperationHint = tvWordFirstOperationHint;
    this.tvWordFirstStep = tvWordFirstStep;
    this.tvWordFirstTitle = tvWordFirstTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewScanning = viewScanning;
    this.viewWebOpenBottomLine = viewWebOpenBottomLine;
    // Last assignment. After the constructor returns no field can be reassigned, since all are
    // final.
    this.webNextStepTips = webNextStepTips;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, RelativeLayout instead of View,
   * which Java allows for overriding methods. Callers get the layout type without a cast, and
   * every call returns the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for when there is no parent: passes null and false, so the tree is created detached.
   * The root then gets no layout params generated from a parent.
   */
  @NonNull
  public static ActivityScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the branch in the three-argument form that calls
    // parent.addView is never taken, so this path cannot throw there.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When a parent is given, it goes to
   * LayoutInflater only so the root gets layout params generated for that parent. Attaching is a
   * separate addView afterwards, done only when attachToParent is true.
   */
  @NonNull
  public static ActivityScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If the inflater attached the view itself, it would return
    // the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_screen_record, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise parent.addView throws
    // NullPointerException before bind runs and nothing is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, bind runs on a tree already inside the parent. Its lookups still search only
    // below root, never the parent's other children.
    return bind(root);
  }

  /**
   * Resolves all 118 ids under rootView and returns a binding, or throws NullPointerException
   * naming the first id it could not find. It works on any tree that has these ids and whose root
   * is a RelativeLayout, including one not made by inflate. A root of another class fails with
   * ClassCastException at the final cast, and only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityScreenRecordBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. It is declared outside the labelled block so the code
    // after the block can still read it to build the error message.
    int id;
    // The labelled block gives every failed lookup one exit: any break jumps past the return to
    // the throw below. The only normal way out is the return, so reaching the throw always means
    // some view was missing. Later a String reuses the label's name, which is legal because labels
    // and variables live in separate namespaces.
    missingId: {
      // The id is stored before each lookup, not after, so that at a break it still names the view
      // just found to be absent.
      id = R.id.clRecordTime;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view has the id. Its generic return type lets the result go
      // straight into a ConstraintLayout variable, and the cast is checked at this assignment.
      ConstraintLayout clRecordTime = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole bind and no later ids are tried. With both clRecordTime and
      // tvTitle absent, for example, only clRecordTime is reported.
      if (clRecordTime == null) {
        break missingId;
      }

      id = R.id.container;
      // A view found with the right id but a different class does not reach the null check: the
      // assignment throws ClassCastException first. That error does not name the id the way the
      // missing-view message does.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flQualified;
      FrameLayout flQualified = ViewBindings.findChildViewById(rootView, id);
      if (flQualified == null) {
        break missingId;
      }

      id = R.id.flScanning;
      // The result is assigned to a RelativeLayout, so the layout's view for flScanning must be a
      // RelativeLayout or subclass. A FrameLayout there would throw ClassCastException at this
      // line.
      RelativeLayout flScanning = ViewBindings.findChildViewById(rootView, id);
      if (flScanning == null) {
        break missingId;
      }

      id = R.id.flSwitchBtn;
      FrameLayout flSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchBtn == null) {
        break missingId;
      }

      id = R.id.flWebCertification;
      FrameLayout flWebCertification = ViewBindings.findChildViewById(rootView, id);
      if (flWebCertification == null) {
        break missingId;
      }

      id = R.id.flWebOpenContent;
      FrameLayout flWebOpenContent = ViewBindings.findChildViewById(rootView, id);
      if (flWebOpenContent == null) {
        break missingId;
      }

      id = R.id.flWebSwitchBtn;
      FrameLayout flWebSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (flWebSwitchBtn == null) {
        break missingId;
      }

      id = R.id.flWebViewContent;
      FrameLayout flWebViewContent = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewContent == null) {
        break missingId;
      }

      id = R.id.flWordFirstContent;
      // Needs LinearLayoutCompat or a subclass in the layout; a platform LinearLayout is not a
      // subclass of it and would fail this cast.
      LinearLayoutCompat flWordFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (flWordFirstContent == null) {
        break missingId;
      }

      id = R.id.insureUserLayout;
      LinearLayout insureUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (insureUserLayout == null) {
        break missingId;
      }

      id = R.id.insureUserTxt1;
      // The three insureUserTxt lookups run in the order 1, 2, 3. If both 2 and 3 are missing, the
      // message names insureUserTxt2.
      TextView insureUserTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (insureUserTxt1 == null) {
        break missingId;
      }

      id = R.id.insureUserTxt2;
      TextView insureUserTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (insureUserTxt2 == null) {
        break missingId;
      }

      id = R.id.insureUserTxt3;
      TextView insureUserTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (insureUserTxt3 == null) {
        break missingId;
      }

      id = R.id.ivAllInScreen;
      ImageView ivAllInScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivAllInScreen == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowUp;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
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

      id = R.id.ivHorn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.ivIDCard;
      ImageView ivIDCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCard == null) {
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

      id = R.id.ivSpeakResult;
      ImageView ivSpeakResult = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakResult == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivWebOpenHorn;
      ImageView ivWebOpenHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivWebOpenHorn == null) {
        break missingId;
      }

      id = R.id.ivWordFirstBG;
      ImageView ivWordFirstBG = ViewBindings.findChildViewById(rootView, id);
      if (ivWordFirstBG == null) {
        break missingId;
      }

      id = R.id.ivWordFirstHorn;
      ImageView ivWordFirstHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivWordFirstHorn == null) {
        break missingId;
      }

      id = R.id.layoutLin;
      LinearLayout layoutLin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLin == null) {
        break missingId;
      }

      id = R.id.llFinishTitle;
      LinearLayout llFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFinishTitle == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.llNextLayout;
      LinearLayout llNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNextLayout == null) {
        break missingId;
      }

      id = R.id.llQualified;
      LinearLayout llQualified = ViewBindings.findChildViewById(rootView, id);
      if (llQualified == null) {
        break missingId;
      }

      id = R.id.llQualifiedOperation;
      LinearLayout llQualifiedOperation = ViewBindings.findChildViewById(rootView, id);
      if (llQualifiedOperation == null) {
        break missingId;
      }

      id = R.id.llSpeak;
      LinearLayout llSpeak = ViewBindings.findChildViewById(rootView, id);
      if (llSpeak == null) {
        break missingId;
      }

      id = R.id.llStartCountDown;
      LinearLayout llStartCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llStartCountDown == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llWebNextLayout;
      LinearLayout llWebNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWebNextLayout == null) {
        break missingId;
      }

      id = R.id.llWebOpenCameraContent;
      // Needs a FrameLayout under this id whatever the ll prefix suggests;
      // llWordFirstCameraContent further down has the same rule.
      FrameLayout llWebOpenCameraContent = ViewBindings.findChildViewById(rootView, id);
      if (llWebOpenCameraContent == null) {
        break missingId;
      }

      id = R.id.llWebOpenTitle;
      LinearLayout llWebOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWebOpenTitle == null) {
        break missingId;
      }

      id = R.id.llWordFirstCameraContent;
      FrameLayout llWordFirstCameraContent = ViewBindings.findChildViewById(rootView, id);
      if (llWordFirstCameraContent == null) {
        break missingId;
      }

      id = R.id.llWordFirstTitle;
      LinearLayout llWordFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWordFirstTitle == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      // pdfPageStateView below needs its own view of the same class. One view cannot satisfy both
      // lookups, because each asks for a different id.
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.pdfPageStateView;
      PageStateView pdfPageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pdfPageStateView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The PDFView instance already exists once the tree is inflated; this step only finds it and
      // does not touch its content.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBefore;
      RelativeLayout rlBefore = ViewBindings.findChildViewById(rootView, id);
      if (rlBefore == null) {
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

      id = R.id.rlPDFLayout;
      ConstraintLayout rlPDFLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPDFLayout == null) {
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

      id = R.id.rlRight;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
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

      id = R.id.rlThreeContent;
      RelativeLayout rlThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (rlThreeContent == null) {
        break missingId;
      }

      id = R.id.rlWebOpenRight;
      RelativeLayout rlWebOpenRight = ViewBindings.findChildViewById(rootView, id);
      if (rlWebOpenRight == null) {
        break missingId;
      }

      id = R.id.rlWordFirst;
      ConstraintLayout rlWordFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlWordFirst == null) {
        break missingId;
      }

      id = R.id.rlWordFirstRight;
      RelativeLayout rlWordFirstRight = ViewBindings.findChildViewById(rootView, id);
      if (rlWordFirstRight == null) {
        break missingId;
      }

      id = R.id.rvFinishStepList;
      RecyclerView rvFinishStepList = ViewBindings.findChildViewById(rootView, id);
      if (rvFinishStepList == null) {
        break missingId;
      }

      id = R.id.rvSpeakHint;
      // The view must be the imported MatchVerticalRecyclerView or a subclass. A plain
      // RecyclerView under this id would be found but fail the cast.
      MatchVerticalRecyclerView rvSpeakHint = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeakHint == null) {
        break missingId;
      }

      id = R.id.rvWebNextStep;
      // Accepts a RelativeLayout under this id; a RecyclerView here would fail the cast despite
      // the name.
      RelativeLayout rvWebNextStep = ViewBindings.findChildViewById(rootView, id);
      if (rvWebNextStep == null) {
        break missingId;
      }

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

      id = R.id.tvBaseOperationHint;
      TextView tvBaseOperationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseOperationHint == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvPDFNext;
      TextView tvPDFNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFNext == null) {
        break missingId;
      }

      id = R.id.tvPDFPrevious;
      TextView tvPDFPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFPrevious == null) {
        break missingId;
      }

      id = R.id.tvPDFProgress;
      TextView tvPDFProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFProgress == null) {
        break missingId;
      }

      id = R.id.tvPDFTitle;
      TextView tvPDFTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPDFTitle == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvPromptContent;
      TextView tvPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptContent == null) {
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

      id = R.id.tvRecordBefore;
      TextView tvRecordBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBefore == null) {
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

      id = R.id.tvRightLocation;
      TextView tvRightLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLocation == null) {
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

      id = R.id.tvStartHint;
      TextView tvStartHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartHint == null) {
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

      id = R.id.tvSwitchBtn;
      TextView tvSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBtn == null) {
        break missingId;
      }

      id = R.id.tvTestLocation;
      TextView tvTestLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTestLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.tvWebLocation;
      TextView tvWebLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWebLocation == null) {
        break missingId;
      }

      id = R.id.tvWebNextStep;
      TextView tvWebNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvWebNextStep == null) {
        break missingId;
      }

      id = R.id.tvWebOpenContent;
      TextView tvWebOpenContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWebOpenContent == null) {
        break missingId;
      }

      id = R.id.tvWebOpenTitle;
      TextView tvWebOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebOpenTitle == null) {
        break missingId;
      }

      id = R.id.tvWebSwitchBtn;
      TextView tvWebSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSwitchBtn == null) {
        break missingId;
      }

      id = R.id.tvWordFirstContent;
      TextView tvWordFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWordFirstContent == null) {
        break missingId;
      }

      id = R.id.tvWordFirstLocation;
      TextView tvWordFirstLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWordFirstLocation == null) {
        break missingId;
      }

      id = R.id.tvWordFirstOperationHint;
      TextView tvWordFirstOperationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWordFirstOperationHint == null) {
        break missingId;
      }

      id = R.id.tvWordFirstStep;
      TextView tvWordFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (tvWordFirstStep == null) {
        break missingId;
      }

      id = R.id.tvWordFirstTitle;
      TextView tvWordFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordFirstTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      // Typed only as View, so any class under viewBottomLine passes; this step checks only that
      // the id is present.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewScanning;
      View viewScanning = ViewBindings.findChildViewById(rootView, id);
      if (viewScanning == null) {
        break missingId;
      }

      id = R.id.viewWebOpenBottomLine;
      View viewWebOpenBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWebOpenBottomLine == null) {
        break missingId;
      }

      id = R.id.webNextStepTips;
      // The last lookup. If only webNextStepTips is missing, all 117 earlier lookups have already
      // run before the break.
      AppCompatImageView webNextStepTips = ViewBindings.findChildViewById(rootView, id);
      if (webNextStepTips == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments follow the constructor's
      // parameter order: root first, then ids sorted by name with uppercase before lowercase,
      // which puts tvReQualified before tvRecordBefore and rlPDFLayout before rlPrompt.
      return new ActivityScreenRecordBinding((RelativeLayout) rootView, clRecordTime, container,
          flContent, flQualified, flScanning, flSwitchBtn, flWebCertification, flWebOpenContent,
          flWebSwitchBtn, flWebViewContent, flWordFirstContent, insureUserLayout, insureUserTxt1,
          insureUserTxt2, insureUserTxt3, ivAllInScreen, ivArrowDown, ivArrowUp, ivAudioSpeed,
          ivExitRecord, ivFinishHorn, ivHorn, ivIDCard, ivRespeak, ivSpeakHint, ivSpeakResult,
          ivSwitchCamera, ivWebOpenHorn, ivWordFirstBG, ivWordFirstHorn, layoutLin, llFinishTitle,
          llIndicator, llNextLayout, llQualified, llQualifiedOperation, llSpeak, llStartCountDown,
          llTitle, llWebNextLayout, llWebOpenCameraContent, llWebOpenTitle,
          llWordFirstCameraContent, llWordFirstTitle, pageStateView, pdfPageStateView, pdfView,
          progressBar, rlBefore, rlBeforeRecord, rlFinishStep, rlPDFLayout, rlPrompt,
          rlRecordBefore, rlRecordLayout, rlRight, rlSpeakLayout, rlSpeakResultLayout,
          rlThreeContent, rlWebOpenRight, rlWordFirst, rlWordFirstRight, rvFinishStepList,
          rvSpeakHint, rvWebNextStep, tvAgentIntro, tvAudio, tvBaseOperationHint, tvContent,
          tvCurrentTime, tvFinishContent, tvFinishRecord, tvFinishTitle, tvIdentifySuccess,
          tvJumpQualified, tvLeftBtn, tvLight, tvLocation, tvNextStep, tvPDFNext, tvPDFPrevious,
          tvPDFProgress, tvPDFTitle, tvPower, tvProgress, tvPrompt, tvPromptContent, tvQualified,
          tvReQualified, tvRecordBefore, tvRecordTime, tvRightBtn, tvRightLocation, tvSpeakHint,
          tvSpeakResult, tvStartCountDown, tvStartHint, tvStartRecordVideo, tvStorage, tvSwitchBtn,
          tvTestLocation, tvTitle, tvVolume, tvWebError, tvWebLocation, tvWebNextStep,
          tvWebOpenContent, tvWebOpenTitle, tvWebSwitchBtn, tvWordFirstContent,
          tvWordFirstLocation, tvWordFirstOperationHint, tvWordFirstStep, tvWordFirstTitle,
          viewBottomLine, viewScanning, viewWebOpenBottomLine, webNextStepTips);
    }
    // Reached only after a break, so id holds the id that failed. getResourceName returns the full
    // package:type/entry form, so a missing tvTitle yields a name ending in id/tvTitle. This
    // String reuses the label's name without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with absent views.
    // The message is the fixed prefix joined by concat to the resource name above, so it points
    // straight at the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
