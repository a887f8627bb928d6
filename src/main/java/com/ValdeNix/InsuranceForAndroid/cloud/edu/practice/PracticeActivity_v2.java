/*
 * Runs one guided speaking-practice session: it fetches the script steps, plays a foreword and
 * then each step's question audio, records the learner's spoken answer as an MP3, uploads it for
 * speech-to-text, and lets the learner edit and submit the text before moving on. Shared state is
 * stepIndex (-1 while the foreword plays, 0..n-1 for a step, n when finished), practiceSql for the
 * session row and stepSql for the current step's row. Each submitted step is written to
 * PracticeInterruptSQLHelper under the session's stepTabId, so a later launch with startStep can
 * resume. Record start and stop, and the recorder's own outcomes, all pass through messageHandler.
 * After the last step the stored rows are sent to the server and the report screen opens.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.audio.AudioPlayer;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.practice.PracticeSqlBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.practice.PracticeStepSqlBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.RecordWaveView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.practive.PracticePopupPrompt;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPracticeV2Binding;
import com.ValdeNix.InsuranceForAndroid.db.PracticeInterruptSQLHelper;
import com.bumptech.glide.Glide;
import com.czt.mp3recorder.MP3Recorder;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.practice.PracticeStepBean;
import com.valdenix.net.beans.practice.PracticeStepResult;
import com.valdenix.net.beans.practice.PracticeStepSaveResult;
import com.valdenix.net.beans.practice.VoiceToTextResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 跟练界面
 */
public class PracticeActivity_v2 extends BaseActivity {

    public ActivityPracticeV2Binding binding;

    public String campId;
    public String recordId;//课件id
    public String playModel;//播放模式 1答题 0 学习
    /**
     * Copied from the step response; when it equals "1" the prompt popup shows each step's
     * contentPracticeText instead of its referenceAnswer.
     */
    public String contentPracticeFlag;
    public String sourcePage;
    public String sourceId;
    public boolean recording = false;
    /**
     * Counted up once a second by the timer for display, then overwritten on message 20 from the
     * measured duration, and finally stored as the step's answerVoiceTime.
     */
    public int recordSeconds;//录音秒数


    public PracticePopupPrompt promptPopup;

    public List<PracticeStepBean> steps;

    /**
     * -1 means a fresh session that starts with the foreword; otherwise the index of the last
     * submitted step, and the session resumes at startStep + 1.
     */
    public int startStep = -1;
    /**
     * -1 while the foreword is shown; showCurrentStep treats a value equal to steps.size() as the
     * end of the session and saves instead of rendering.
     */
    public int stepIndex = -1;
    /**
     * Stays 0 until a recording has really started, so stopRecording can ignore a stop that has no
     * matching start.
     */
    public long recordStartTime;
    public AudioPlayer audioPlayer;

    /**
     * Session row, either found in the interrupt table or newly built by initPracticeSql; its
     * stepTabId links it to every saved step row.
     */
    public PracticeSqlBean practiceSql;
    /**
     * Rebuilt by showCurrentStep for each step; the transcription result fills its voice fields
     * and submit fills its answer before it is inserted.
     */
    public PracticeStepSqlBean stepSql;

    /**
     * Flips on every tap of the record button, so taps alternate between start (22) and stop (21).
     */
    public boolean recordClicked;

    /**
     * Latest level from message 17, polled by the wave view through the listener set in
     * startTimer.
     */
    public int amplitude;
    /**
     * Always the same temp.mp3 path; each new recording deletes and recreates it, and the upload
     * reads it after recording ends.
     */
    public File recordFile;

    /**
     * Created on the first recording and then reused; later recordings only swap its target file.
     */
    public MP3Recorder recorder;

    //定时器,主动刷新录音时间
    @NonNull
    public Disposable timerDisposable;

