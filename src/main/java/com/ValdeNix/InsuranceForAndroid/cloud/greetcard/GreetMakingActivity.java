/*
 * Lets the user fill in a greeting-card template, attach an optional voice clip of up to 60
 * seconds, and preview and share the result. On creation it reads the intent extras, then loads
 * either a saved draft or a fresh template, then the studio profile, then the card picture's size.
 * When the preview button is pressed, the flow runs in order: upload the temp.mp3 recording if one
 * exists, then save the draft, then capture the card view as a bitmap and open GreetShowActivity.
 * The recorder, the countdown timer and the handler share the recording state fields. The bitmap
 * is handed over through MemorySaveManager and released in onDestroy.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.greetcard;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.event.PosterPersonInfoEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.audio.AudioPlayer;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardPageSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.GreetCardSensorUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityGreetMakingBinding;
import com.bumptech.glide.Glide;
import com.czt.mp3recorder.MP3Recorder;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.greet.GreetAudioUploadResult;
import com.valdenix.net.beans.greet.GreetSaveDraftResult;
import com.valdenix.net.beans.greet.GreetTemplateBean;
import com.valdenix.net.beans.greet.GreetTemplateResult;
import com.valdenix.net.beans.poster.StudioInfoBean;
import com.valdenix.net.beans.poster.StudioInfoResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the PageStateView click listener, so a retry from the page state view calls reload,
 * which requests the template again.
 */
public class GreetMakingActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {
    private ActivityGreetMakingBinding binding;
    /**
     * Set only when opening an existing draft; requestData uses it to choose between the draft
     * request and the template request.
     */
    private String draftId;
    /**
     * Sent with the draft request. saveDraft sends draftId only while this equals "copy", and sets
     * it to "edit" after a successful save.
     */
    private String actionType;
    /**
     * Server id of the saved greeting. It comes from the draft data or from the first successful
     * saveDraft, and when present it is sent as "id" so that later saves target the same record.
     */
    private String greetId;
    private String templateId;
    private String menuId;
    private GreetTemplateBean template;
    private AnimationDrawable audioAnimation;
    private AudioPlayer audioPlayer;
    private MP3Recorder recorder;
    private MessageConfirmBtnDialogV confirmDialog;
    private StudioInfoBean studioInfo;
    /**
     * Pixel width of the card image, computed in loadPictureSize and used by scaleHeight.
     */
    private int cardWidth;
    /**
     * voiceFileId and audioUrl identify the uploaded voice on the server. They come from the draft
     * or from uploadAudio, and startRecord or the cancel button clears them. While audioUrl is
     * empty, playback uses the local temp.mp3.
     */
    private String voiceFileId;
    private String audioUrl;
    /**
     * Flags for whether the name and phone rows appear on the card. bindStudioInfo and the toggle
     * clicks set them, and saveDraft sends them as "1" or "0".
     */
    private boolean showName = true;
    private boolean showPhone = true;

    // 录音倒计时
    private int recordSeconds;
    /**
     * Number of one-second ticks the timer emits. Ticks run from 0 to 60, and tick 60 ends the
     * recording, which matches the "60s" labels.
     */
    private int maxSeconds = 61;
    /**
     * True from the moment recording permission is granted until the handler gets an end or error
     * message. While true, the preview button does nothing.
     */
    private boolean recording;
    /**
     * Wall-clock start of the recording in milliseconds. stopRecord uses it to measure the length.
     */
    private long recordStartTime;

    /**
     * Subscription of the recording countdown. Every place that stops recording disposes it first
     * so that no further ticks update the UI.
     */
    private Disposable timerDisposable;
    /**
     * Receives status messages from MP3Recorder and from stopRecord. It is created with no Looper
     * argument, so it posts to the thread that builds the activity, the main thread, and the UI
     * updates below run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 18: //录音出现异常
                    recording = false;
                    ToastUtil.showToastShort(appContext, "录音异常,请重试");
                    resetRecordUi();
                    break;
                case 19: //没有麦克风权限
                    recording = false;
                    ToastUtil.showToastShort(appContext, "没有麦克风权限");
                    resetRecordUi();
                    break;
                case 20://录音结束
                    recording = false;
                    // arg1 holds milliseconds, and integer division drops the fraction. For
                    // example, 4500 ms becomes 4 seconds.
                    recordSeconds = msg.arg1 / 1000;
                    updateRecordedUi();
                    break;
            }
        }
    };

    /**
     * Referer values from the intent. They are passed through to the analytics beans in
     * trackPageView and trackRecordClick.
     */
    private String refererTitle;
    private String refererModule;
    private String refererSource;
    private String refererAssemblyName;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGreetMakingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before setListener, because setListener calls requestData, which reads the ids
        // that getData fills in.
        getData();

