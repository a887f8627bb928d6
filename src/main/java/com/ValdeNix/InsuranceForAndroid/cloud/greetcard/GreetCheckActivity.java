/*
 * Shows one saved greeting-card draft: its picture, title, text, an optional voice clip and the
 * sender's card name and phone. onCreate reads the draft id and action type from the intent, logs
 * a page view, and sends the template request from setListener. When the template arrives,
 * onTemplateLoaded stores it and starts two requests that both read it. One fetches the studio
 * profile for the name and phone. The other measures the picture off the main thread, then sizes
 * and loads the image view. The audio row toggles playback through AudioPlayer, and its listener
 * keeps the playing flag and the icon animation in step.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.greetcard;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.audio.AudioPlayer;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardPageSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.GreetCardSensorUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityGreetCheckBinding;
import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.greet.GreetTemplateBean;
import com.valdenix.net.beans.greet.GreetTemplateResult;
import com.valdenix.net.beans.poster.StudioInfoBean;
import com.valdenix.net.beans.poster.StudioInfoResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 查看贺卡
 */
public class GreetCheckActivity extends ScreenClipBaseActivity implements PageStateView.PageStateClickListener {
    public ActivityGreetCheckBinding binding;
    /**
     * Read from the intent and sent unchanged as the "draftId" parameter of the template request.
     */
    public String draftId;
    public String actionType;
    /**
     * Four frames of 300 ms each, looped because setOneShot(false) is set, and run only while a
     * clip plays.
     */
    public AnimationDrawable audioAnimation;
    public AudioPlayer audioPlayer;
    public int audioDuration;
    public StudioInfoBean studioInfo;
    public GreetTemplateBean template;
    /**
     * 1 while a clip plays and 0 otherwise. The player callbacks and onAudioClicked both write it,
     * and a tap reads it to choose between stop and play.
     */
    public int audioPlaying;
    /**
     * Pixel width the picture is shown at. loadPicture sets it before measuring, and scaleHeight
     * derives the height from it.
     */
    public int imageWidth;

    public String refererTitle;
    public String refererModule;
    public String refererSource;
    public String refererAssemblyName;

    /**
     * Starts true and is set again by bindStudioInfo from the current data on each bind.
     */
    public boolean personNameVisible = true;