    /**
     * Built with the no-argument constructor on the activity's thread, so every case runs on the
     * main thread. It handles both the UI's own start/stop requests and the messages the recorder
     * posts after it is given this handler.
     */
    public Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Treated as missing microphone permission: recording is reset with
                // cancelRecording, so no upload happens.
                case 19:
                    recording = false;
                    ToastUtil.showToastShort(appContext, "没有麦克风权限");
                    cancelRecording();
                    binding.ivAudioStatus.setAmpListener(null);
                    break;
                // Treated as a recording failure; startRecording also posts this when
                // recorder.start() throws.
                case 18:
                    recording = false;
                    ToastUtil.showToastShort(appContext, "录音异常,请重试");
                    cancelRecording();
                    binding.ivAudioStatus.setAmpListener(null);
                    break;
                // Scaled down by 100 for the wave view, e.g. arg1 4200 gives amplitude 42.
                case 17:
                    amplitude = msg.arg1/100;
                    break;
                // Posted by stopRecording with the elapsed milliseconds in arg1; integer division
                // gives whole seconds, e.g. 3500 becomes 3.
                case 20:
                    recording = false;
                    recordSeconds = msg.arg1/1000;
                    onRecordFinished();
                    binding.ivAudioStatus.setAmpListener(null);
                    break;