        // Registered here and unregistered in onDestroy. While registered, a PosterPersonInfoEvent
        // reloads the studio profile.
        EventBus.getDefault().register(this);

        // Removes any temp.mp3 left by an earlier session. Otherwise the preview button would
        // upload that old file and the play button would play it.
        File audioDirectory = PartStorageUtil.getFileFileDirByExt(appContext, "mp3");
        File audioFile = new File(audioDirectory, "temp.mp3");
        if (audioFile.exists()) {
            audioFile.delete();
        }
        setListener();

        // Four frames at 300 ms each, looped. The player callbacks start it on playback and swap
        // back to the static last frame on finish or error.
        audioAnimation = new AnimationDrawable();
        audioAnimation.addFrame(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing0), 300);
        audioAnimation.addFrame(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing1), 300);
        audioAnimation.addFrame(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing2), 300);
        audioAnimation.addFrame(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3), 300);
        audioAnimation.setOneShot(false);
        audioPlayer = new AudioPlayer(appContext, new AudioPlayer.AudioPlayerStatueListener() {
            @Override
            public void onStart() {
                binding.ivAudioStatue.setImageDrawable(audioAnimation);
                audioAnimation.start();
            }

            @Override
            public void onFinish() {
                audioAnimation.stop();
                binding.ivAudioStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3));
            }

            @Override
            public void onUpdateTime(int currentTime) {

            }

            @Override
            public void onError() {
                audioAnimation.stop();
                binding.ivAudioStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3));
            }
        });

        // LinkMovementMethod is required for the ClickableSpan below to receive taps.
        binding.tvPersonMessageHint.setMovementMethod(LinkMovementMethod.getInstance());
        String hitStr = getString(R.string.to_studio_hint);
        SpannableString spn = new SpannableString(hitStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openStudioEdit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(appContext, R.color.red_ff3333));
                ds.setUnderlineText(false);
            }
        };
        // Only a fixed slice of the hint string, counted back from its end, is clickable and
        // colored red. Changing the text of R.string.to_studio_hint shifts which characters the
        // link covers.
        spn.setSpan(clickableSpan, spn.length() - 14, spn.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPersonMessageHint.setText(spn);
        // 设置一个文本高亮的颜色为透明，就不会有烦人的点击高亮效果
        binding.tvPersonMessageHint.setHighlightColor(ContextCompat.getColor(appContext, com.valdenix.baselibrary.R.color.base_tran_p0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the card bitmap that generateCardImage stored for GreetShowActivity.
        MemorySaveManager.getInstance().releaseBitmap();
        EventBus.getDefault().unregister(this);
        audioPlayer.release();
    }

    /**
     * Refreshes only the studio rows, not the template. It reads template inside bindStudioInfo,
     * so it relies on requestData having already filled template in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PosterPersonInfoEvent event) {
        //接收到分线程发布过来的消息,在这里更新UI
        requestStudioData();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops an active recording, the countdown and playback when leaving, so nothing keeps
        // writing temp.mp3 or updating views.
        if (recorder != null && recorder.isRecording()) {
            recorder.setPause(false);
            recorder.stop();
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    @Override
    public void reload() {
        requestData();
    }

    /**
     * Copies all intent extras into fields and then records the page-view analytics event.
     */
    private void getData() {
        templateId = getIntent().getStringExtra("templateId");
        menuId = getIntent().getStringExtra("menuId");
        draftId = getIntent().getStringExtra("draftId");
        actionType = getIntent().getStringExtra("actionType");
        refererTitle = getIntent().getStringExtra("refererTitle");
        refererModule = getIntent().getStringExtra("refererModule");
        refererSource = getIntent().getStringExtra("refererSource");
        refererAssemblyName = getIntent().getStringExtra("refererAssemblyName");
        trackPageView();
    }

    /**
     * Loads the card data in one of two ways. With a draftId it fetches the draft and restores the
     * template id, menu id, voice id, voice URL, voice length and greeting id from it, so later
     * saves update that draft and keep its voice. Otherwise it fetches the template by menuId and
     * templateId and leaves greetId empty, so the first save creates a new record. Both paths then
     * load the studio profile and the picture size. Both requests are bound to the DESTROY event,
     * so results arriving after the activity is destroyed are dropped. A failure shows the error
     * view, whose retry comes back through reload; a later success lifts it.
     */
    public void requestData() {
        if (!TextUtils.isEmpty(draftId)) {
            Map<String, String> params = new HashMap<>();
            params.put("draftId", draftId);
            params.put("actionType", actionType);
            RetrofitAPIManager.getInstance()
                    .defaultBaseUrl(appContext).greetDraftTemplate(RequestBodyUtil.toAddDefaultRequest(params))//创建被观察者
                    .compose(this.<GreetTemplateResult>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GreetTemplateResult>() {
                        @Override
                        public void accept(GreetTemplateResult result) throws Throwable {
                            binding.pageStateView.stopLoadView();
                            template = result.datas;
                            templateId = template.templateId;
                            menuId = template.menuId;
                            voiceFileId = template.voice;
                            audioUrl = template.voiceUrl;
                            // A positive value here makes refreshAudioViews show the saved voice
                            // as already recorded.
                            recordSeconds = template.voiceSeconds;
                            greetId = template.id;

                            requestStudioData();
                            loadPictureSize();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            String errMsg = throwable.getMessage();
                            if (TextUtils.isEmpty(errMsg)) {
                                errMsg = "获取贺卡草稿失败";
                            }
                            ToastUtil.showToastShort(appContext, errMsg);
                            binding.pageStateView.startErrorView();
                        }
                    });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("menuId", menuId);
            params.put("templateId", templateId);
            RetrofitAPIManager.getInstance()
                    .defaultBaseUrl(appContext).greetTemplate(RequestBodyUtil.toAddDefaultRequest(params))//创建被观察者
                    .compose(this.<GreetTemplateResult>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GreetTemplateResult>() {
                        @Override
                        public void accept(GreetTemplateResult result) throws Throwable {
                            binding.pageStateView.stopLoadView();
                            template = result.datas;
                            requestStudioData();
                            loadPictureSize();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            String errMsg = throwable.getMessage();
                            if (TextUtils.isEmpty(errMsg)) {
                                errMsg = "获取贺卡模板失败";
                            }
                            ToastUtil.showToastShort(appContext, errMsg);
                            binding.pageStateView.startErrorView();
                        }
                    });

        }
    }

    /**
     * Fetches the agent's studio profile, which supplies the avatar, name, phone, organization and
     * licence number shown on the card, and then binds it. On failure it shows the server message,
     * or a default text when the message is empty.
     */
    public void requestStudioData() {
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext).studioInfo(RequestBodyUtil.toAddDefaultRequest(appContext, null))//创建被观察者
                .compose(this.<StudioInfoResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudioInfoResult>() {
                    @Override
                    public void accept(StudioInfoResult result) throws Throwable {
                        studioInfo = result.datas;
                        // 姓名  电话  微信号  从业资格证号  (没有的时候不显示)
                        bindStudioInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        String errMsg = throwable.getMessage();
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = "获取工作室信息失败";
                        }
                        ToastUtil.showToastShort(appContext, errMsg);
                    }
                });
    }

    /**
     * Reads the picture's natural size off the main thread so the image view can be sized to keep
     * the aspect ratio before the image is shown. The card width is the screen width minus 70 dp
     * converted to pixels.
     */
    private void loadPictureSize() {
        cardWidth = ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 70);
        Observable.just(template.pictureUrl)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, int[]>() {
                    @Override
                    public int[] apply(String url) throws Throwable {
                        int[] result = new int[2];
                        // Glide's submit returns a future, and get blocks this io thread until the
                        // bitmap is decoded.
                        Future<Bitmap> futureTarget = Glide.with(appContext)
                                .asBitmap()
                                .load(url)
                                .submit();
                        try {
                            Bitmap bitmap = futureTarget.get();
                            result[0] = bitmap.getWidth();
                            result[1] = bitmap.getHeight();
                        } catch (ExecutionException | InterruptedException e) {
                        }
                        // If the download fails or is interrupted, the result stays {0, 0}. The
                        // subscriber then leaves the layout unchanged and does not load the image,
                        // but it still fills in the text and audio rows.
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<int[]>() {
                    @Override
                    public void accept(int[] wAh) throws Throwable {
                        if (wAh[0] != 0 && wAh[1] != 0) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivGreatCardImage.getLayoutParams();
                            layoutParams.height = scaleHeight(wAh[0], wAh[1]);
                            layoutParams.width = cardWidth;
                            binding.ivGreatCardImage.setLayoutParams(layoutParams);
                            GlideUtil.loadImage(template.pictureUrl, binding.ivGreatCardImage, R.drawable.zhanwei);
                        }
                        refreshAudioViews();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        ToastUtil.showToastShort(appContext, "图片加载失败");
                    }
                });
    }

    /**
     * Scales the height to cardWidth while keeping the picture's ratio. For example, with
     * cardWidth 1010 and a 1000x1500 picture, the height is 1010 / 1000 * 1500 = 1515.
     */
    private int scaleHeight(int width, int height) {
        return (int) (cardWidth * 1f / width * height);
    }

    /**
     * Fills the title and greeting text from the template, treating null as empty. When a voice
     * already exists, meaning recordSeconds is above 0 and the template has a voiceUrl, it shows
     * the play, delete and duration rows in the recorded state.
     */
    private void refreshAudioViews() {
        binding.tvGreetTitle.setText(TextUtils.isEmpty(template.greetName) ? "" : template.greetName);
        String title = TextUtils.isEmpty(template.greetWord) ? "" : template.greetWord;
        binding.tvGreetContent.setText(title);

        // 回显语音
        if (recordSeconds > 0 && !TextUtils.isEmpty(template.voiceUrl)) {
            binding.rlAudioPlay.setVisibility(View.VISIBLE);
            binding.rlRecordCancel.setVisibility(View.VISIBLE);
            binding.rlAudioStatue.setVisibility(View.VISIBLE);

            binding.tvAudioTime.setText(template.voiceSeconds + " \" ");
            // Zero-pads single digits, so 7 becomes "07s/60s".
            String secondLabel = recordSeconds < 10 ? "0" + recordSeconds : String.valueOf(recordSeconds);
            binding.tvRecordTime.setText(secondLabel + "s/60s");
            binding.tvRecordStatus.setText("点击重新录音");
            binding.recordProgress.setProgress(0);
            binding.recordProgress.setVisibility(View.GONE);
        } else {
            binding.rlAudioStatue.setVisibility(View.GONE);
        }
    }

    /**
     * Shows each studio field only when it has a value. Name and phone also obey the template's
     * showName and showPhone, where "1" or an empty value means show. The result is stored in
     * showName and showPhone so that saveDraft sends what the user sees.
     */
    private void bindStudioInfo() {
        GlideUtil.loadImage(studioInfo.headImage, binding.personHeadImg, R.drawable.user_img);
        if (!TextUtils.isEmpty(studioInfo.cardName) && (TextUtils.equals(template.showName, "1") || TextUtils.isEmpty(template.showName))) {
            binding.personName.setText(studioInfo.cardName);
            showName = true;
        } else {
            showName = false;
        }
        setInfoRowState(showName, binding.personName, binding.tvShowName);

        if (!TextUtils.isEmpty(studioInfo.cardPhone) && (TextUtils.equals(template.showPhone, "1") || TextUtils.isEmpty(template.showPhone))) {
            binding.tvPosterPhone.setText("联系电话：" + studioInfo.cardPhone);
            showPhone = true;
        } else {
            showPhone = false;
        }
        setInfoRowState(showPhone, binding.tvPosterPhone, binding.tvShowPhone);

        if (!TextUtils.isEmpty(studioInfo.companyFullName)) {
            binding.tvPosterWeiChat.setText("所属机构：" + studioInfo.companyFullName);
            binding.tvPosterWeiChat.setVisibility(View.VISIBLE);
        } else {
            binding.tvPosterWeiChat.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(studioInfo.occupNo)) {
            binding.tvPosterPractice.setText("执业证号：" + studioInfo.occupNo);
            binding.tvPosterPractice.setVisibility(View.VISIBLE);
        } else {
            binding.tvPosterPractice.setVisibility(View.GONE);
        }

        // Toggles the name row. If the profile has no name, it instead offers to open the studio
        // editor. throttleFirst ignores taps within one second of the last accepted one.
        RxView.clicks(binding.tvShowName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // 姓名
                    if (TextUtils.isEmpty(studioInfo.cardName)) {
                        showMissingInfoDialog("姓名信息");
                    } else {
                        showName = !showName;
                        setInfoRowState(showName, binding.personName, binding.tvShowName);
                    }
                });

        // Same toggle as the name row, but for the phone row. It rewrites the phone text before
        // showing it, because bindStudioInfo sets the text only when the row started visible.
        RxView.clicks(binding.tvShowPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (TextUtils.isEmpty(studioInfo.cardPhone)) {
                        showMissingInfoDialog("联系电话");
                    } else {
                        showPhone = !showPhone;
                        binding.tvPosterPhone.setText("联系电话：" + studioInfo.cardPhone);
                        setInfoRowState(showPhone, binding.tvPosterPhone, binding.tvShowPhone);
                    }
                });

    }

    /**
     * Shows or hides the target row and swaps the trigger's end icon to match the new state.
     */
    private void setInfoRowState(boolean on, TextView target, TextView trigger) {
        if (on) {
            target.setVisibility(View.VISIBLE);
            trigger.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.poster_detail_info_show, 0);
        } else {
            target.setVisibility(View.GONE);
            trigger.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.poster_detail_info_hint, 0);
        }
    }

    /**
     * Sends all card fields to the server, including the visible title and greeting text, the show
     * flags and the current voice id, length and URL. On success it stores the returned id,
     * switches actionType to "edit" so draftId is no longer sent, and moves on to
     * generateCardImage. On failure it stops the loading view that the preview button started.
     */
    public void saveDraft() {
        // ArrayMap stored as SimpleArrayMap. Keys are added only when present for draftId and id;
        // the other keys are always sent, even when their values are null.
        SimpleArrayMap<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(draftId) && TextUtils.equals("copy", actionType)) {
            params.put("draftId", draftId);
        }
        if (!TextUtils.isEmpty(greetId)) {
            params.put("id", greetId);
        }
        params.put("greetName", binding.tvGreetTitle.getText().toString().trim());
        params.put("greetWord", binding.tvGreetContent.getText().toString().trim());
        params.put("menuId", menuId);
        params.put("templateId", templateId);
        params.put("showName", showName ? "1" : "0");
        params.put("showPhone", showPhone ? "1" : "0");
        params.put("voice", voiceFileId);
        params.put("voiceSeconds", String.valueOf(recordSeconds));
        params.put("voiceUrl", audioUrl);

        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext).greetSaveDraft(RequestBodyUtil.toAddDefaultRequest(params))//创建被观察者
                .compose(this.<GreetSaveDraftResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GreetSaveDraftResult>() {
                    @Override
                    public void accept(GreetSaveDraftResult result) throws Throwable {
                        ToastUtil.showToastShort(appContext, result.resp_msg);
                        greetId = result.datas.id;
                        actionType = "edit";
                        generateCardImage();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        binding.pageStateView.stopLoadView();
                        String errMsg = throwable.getMessage();
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = "自动保存草稿失败";
                        }
                        ToastUtil.showToastShort(appContext, errMsg);
                    }
                });
    }

    /**
     * Hides the edit icons, and the title view when the title is empty, so they are left out of
     * the captured bitmap. All of them are shown again once the capture finishes. The capture runs
     * on an io thread, and the result goes to GreetShowActivity through the MemorySaveManager
     * singleton rather than the Bundle, which carries only the greeting id and referer labels.
     */
    private void generateCardImage() {
        binding.ivGreetTitle.setVisibility(View.GONE);
        binding.ivGreetContent.setVisibility(View.GONE);
        if (TextUtils.isEmpty(binding.tvGreetTitle.getText().toString().trim())) {
            binding.tvGreetTitle.setVisibility(View.GONE);
        }

        Observable.just(binding.rlGreetCardView)
                .subscribeOn(Schedulers.io())
                .map(new Function<RelativeLayout, Bitmap>() {
                    @Override
                    public Bitmap apply(RelativeLayout view) throws Throwable {
                        return captureCardBitmap(view);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Throwable {
                        binding.pageStateView.stopLoadView();
                        binding.ivGreetTitle.setVisibility(View.VISIBLE);
                        binding.ivGreetContent.setVisibility(View.VISIBLE);
                        binding.tvGreetTitle.setVisibility(View.VISIBLE);
                        // A null bitmap and a thrown error both end with the same failure toast.
                        // In either case the loading view is stopped.
                        if (null != bitmap) {
                            MemorySaveManager.getInstance().bitmap = bitmap;
                            Bundle bundle = new Bundle();
                            bundle.putString("id", greetId);
                            bundle.putString("refererTitle", "制作贺卡");
                            bundle.putString("refererModule", "贺卡");
                            bundle.putString("refererAssemblyName", "");
                            ActivityJumpUtil.openActivity(GreetMakingActivity.this, GreetShowActivity.class, bundle);
                        } else {
                            ToastUtil.showToastShort(appContext, "图片生成失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        binding.pageStateView.stopLoadView();
                        ToastUtil.showToastShort(appContext, "图片生成失败");
                    }
                });

    }

    /**
     * Draws the view into a bitmap and returns it after passing it through
     * BitmapUtil.bitmapCompress.
     */
    private static Bitmap captureCardBitmap(RelativeLayout view) throws Throwable {
        Bitmap bitmap = BitmapUtil.createViewBitmap(view);
        return BitmapUtil.bitmapCompress(bitmap, 300);
    }

    /**
     * Opens the studio profile editor as a web page. The URL carries the studio id and employee
     * user from studioInfo plus external=1, and analytics parameters are appended. It needs
     * studioInfo to be loaded first.
     */
    private void openStudioEdit() {
        if (studioInfo == null) {
            return;
        }
        String url = UrlManager.appendBaseDefaultUrl(appContext, "ucs/studioBaseEdit")
                .concat("&studioId=")
                .concat(studioInfo.studioId)
                .concat("&indoor=")
                .concat(studioInfo.employeeUser)
                .concat("&external=1");
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendSensorUrl(url, "贺卡", "制作贺卡", ""), true);
    }

    /**
     * Asks for microphone and storage permission together and starts recording only when both are
     * granted. A refusal does nothing.
     */
    private void startRecord() {
        BasePermissionsEnum[] bpes = new BasePermissionsEnum[2];
        bpes[0] = BasePermissionsEnum.RECORD_AUDIO;
        bpes[1] = BasePermissionsEnum.WRITE_EXTERNAL_STORAGE;
        permissionUtils.requestEachCombined(bpes, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                recording = true;
                // Clearing the URL makes playback and the preview button use the new local file
                // instead of the previously uploaded voice.
                audioUrl = null;
                File audioDirectory = PartStorageUtil.getFileFileDirByExt(appContext, "mp3");
                File audioFile = new File(audioDirectory, "temp.mp3");
                if (audioFile.exists()) {
                    audioFile.delete();
                }
                // Replaces temp.mp3 with an empty file. A failure to create it is rethrown as an
                // unchecked exception.
                try {
                    audioFile.createNewFile();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                binding.rlAudioPlay.setVisibility(View.GONE);
                binding.rlAudioStatue.setVisibility(View.GONE);
                binding.rlRecordCancel.setVisibility(View.VISIBLE);
                binding.tvRecordCancel.setText(R.string.cancel);
                // One recorder is created per activity and reused. Each start points it at the
                // fresh file again through setmRecordFile.
                if (recorder == null) {
                    recorder = new MP3Recorder(audioFile);
                    recorder.setHandler(handler);
                }
                recorder.setmRecordFile(audioFile);
                try {
                    // If start throws, the handler's error case clears the recording flag and
                    // resets the UI. The timer is started only after start returns.
                    recorder.start();// 开始录音
                    startTimer();
                    recordStartTime = System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                    // 录音出现异常
                    handler.sendEmptyMessage(18);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Switches the recording panel to the finished state: play and delete buttons, "tap to
     * re-record", and the length in seconds without zero padding, so 7 becomes "7s/60s".
     */
    private void updateRecordedUi() {
        binding.rlAudioPlay.setVisibility(View.VISIBLE);
        binding.tvRecordCancel.setText(R.string.delete);
        binding.ivRecordStatus.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_record));
        binding.tvRecordStatus.setText("点击重新录音");
        binding.recordProgress.setProgress(0);
        binding.recordProgress.setVisibility(View.GONE);
        binding.tvRecordTime.setText(recordSeconds + "s/60s");
        binding.ivAudioStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3));
        binding.tvAudioTime.setText( recordSeconds + " \" ");
        binding.rlAudioStatue.setVisibility(View.VISIBLE);
    }

    private void resetRecordUi() {
        resetAudioState();
    }

    /**
     * Returns the recording panel to its empty state and stops the countdown. It does not touch
     * voiceFileId, audioUrl or temp.mp3; callers clear those when needed.
     */
    private void resetAudioState() {
        recordSeconds = 0;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        binding.rlAudioPlay.setVisibility(View.GONE);
        binding.rlRecordCancel.setVisibility(View.GONE);
        binding.tvRecordCancel.setText("");
        binding.tvRecordTime.setText("00s/60s");
        binding.ivRecordStatus.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_record));
        binding.tvRecordStatus.setText("点击开始录音");
        binding.recordProgress.setProgress(0);
        binding.recordProgress.setVisibility(View.GONE);
    }

    /**
     * Switches the record button to its stop icon and emits a tick every second, starting
     * immediately. Ticks 0 to 59 update the label and progress bar, and tick 60 stops recording.
     */
    private void startTimer() {
        binding.ivRecordStatus.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_stop_record));
        binding.tvRecordStatus.setText("录制中...");
        binding.recordProgress.setVisibility(View.VISIBLE);
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(maxSeconds)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Disposes before stopRecord, so the later stopRecord path finds no live
                        // timer and no further ticks arrive.
                        if (aLong == maxSeconds - 1) {
                            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                                timerDisposable.dispose();
                            }
                            stopRecord();
                        } else {
                            String label = aLong < 10 ? "0" + aLong.toString() : aLong.toString();
                            binding.tvRecordTime.setText(label + "s/60s");
                            binding.recordProgress.setProgress(aLong.intValue());
                        }
                    }
                });
    }

    /**
     * Stops the recorder if it is running and decides from elapsed wall-clock time whether the
     * clip counts. Anything over 1000 ms posts the end message with the length. For example, 4500
     * ms is reported and recorded as 4 seconds. Anything 1000 ms or shorter resets the panel and
     * shows a too-short toast.
     */
    public void stopRecord() {
        if (recorder != null && recorder.isRecording()) {
            recorder.setPause(false);
            recorder.stop();// 停止录音。
        }
        long totalTime = System.currentTimeMillis() - recordStartTime;
        if (totalTime > 1000) {
            Message msg = new Message();
            // 录音结束
            msg.what = 20;
            msg.arg1 = (int) totalTime;
            handler.sendMessage(msg);
        } else {
            recording = false;
            resetAudioState();
            ToastUtil.showToastShort(appContext,"录音时间太短");
        }
    }

    /**
     * Sets up the title bar, triggers the first data load through requestData, and wires every
     * button. Each button uses a one-second throttleFirst to ignore rapid repeated taps.
     */
    public void setListener() {
        binding.greetMakingTitle.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black).setTitleLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GreetMakingActivity.this.onBackPressed();
            }
        }).setTextTitle(getString(R.string.greet_card_making));
        binding.pageStateView.setPageStateClickListener(this);
        requestData();
        // Discards the voice entirely: it stops recording and playback, deletes temp.mp3, resets
        // the panel and clears the server voice fields, so the next saveDraft sends no voice.
        RxView.clicks(binding.rlRecordCancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (recorder != null && recorder.isRecording()) {
                        recorder.setPause(false);
                        recorder.stop();// 停止录音。
                    }
                    audioPlayer.stop();
                    File audioDirectory = PartStorageUtil.getFileFileDirByExt(appContext, "mp3");
                    File audioFile = new File(audioDirectory, "temp.mp3");
                    if (audioFile.exists()) {
                        audioFile.delete();
                    }
                    recording = false;
                    resetAudioState();
                    audioUrl = null;
                    voiceFileId= null;
                    recordSeconds = 0;
                    binding.rlAudioStatue.setVisibility(View.GONE);
                });
        // Plays the uploaded voice when audioUrl is set, otherwise the local temp.mp3. Any return
        // code other than 1 from playUrl puts the animation back to its static frame.
        RxView.clicks(binding.rlAudioPlay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (TextUtils.isEmpty(audioUrl)) {
                        File audioDirectory = PartStorageUtil.getFileFileDirByExt(appContext, "mp3");
                        File audioFile = new File(audioDirectory, "temp.mp3");
                        if (audioFile.exists()) {
                            int code = audioPlayer.playUrl(audioFile.getPath());
                            if (code != 1) {
                                audioAnimation.stop();
                                binding.ivAudioStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3));
                            }
                        } else {
                            // No local file and no URL means there is nothing to play, so the
                            // panel is reset to the empty state.
                            ToastUtil.showToastShort(appContext, "尚未录音，请重新录制");
                            resetAudioState();
                            binding.rlAudioPlay.setVisibility(View.GONE);
                            binding.rlRecordCancel.setVisibility(View.GONE);
                            binding.rlAudioStatue.setVisibility(View.GONE);
                        }
                    } else {
                        int code = audioPlayer.playUrl(audioUrl);
                        if (code != 1) {
                            audioAnimation.stop();
                            binding.ivAudioStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3));
                        }
                    }
                });
        RxView.clicks(binding.ivRecordStatus)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    trackRecordClick("点击开始录音");
                    startRecord();
                });

        // Tapping the progress bar during recording stops it manually, with the same order of
        // steps as the automatic stop at tick 60.
        RxView.clicks(binding.recordProgress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Throwable {
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            timerDisposable.dispose();
                        }
                        stopRecord();
                    }
                });

        // Starts the publish chain: ignored while recording, and the greeting text is required. It
        // starts the loading view, and every end of the chain stops it. A local recording is
        // uploaded first; otherwise the draft is saved with whatever voice fields are already set.
        RxView.clicks(binding.rlBuildPoster)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (recording) {
                        return;
                    }
                    trackRecordClick( "预览并分享");
                    audioPlayer.stop();

                    String greetContent = binding.tvGreetContent.getText().toString().trim();
                    if (TextUtils.isEmpty(greetContent)) {
                        ToastUtil.showToastShort(appContext, "请先填写祝福语");
                        return;
                    }
                    binding.pageStateView.startTranLoadView();
                    File audioDirectory = PartStorageUtil.getFileFileDirByExt(appContext, "mp3");
                    File audioFile = new File(audioDirectory, "temp.mp3");
                    if (recordSeconds > 0 && audioFile.exists()) {
                        uploadAudio(audioFile);
                    } else {
                        saveDraft();
                    }
                });
    }

    /**
     * Posts temp.mp3 as a multipart form field named "file" with fileType "voice". On success it
     * stores the returned URL and file id and then calls saveDraft, so the draft always refers to
     * the newly uploaded clip.
     */
    private void uploadAudio(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        //设置Builder
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.addFormDataPart("fileType", "voice");
        builder.setType(MultipartBody.FORM);

        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext).greetAudioUpload(builder.build())//创建被观察者
                .compose(this.<GreetAudioUploadResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GreetAudioUploadResult>() {
                    @Override
                    public void accept(GreetAudioUploadResult result) throws Throwable {
                        audioUrl = result.datas.absolutePath;
                        voiceFileId = result.datas.fileId;
                        saveDraft();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        binding.pageStateView.stopLoadView();
                        String errMsg = throwable.getMessage();
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = "上传音频失败";
                        }
                        ToastUtil.showToastShort(appContext, errMsg);
                    }
                });
    }

    /**
     * The dialog is built on first use and then reused. It is shown only when not already showing,
     * so repeated taps do not stack dialogs. The right button opens the studio editor.
     */
    private void showMissingInfoDialog(String field) {
        if (confirmDialog == null) {
            confirmDialog = new MessageConfirmBtnDialogV(this)
                    .setTextViewMessage("缺少" + field + "，请先前往工作室补全信息")
                    .setLeftBtnText(appContext.getString(R.string.cancel))
                    .setRightBtnText(appContext.getString(R.string.go_complete))
                    .setClickListener(new IConfirmCancelClickListener() {
                        @Override
                        public void btnRightClick() {
                            openStudioEdit();
                        }

                        @Override
                        public void btnLeftClick() {

                        }
                    });
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * Reports the page view to GreetCardSensorUtil with the referer data taken from the intent.
     */
    private void trackPageView() {
        GreetCardPageSensorBean bean = new GreetCardPageSensorBean();
        bean.title = "制作贺卡";
        bean.refererAssemblyName = refererAssemblyName;
        bean.refererModule = refererModule;
        bean.refererTitle = refererTitle;
        GreetCardSensorUtil.greetingCardsListPageView(appContext, bean);
    }

    /**
     * Reports a named element click on this page together with the intent's refererSource.
     */
    private void trackRecordClick(String name) {
        GreetCardClickSensorBean bean = new GreetCardClickSensorBean();
        bean.title = "制作贺卡";
        bean.elementName = name;
        bean.refererSource = refererSource;
        GreetCardSensorUtil.greetingCardsListPageElementView(appContext, bean);
    }
}