    public boolean personIntroVisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGreetCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras must be read before setListener, because setListener sends requestData with
        // draftId and actionType.
        getData();
        setListener();
        audioAnimation = new AnimationDrawable();
        audioAnimation.addFrame(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing0), 300);
        audioAnimation.addFrame(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing1), 300);
        audioAnimation.addFrame(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing2), 300);
        audioAnimation.addFrame(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3), 300);
        audioAnimation.setOneShot(false);
        // The callbacks keep the flag and the icon in step. onStart sets 1 and runs the animation.
        // onFinish and onError set 0, stop it and show the last frame as the idle icon.
        audioPlayer = new AudioPlayer(appContext, new AudioPlayer.AudioPlayerStatueListener() {
            @Override
            public void onStart() {
                audioPlaying = 1;
                binding.ivAudioStatue.setImageDrawable(audioAnimation);
                audioAnimation.start();
            }

            @Override
            public void onFinish() {
                audioPlaying = 0;
                audioAnimation.stop();
                binding.ivAudioStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3));
            }

            @Override
            public void onError() {
                audioPlaying = 0;
                audioAnimation.stop();
                binding.ivAudioStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3));
            }

            @Override
            public void onUpdateTime(int times) {

            }
        });
    }

    private void getData() {
        this.draftId = getIntent().getStringExtra("draftId");
        this.actionType = getIntent().getStringExtra("actionType");
        refererTitle = getIntent().getStringExtra("refererTitle");
        refererModule = getIntent().getStringExtra("refererModule");
        refererSource = getIntent().getStringExtra("refererSource");
        refererAssemblyName = getIntent().getStringExtra("refererAssemblyName");
        // Logged once per onCreate, with the referer extras just read.
        trackPageView();
    }

    private void trackPageView() {
        GreetCardPageSensorBean greetCardPageSensorBean = new GreetCardPageSensorBean();
        greetCardPageSensorBean.title = "查看贺卡";
        greetCardPageSensorBean.refererAssemblyName = refererAssemblyName;
        greetCardPageSensorBean.refererModule = refererModule;
        greetCardPageSensorBean.refererTitle = refererTitle;
        GreetCardSensorUtil.greetingCardsListPageView(appContext, greetCardPageSensorBean);
    }

    /**
     * Runs only after the picture step, so text appears once the image size is known or its
     * measuring has failed. A null or empty title or text shows as blank. The audio row appears
     * only if voiceSeconds is above zero and voiceUrl is non-empty. A template with a URL but 0
     * seconds therefore has no play control. The label reads like 15 " .
     */
    public final void showTemplate() {
        binding.tvGreetTitle.setText(TextUtils.isEmpty(template.greetName) ? "" : template.greetName);
        binding.tvGreetContent.setText(TextUtils.isEmpty(template.greetWord) ? "" : template.greetWord);
        if (audioDuration > 0 && !TextUtils.isEmpty(template.voiceUrl)) {
            binding.rlAudioStatue.setVisibility(View.VISIBLE);
            binding.tvAudioTime.setText(template.voiceSeconds + " \" ");
        } else {
            binding.rlAudioStatue.setVisibility(View.GONE);
        }
    }

    @Override
    public void reload() {
        // The retry re-sends the template request, which starts the studio and picture steps
        // again.
        requestData();
    }

    public final void loadPicture() {
        // Screen width less 70dp. For example, a 1080 px screen at density 3 gives 1080 − 210 =
        // 870 px.
        imageWidth = ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 40 + 30);
        // Measuring blocks on a Glide future, so it runs on the io scheduler. Only the result goes
        // back to the main thread.
        Observable.just(template.pictureUrl).
                subscribeOn(Schedulers.io()).
                map(this::measureImage).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onImageMeasured, this::onImageLoadError);
    }

    /**
     * Waits on Glide's submitted future to get the decoded bitmap's pixel size. If the load fails
     * or is interrupted, both entries stay 0.
     */
    public final int[] measureImage(String imageUrl) throws Throwable {
        int[] xy = new int[2];
        Future<Bitmap> target = Glide.with(appContext).
                asBitmap().
                load(imageUrl).
                submit();
        try {
            Bitmap bitmap = target.get();
            xy[0] = bitmap.getWidth();
            xy[1] = bitmap.getHeight();
        } catch (ExecutionException | InterruptedException e) {
        }
        return xy;
    }

    public final void onImageMeasured(int[] pos) throws Throwable {
        // A zero in either dimension means measuring failed. The view is then neither resized nor
        // loaded, but the text is still shown below.
        if (pos[0] == 0 || pos[1] == 0) {

        } else {
            // The view is resized before the load, so the picture fills a box with its own aspect
            // ratio at the fixed width.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivGreatCardImage.getLayoutParams();
            layoutParams.height = scaleHeight(pos[0], pos[1]);
            layoutParams.width = imageWidth;
            binding.ivGreatCardImage.setLayoutParams(layoutParams);
            GlideUtil.loadImage(template.pictureUrl, binding.ivGreatCardImage, R.drawable.zhanwei);
        }
        showTemplate();
    }

    public final void onImageLoadError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext, "图片加载失败");
    }

    public final int scaleHeight(int originalWidth, int originalHeight) {
        // Keeps the aspect ratio at imageWidth. For example, width 870 and a 600×900 bitmap give
        // 870 / 600 × 900 = 1305 px.
        return (int) (1.0f * imageWidth / originalWidth * originalHeight);
    }

    public void requestData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("draftId", draftId);
        paramsMap.put("actionType", actionType);
        // Bound to DESTROY, so a late response after the activity is destroyed is dropped. Errors
        // show a toast and the error view, whose retry comes back through reload.
        RetrofitAPIManager.getInstance().
                defaultBaseUrl(appContext).
                greetDraftTemplate(
                        RequestBodyUtil.toAddDefaultRequest(paramsMap)).
                compose(this.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onTemplateLoaded, this::onTemplateError);
    }

    public void requestStudioData() {
        // Started from onTemplateLoaded rather than with the first request, because bindStudioInfo
        // reads the template's showName and showPhone.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).
                studioInfo(
                        RequestBodyUtil.toAddDefaultRequest(appContext, null)).
                compose(this.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onStudioLoaded, this::onStudioError);
    }

    public final void onTemplateLoaded(GreetTemplateResult greetTemplateResult) throws Throwable {
        // The template must be stored before both calls below, since both callbacks read it. The
        // two requests run independently, so the studio info and the picture can finish in either
        // order. The error view a failed request left is lifted first.
        binding.pageStateView.stopLoadView();
        template = greetTemplateResult.datas;
        audioDuration = template.voiceSeconds;
        requestStudioData();
        loadPicture();
    }

    public final void onStudioLoaded(StudioInfoResult studioInfoResult) throws Throwable {
        studioInfo = studioInfoResult.datas;
        bindStudioInfo();
    }

    public final void onStudioError(Throwable throwable) throws Throwable {
        String errorMessage = throwable.getMessage();
        // Shows the throwable's own message, or a fixed text when the message is null or empty.
        errorMessage = TextUtils.isEmpty(errorMessage) ? "获取工作室信息失败" : errorMessage;
        ToastUtil.showToastShort(appContext, errorMessage);
    }

    private void onTemplateError(Throwable throwable) throws Throwable {
        String errorMessage = throwable.getMessage();
        ToastUtil.showToastShort(appContext, TextUtils.isEmpty(errorMessage) ? "获取贺卡草稿失败" : errorMessage);
        binding.pageStateView.startErrorView();
    }

    public void setListener() {
        binding.greetMakingTitle.setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black).
                setTitleLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }).
                setTextTitle(getString(R.string.check_greet_card));
        binding.pageStateView.setPageStateClickListener(this);
        requestData();

        // throttleFirst drops taps within one second of the last accepted one. A double tap
        // therefore cannot start the clip and then stop it at once.
        RxView.clicks(binding.rlAudioStatue).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(this::onAudioClicked);

    }

    private void onAudioClicked(Unit unit) throws Throwable {
        // A tap stops the clip if one is playing. Otherwise it tries to play voiceUrl, and it does
        // nothing when the URL is empty.
        if (audioPlaying == 1) {
            audioPlaying = 0;
            audioPlayer.stop();
            binding.ivAudioStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3));
        } else {
            if (!TextUtils.isEmpty(template.voiceUrl)) {
                int startResult = audioPlayer.playUrl(template.voiceUrl);
                // Only a return value of 1 counts as started, and audioPlaying then becomes 1
                // through onStart. Any other value resets the flag and the icon right away.
                if (startResult != 1) {
                    audioPlaying = 0;
                    audioAnimation.stop();
                    binding.ivAudioStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.greet_audio_playing3));
                }
            }
        }
    }

    public final void bindStudioInfo() {
        GlideUtil.loadImage(studioInfo.headImage, binding.personHeadImg, R.drawable.user_img);

        // The name shows only when cardName is non-empty and showName is "1", empty or null. For
        // example, showName "0" hides it.
        if (!TextUtils.isEmpty(studioInfo.cardName) && (TextUtils.equals(template.showName, "1") || TextUtils.isEmpty(template.showName))) {
            binding.personName.setText(studioInfo.cardName);
            personNameVisible = true;
        } else {
            // The flag is cleared here and goes back to true when a later bind has a name to
            // show.
            personNameVisible = false;
        }
        setVisible(personNameVisible, binding.personName);
        // The phone number goes into the personalIntro view, under the same rule keyed on
        // showPhone.
        if (!TextUtils.isEmpty(studioInfo.cardPhone) && (TextUtils.equals(template.showPhone, "1") || TextUtils.isEmpty(template.showPhone))) {
            binding.personalIntro.setText(studioInfo.cardPhone);
            personIntroVisible = true;
        } else {
            personIntroVisible = false;
        }
        setVisible(personIntroVisible, binding.personalIntro);
    }

    public final void setVisible(boolean visible, TextView view) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
        super.onDestroy();
    }
}