                // Posted by the record button when recordClicked turns true.
                case 22://开始录音
                    startRecording();
                    break;
                // Posted by the record button when recordClicked turns false; the wave view stops
                // polling amplitude here.
                case 21://停止录音
                    stopRecording();
                    binding.ivAudioStatus.setAmpListener(null);
                    break;
            }
        }
    };
    /**
     * Abandons the current recording: it stops the timer and the recorder and puts the mic
     * controls back to their idle look. Unlike onRecordFinished it starts no upload and leaves
     * stepSql untouched.
     */
    private void cancelRecording() {
        recordClicked = false;
        recordStartTime = 0;
        if(timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
        }
        if(recorder != null && recorder.isRecording()){
            recorder.setPause(false);
            recorder.stop();
        }
        binding.ivAudioRecord.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.practice_start_voice_icon));
        binding.audioBg.setVisibility(View.GONE);
        binding.ivAudioStatus.setVisibility(View.GONE);
        binding.tvAudioStatus.setVisibility(View.GONE);
        binding.llAudioTime.setVisibility(View.GONE);
        ToastUtil.showDebugToast(appContext, "取消录音");
    }

    /**
     * The intent extras are read before initView and initListeners because both branch on
     * playModel; the play-count update and the step request then run at the same time.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while audio plays and the learner records.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityPracticeV2Binding.inflate(getLayoutInflater());
        StatusBarUtil.setTranslucentForImageView(this, null);
        setContentView(binding.getRoot());

        recordId = getIntent().getStringExtra("recordId");
        campId = getIntent().getStringExtra("campId");
        playModel = getIntent().getStringExtra("playModel");
        sourcePage = getIntent().getStringExtra("sourcePage");
        sourceId = getIntent().getStringExtra("sourceId");
        // A missing extra gives -1, which selects the fresh foreword path in applyStepBody.
        startStep = getIntent().getIntExtra("startStep",-1);

        initView();
        initListeners();
        updatePracticeCount();
        requestData();
    }
    /**
     * The mic starts disabled and is enabled only after a question's audio finishes, fails or is
     * skipped.
     */
    private void initView() {
        binding.practiceTitle.setVisibleLine(View.GONE);
        binding.practiceTitle.setOnLeftBackClick(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                onBackPressed();
            }
        });
        // playModel "1" marks closed-book mode; any other value, including null, is shown as
        // practice mode.
        if(TextUtils.equals(playModel, "1")) {
            binding.practiceTitle.setTitleRight(R.drawable.practice_title_answer_model, "闭卷模式");
        }else{
            binding.practiceTitle.setTitleRight(R.drawable.practice_title_practice_model, "练习模式");
        }
        binding.ivAudioRecord.setEnabled(false);
        // Lets long question text scroll inside its TextView.
        binding.tvPracticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
    /**
     * The prompt listeners are registered only outside closed-book mode, so in mode "1" the answer
     * hint can never be opened.
     */
    private void initListeners() {
        binding.ivAudioRecord.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // The flag is flipped before dispatch, so the first tap starts recording and the
                // next tap stops it.
                recordClicked = !recordClicked;
                if(recordClicked){
                    messageHandler.sendEmptyMessage(22);
                }else{
                    messageHandler.sendEmptyMessage(21);
                }
            }
        });
        if(!TextUtils.equals(playModel, "1")){
            binding.tvPrompt.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(View v) {
                    togglePrompt();
                }
            });
            // The guide overlay shown behind the popup also closes the popup when tapped, and the
            // arrow flips back up.
            binding.promptGuide.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(View v) {
                    if(promptPopup != null && promptPopup.isShowing()){
                        binding.promptGuide.setVisibility(View.GONE);
                        binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_up, 0);
                        promptPopup.dismiss();
                    }
                }
            });
        }
        // Submitting requires non-empty transcribed text, which the learner may have edited. The
        // step row is stored with that text, the session's interruptStep is set to the current
        // index, and then the next step is shown.
        binding.tvSubmit.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                String answer = binding.etTransResult.getText().toString();
                if(TextUtils.isEmpty(answer)){
                    ToastUtil.showToastShort(appContext,"没有转译文字不能提交");
                }else{
                    stepSql.answer = answer;
                    PracticeInterruptSQLHelper.getInstance(appContext).insert(stepSql);
                    practiceSql.interruptStep = stepIndex;
                    // The session row is inserted only with the first step; later steps just
                    // update its interruptStep through the call below.
                    if(stepIndex == 0) {
                        PracticeInterruptSQLHelper.getInstance(appContext).insert(practiceSql);
                    }
                    PracticeInterruptSQLHelper.getInstance(appContext).updateInterruptStep(practiceSql);
                    // Incremented before showCurrentStep, so after the last step stepIndex equals
                    // steps.size() and showCurrentStep saves the session instead of rendering a
                    // step.
                    stepIndex++;
                    binding.rlTransResult.setVisibility(View.GONE);
                    binding.etTransResult.setText("");
                    if(!TextUtils.equals(playModel, "1")){
                        binding.tvPrompt.setVisibility(View.VISIBLE);
                    }
                    showCurrentStep();
                }
            }
        });
        // Re-recording discards only the uploaded voice URL and duration; the rest of stepSql for
        // this step is kept.
        binding.tvRerecord.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                stepSql.answerVoiceUrl = null;
                stepSql.answerVoiceTime = null;
                binding.rlTransResult.setVisibility(View.GONE);
                binding.etTransResult.setText("");
                binding.ivAudioRecord.setVisibility(View.VISIBLE);
                if(!TextUtils.equals(playModel, "1")){
                    binding.tvPrompt.setVisibility(View.VISIBLE);
                }
            }
        });
        // Skipping stops playback and follows the same path as a natural end of audio: after the
        // foreword it moves to step 0, otherwise it enables the mic for the current step.
        binding.tvSkipVoice.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                binding.tvSkipVoice.setVisibility(View.GONE);
                audioPlayer.stop();
                if(stepIndex == -1){
                    stepIndex = 0;
                        showCurrentStep();
                        if(!TextUtils.equals(playModel, "1")){
                            binding.tvPrompt.setVisibility(View.VISIBLE);
                        }
                    }else {
                        binding.ivAudioRecord.setVisibility(View.VISIBLE);
                        binding.ivAudioRecord.setEnabled(true);
                    }
            }
        });
    }

    /**
     * Increments the practice's play count. The result is ignored and a failure shows only a debug
     * toast; the request is bound to the DESTROY event.
     */
    private void updatePracticeCount() {
        Map<String,Object> map = new HashMap<>();
        map.put("id",recordId);
        RetrofitAPIManager.getInstance().setBaseUrl(appContext,"https://api.practice.example/").practiceUpdateCount(RequestBodyUtil.toAddDefaultRequest(appContext,map))
                .compose(PracticeActivity_v2.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PracticeActivity_v2::onUpdateCountResult, this::onUpdateCountError);
    }
    private void onUpdateCountError(Throwable throwable) {
        ToastUtil.showDebugToast(appContext, "更新热度请求失败！");
    }
    private static void onUpdateCountResult(BaseResult baseResult) {

    }

    /**
     * Shows the loading view; applyStepBody stops it once a body arrives.
     */
    private void requestData() {
        binding.pageStateView.startTranLoadView();
        Map<String,Object> map = new HashMap<>();
        map.put("id",recordId);
        RetrofitAPIManager.getInstance().setBaseUrl(appContext,"https://api.practice.example/").getPracticeStep(RequestBodyUtil.toAddDefaultRequest(appContext,map))
                .compose(PracticeActivity_v2.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStepResult, this::onStepError);
    }
    /**
     * A response with a null body is ignored.
     */
    private void onStepResult(PracticeStepResult stepResult) throws Throwable {
        PracticeStepResult.BodyBean body = stepResult.body;
        if(body != null){
            applyStepBody(body);
        }
    }
    private void onStepError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "对练步骤请求失败！");
    }



    /**
     * Both the resume path and the fresh path wait 2 seconds before showing a step. For a resume
     * with startStep 2, stepIndex becomes 3 and the title reads "4/n".
     */
    private void applyStepBody(PracticeStepResult.BodyBean body) {
        if (ListUtil.isEmpty(body.scriptContentList)) {
            ToastUtil.showToastShort(appContext, "步骤信息获取为空，请重试");
            binding.pageStateView.stopLoadView();
            return;
        }
        contentPracticeFlag = body.contentPracticeFlag;

        steps = body.scriptContentList;
        // Must run before any step is shown, because showCurrentStep copies practiceSql.stepTabId
        // into each step row.
        initPracticeSql();
        if(startStep != -1){
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            stepIndex = startStep + 1;
                            showCurrentStep();
                        }
                    });
        }else {
        binding.practiceTitle.setTitle("前言");
        // The foreword text decides both whether it is shown and whether forewordOrgUrl is played;
        // with no foreword, the session moves to step 0 after 2 seconds instead.
        if(!TextUtils.isEmpty(body.foreword)) {
            binding.tvPracticeContent.setText(body.foreword);
        }
        if(!TextUtils.isEmpty(body.foreword)) {
            playAudio(body.forewordOrgUrl);
        }else{
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // This only advances if nothing else has already moved past the
                            // foreword.
                            if(stepIndex == -1){
                                stepIndex = 0;
                                showCurrentStep();
                            }
                        }
                    });
        }
    }
        // Runs right away on both paths, not after the timers, so the loading view closes as soon
        // as the steps are applied.
        binding.pageStateView.stopLoadView();
    }
    /**
     * Looks up a stored interrupted session using a probe filled with this practice's id, source
     * and camp, and playModel "0". If none is found, it builds a new row with the current start
     * time, the actual playModel and a fresh UUID as stepTabId, which groups this run's step rows.
     */
    private void initPracticeSql() {
        practiceSql = new PracticeSqlBean();
        practiceSql.practiceId = recordId;
        practiceSql.playModel = "0";
        practiceSql.sourcePage = sourcePage;
        practiceSql.sourceId = sourceId;
        practiceSql.campId = campId;
        practiceSql = PracticeInterruptSQLHelper.getInstance(appContext).findInterruptPractice(practiceSql);
        if(practiceSql == null) {
            practiceSql = new PracticeSqlBean();
            practiceSql.practiceId = recordId;
            practiceSql.campId = campId;
            practiceSql.sourcePage = sourcePage;
            practiceSql.sourceId = sourceId;
            practiceSql.startTime = DataUtil.getCurrentTimeStr("yyyy-MM-dd HH:mm:ss");
            practiceSql.playModel = playModel;
            practiceSql.stepTabId = StringUtil.getUUID();
        }
    }

    /**
     * Disables the mic during playback. The player is created once and reused, and its listener
     * treats an error and a finish the same way: after the foreword (stepIndex -1) it goes to step
     * 0 and shows the prompt, otherwise it shows and enables the mic.
     */
    public void playAudio(String url) {
        binding.ivAudioRecord.setEnabled(false);
        if(audioPlayer == null) {
            audioPlayer = new AudioPlayer(appContext, new AudioPlayer.AudioPlayerStatueListener() {
                @Override
                public void onStart() {
                    binding.tvSkipVoice.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                    binding.tvSkipVoice.setVisibility(View.GONE);
                    if(stepIndex == -1){
                        stepIndex = 0;
                            showCurrentStep();
                            if(!TextUtils.equals(playModel, "1")){
                                binding.tvPrompt.setVisibility(View.VISIBLE);
                            }
                        }else {
                            binding.ivAudioRecord.setVisibility(View.VISIBLE);
                            binding.ivAudioRecord.setEnabled(true);
                        }
                }

                @Override
                public void onFinish() {
                    binding.tvSkipVoice.setVisibility(View.GONE);
                    if(stepIndex == -1){
                        stepIndex = 0;
                            showCurrentStep();
                            if(!TextUtils.equals(playModel, "1")){
                                binding.tvPrompt.setVisibility(View.VISIBLE);
                            }
                        }else {
                            binding.ivAudioRecord.setVisibility(View.VISIBLE);
                            binding.ivAudioRecord.setEnabled(true);
                        }
                }

                @Override
                public void onUpdateTime(int current) {

                }
            });
        }
        // Any result other than 1 is handled like an immediate finish, so a bad URL never leaves
        // the mic disabled.
        int result = audioPlayer.playUrl(url);
        if(result != 1){
            binding.tvSkipVoice.setVisibility(View.GONE);
            if(stepIndex == -1){
                stepIndex = 0;
                showCurrentStep();
                if(!TextUtils.equals(playModel, "1")){
                    binding.tvPrompt.setVisibility(View.VISIBLE);
                }
            }else {
                binding.ivAudioRecord.setVisibility(View.VISIBLE);
                binding.ivAudioRecord.setEnabled(true);
            }
        }
    }
    /**
     * A worked title: stepIndex 2 of 10 steps gives "3/10" with the first character coloured;
     * stepIndex 9 gives "10/10" with the first two coloured, because the span length comes from
     * the step number's digits.
     */
    private void showCurrentStep() {
        if(stepIndex >= steps.size()){
            practiceSql.endTime = DataUtil.getCurrentTimeStr("yyyy-MM-dd HH:mm:ss");
            savePractice();
            return;
        }

        // Clears the previous step's poster click and overlay, so an old enlarged image cannot
        // open before this step's image loads.
        binding.ivPracticeContent.setOnClickListener(null);
        binding.rlVisiblePoster.setVisibility(View.GONE);
        String title = (stepIndex +1) +"/"+ steps.size();
        String s = String.valueOf(stepIndex+1);
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.blue_32c5ff)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.practiceTitle.setTitle(spannableString);


        // INVISIBLE rather than GONE keeps the image's space in the layout when a step has no
        // image.
        if (TextUtils.isEmpty(steps.get(stepIndex).scriptImage)) {
            binding.ivPracticeContent.setVisibility(View.INVISIBLE);
        } else {
            // The full bitmap for the enlarged poster is fetched on an io thread, while Glide
            // loads the inline thumbnail into ivPracticeContent separately below.
            Observable.just(steps.get(stepIndex).scriptImage)
                    .subscribeOn(Schedulers.io())
                    .map(this::loadScriptBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showPoster,this::onPosterLoadError);
            binding.ivPracticeContent.setVisibility(View.VISIBLE);
            if (!isFinishing() ) {
                GlideUtil.loadImage(steps.get(stepIndex).scriptImage, binding.ivPracticeContent);
            }
        }
        binding.tvPracticeContent.setText(steps.get(stepIndex).question);
        // A fresh row for each step, copied from the step bean; the answer and voice fields are
        // filled later by transcription and submit.
        stepSql = new PracticeStepSqlBean();
        stepSql.stepTabId = practiceSql.stepTabId;
        stepSql.contentId = steps.get(stepIndex).contentId;
        stepSql.referenceAnswer = steps.get(stepIndex).referenceAnswer;
        stepSql.referenceAnswerOrgId = steps.get(stepIndex).referenceAnswerOrgId;
        stepSql.keywords = steps.get(stepIndex).keywords;
        stepSql.keywordsFlag = steps.get(stepIndex).keywordsFlag;
        stepSql.playOrder = steps.get(stepIndex).playOrder;//题目的序号
        stepSql.questions = steps.get(stepIndex).question;
        // The mic becomes available only after this question audio ends, fails or is skipped.
        playAudio(steps.get(stepIndex).questionVoiceUrl);
    }
    /**
     * Blocks the calling io thread until Glide has decoded the image. On an ExecutionException or
     * InterruptedException it returns null, which RxJava 3 rejects from map, so the subscriber's
     * error path runs.
     */
    private Bitmap loadScriptBitmap(String url) throws Throwable {
        Future<Bitmap> target = Glide.with(appContext)
                .asBitmap()
                .load(url)
                .submit();
        try {
            return target.get();
        } catch (ExecutionException | InterruptedException e) {
        }
        return null;
    }
    /**
     * Stores the bitmap in the MemorySaveManager singleton and arms the thumbnail: tapping it
     * shows the full-screen overlay, and either the overlay image or the close button hides it
     * again and removes its own listener.
     */
    private void showPoster(Bitmap bitmap) throws Throwable {
        MemorySaveManager.getInstance().bitmap = bitmap;
        binding.ivVisiblePoster.setImageBitmap(bitmap);
        binding.ivPracticeContent.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                binding.rlVisiblePoster.setVisibility(View.VISIBLE);
                binding.ivVisiblePoster.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.ivVisiblePoster.setOnClickListener(null);
                        binding.rlVisiblePoster.setVisibility(View.GONE);
                    }
                });
                binding.ivClose.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(@Nullable View v) {
                        binding.ivClose.setOnClickListener(null);
                        binding.rlVisiblePoster.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
    private void onPosterLoadError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext, "大图片加载失败");
    }



    /**
     * Only stops playback; nothing resumes it when the screen returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(audioPlayer != null){
            audioPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        if(timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
        }
        if(recorder != null && recorder.isRecording()){
            recorder.setPause(false);
            recorder.stop();
        }
        if(audioPlayer != null){
            audioPlayer.release();
        }
        super.onDestroy();
    }
    /**
     * Ends the recording UI and hides the mic and the prompt, so no new recording or hint can
     * start until the upload succeeds or fails. It then shows the transcription progress and waits
     * for the file to stop growing before uploading.
     */
    private void onRecordFinished() {
        if(timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
        }
        binding.ivAudioStatus.setVisibility(View.GONE);
        binding.llAudioTime.setVisibility(View.GONE);
        ToastUtil.showDebugToast(appContext, "结束录音");
        binding.ivAudioRecord.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.practice_start_voice_icon));
        binding.audioBg.setVisibility(View.GONE);
        binding.ivAudioRecord.setVisibility(View.INVISIBLE);
        binding.tvPrompt.setVisibility(View.GONE);
        binding.tvAudioStatus.setVisibility(View.GONE);
        if(promptPopup != null && promptPopup.isShowing()){
            binding.promptGuide.setVisibility(View.GONE);
            binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_up, 0);
            promptPopup.dismiss();
        }
        binding.flTrans.setVisibility(View.VISIBLE);
        checkRecordFileChanged();
    }
    // 录音文件一秒内不再变大时才上传，否则继续等待
    private void checkRecordFileChanged(){
        // With no file recorded yet there is nothing to upload.
        if(recordFile == null){
            return;
        }
        // Worked case: lengths of 40960 and then 40960 one second later start the upload; 40960
        // and then 45056 starts a new check with 45056 as the baseline. Each recheck is a new
        // timer, not a deeper stack frame.
        long lengthBefore = recordFile.length();
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if(lengthBefore == recordFile.length()){
                            uploadVoice();
                        }else{
                            checkRecordFileChanged();
                        }
                    }
                });
    }

    /**
     * Sends the whole recorded file as a multipart form part named "file"; the response carries
     * the stored audio URL and the transcribed text.
     */
    private void uploadVoice() {
            RequestBody audioBody = RequestBody.Companion.create(recordFile, MediaType.parse("multipart/form-data"));
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.addFormDataPart("file", recordFile.getName(), audioBody);
            builder.setType(MultipartBody.FORM);
            RetrofitAPIManager.getInstance().setBaseUrl(appContext,"https://api.practice.example/").voiceToText(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onVoiceToTextResult, this::onUploadVoiceError);
    }
    /**
     * Restores the mic, the prompt (outside closed-book mode) and the status text so the learner
     * can record again.
     */
    private void onUploadVoiceError(Throwable throwable) throws Throwable {
        binding.ivAudioRecord.setVisibility(View.VISIBLE);
        if(!TextUtils.equals(playModel, "1")) {
            binding.tvPrompt.setVisibility(View.VISIBLE);
        }
        binding.tvAudioStatus.setVisibility(View.VISIBLE);
        binding.flTrans.setVisibility(View.GONE);
        ToastUtil.showToastShort(appContext,"上传语音文件失败！");
    }
    /**
     * The audio URL and duration are kept on stepSql, but the row is written to the database only
     * when the learner submits the shown text.
     */
    private void onVoiceToTextResult(VoiceToTextResult voiceToTextResult) throws Throwable {
        binding.flTrans.setVisibility(View.GONE);
        VoiceToTextResult.BodyBean body = voiceToTextResult.body;
        String answerUrl = body.url;
        String transText = body.text;
        stepSql.answerVoiceUrl = answerUrl;
        stepSql.answerVoiceTime = String.valueOf(recordSeconds);
        binding.rlTransResult.setVisibility(View.VISIBLE);
        binding.etTransResult.setText(transText);
    }
    /**
     * Builds the final payload from the session row plus every step row stored under its
     * stepTabId; the server's "type" field is filled from sourcePage.
     */
    private void savePractice() {
        binding.pageStateView.startTranLoadView();
        Map<String,Object> map = new HashMap<>();
        map.put("id",practiceSql.practiceId);
        map.put("campId",practiceSql.campId);
        map.put("type",practiceSql.sourcePage);
        map.put("sourceId",practiceSql.sourceId);
        map.put("startTime",practiceSql.startTime);
        map.put("endTime",practiceSql.endTime);
        map.put("playModel",practiceSql.playModel);
        map.put("scriptContentList",PracticeInterruptSQLHelper.getInstance(appContext).findByStepTabId(practiceSql.stepTabId));
        RetrofitAPIManager.getInstance().setBaseUrl(appContext,"https://api.practice.example/").savePracticeStep(RequestBodyUtil.toAddDefaultRequest(appContext,map))
                .compose(PracticeActivity_v2.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSavePracticeResult, this::onSavePracticeError);
    }
    private void onSavePracticeError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "对练步骤上传失败！");
    }
    /**
     * Local rows are deleted only after the server accepts the session, so a failed save keeps
     * them for a later resume. The report screen gets the server's playRecordId as practiceId.
     */
    private void onSavePracticeResult(PracticeStepSaveResult saveResult) throws Throwable {
        PracticeInterruptSQLHelper.getInstance(appContext).deleteByStepTabId(practiceSql.stepTabId);
        PracticeInterruptSQLHelper.getInstance(appContext).deleteByConfig(practiceSql);
        binding.pageStateView.stopLoadView();
        Bundle bundle = new Bundle();
        bundle.putString("practiceId",saveResult.body.playRecordId);
        bundle.putString("recordId",recordId);
        bundle.putString("campId",campId);
        bundle.putString("sourcePage",sourcePage);
        bundle.putString("sourceId",sourceId);
        ActivityJumpUtil.openActivity(this, PracticeReportActivity.class, bundle);
        binding.pageStateView.stopLoadView();

        finish();
    }

    /**
     * Closes the prompt, then asks for storage and microphone permission; only on success are the
     * file and recorder prepared and started.
     */
    private void startRecording() {
        if(promptPopup != null && promptPopup.isShowing()){
            binding.promptGuide.setVisibility(View.GONE);
            binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_up, 0);
            promptPopup.dismiss();
        }
        BasePermissionsEnum[] bpes = new BasePermissionsEnum[2];
        bpes[0] = BasePermissionsEnum.WRITE_EXTERNAL_STORAGE;
        bpes[1] = BasePermissionsEnum.RECORD_AUDIO;
        permissionUtils.requestEachCombined(bpes, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                //开始录音
                File dir = PartStorageUtil.getFileFileDirByExt(appContext, "mp3");
                // Deleting and recreating the file ensures a new recording never appends to the
                // previous one.
                recordFile = new File(dir, "temp.mp3");
                if(recordFile.exists()){
                    recordFile.delete();
                }
                try {
                    recordFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The handler is attached only when the recorder is created; a reused recorder
                // keeps posting to the same handler.
                if(recorder == null) {
                    recorder = new MP3Recorder(recordFile, 16000);
                    recorder.setHandler(messageHandler);
                }
                recorder.setmRecordFile(recordFile);
                try {
                    recordSeconds = 0;
                    binding.tvAudioTime.setText(DataUtil.secToTime(recordSeconds));
                    recorder.start();
                    startTimer();
                    // Set after start() returns, so a start that throws leaves the previous value
                    // and the failure goes through message 18.
                    recordStartTime = System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                    messageHandler.sendEmptyMessage(18);
                }
            }

            @Override
            public void onFail() {
                recordClicked = false;
            }
        });
    }
    /**
     * Switches the UI into recording mode; the wave view polls amplitude, and a one-second
     * interval increments recordSeconds for the on-screen clock.
     */
    private void startTimer() {
        recording = true;
        binding.ivAudioStatus.setVisibility(View.VISIBLE);
        binding.tvAudioStatus.setVisibility(View.VISIBLE);
        binding.llAudioTime.setVisibility(View.VISIBLE);
        binding.audioBg.setVisibility(View.VISIBLE);
        binding.ivAudioStatus.setAmpListener(new RecordWaveView.WaveValueListener() {
            @Override
            public int getValue() {
                return amplitude;
            }
        });

        binding.ivAudioRecord.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.practice_start_voice_begin_icon));
        ToastUtil.showDebugToast(appContext, "开始录音");
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        recordSeconds++;
                        binding.tvAudioTime.setText(DataUtil.secToTime(recordSeconds));
                    }
                });
    }
    /**
     * Stops the timer and the recorder, then decides from wall-clock time. Example: 1800 ms posts
     * message 20 with arg1 1800, which gives recordSeconds 1; 900 ms cancels and shows the
     * too-short toast.
     */
    private void stopRecording() {
        if(timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
        }

        if(recorder != null && recorder.isRecording()){
            recorder.setPause(false);
            recorder.stop();
        }
        // A stop that comes before any recording has started is ignored.
        if(recordStartTime <= 0){
            return;
        }
        long current = System.currentTimeMillis();
        long duration = current - recordStartTime;
        if (duration > 1000) {
            Message message = new Message();
            message.what = 20;
            message.arg1 = (int) duration;
            messageHandler.sendMessage(message);
        } else {
            cancelRecording();
            ToastUtil.showToastShort(appContext,"录音时间太短");
        }
    }
    /**
     * Closes the popup if it is open. Otherwise it splits the step's keywords on commas, picks the
     * hint text by contentPracticeFlag, reuses the popup with freshContent when it already exists,
     * and shows it 8 dp left of and 193 dp above the prompt anchor, converted to pixels.
     */
    private void togglePrompt() {
        if(promptPopup != null && promptPopup.isShowing()){
            binding.promptGuide.setVisibility(View.GONE);
            binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_up, 0);
            promptPopup.dismiss();
        }else {
            String[] keywords = steps.get(stepIndex).keywords.split(",");
            String answer;
            if(TextUtils.equals(contentPracticeFlag, "1")){
                answer = steps.get(stepIndex).contentPracticeText;
            }else{
                answer = steps.get(stepIndex).referenceAnswer;
            }

            if(promptPopup != null) {
                promptPopup.freshContent(answer,keywords);
            }else {
                promptPopup = new PracticePopupPrompt(PracticeActivity_v2.this, answer, keywords);
            }
            binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_down, 0);
            promptPopup.showAsDropDown(binding.tvPrompt, -ScreenUtils.dip2px(appContext,8), -ScreenUtils.dip2px(appContext,193));
            binding.promptGuide.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Always asks before leaving. Confirming deletes this session's local step rows and session
     * row, then leaves; the left button does nothing.
     */
    @Override
    public void onBackPressed() {
        MessageConfirmBtnDialogV dialogV = new MessageConfirmBtnDialogV(this);
        dialogV.setTextViewMessage("您尚未完成此次练习，此时退出将无法保存您的成绩。")
                .setRightBtnText("确认退出")
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnRightClick() {
                        // Without a session row and stepTabId there is nothing to delete, but the
                        // activity still closes.
                        if(practiceSql != null && !TextUtils.isEmpty(practiceSql.stepTabId)) {
                            PracticeInterruptSQLHelper.getInstance(appContext).deleteByStepTabId(practiceSql.stepTabId);
                            PracticeInterruptSQLHelper.getInstance(appContext).deleteByConfig(practiceSql);
                        }
                        PracticeActivity_v2.super.onBackPressed();
                    }

                    @Override
                    public void btnLeftClick() {

                    }
                }).show();
    }
}
