/*
 * Shows the review list for one practice record. onCreate reads practiceId, initView sets up the
 * list and its audio and image callbacks, then requestData loads entries keyed by playRecordId and
 * hands them to the adapter. Item audio plays through a single AudioPlayer created lazily.
 * playingUrl records the URL being played, so a second tap on the same item stops it instead of
 * restarting. onStop and the player's finish callback both clear playingUrl and reset the
 * adapter's playing state.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.audio.AudioPlayer;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.adapter.PracticeReviewAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.EduPosterShowActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPracticeReviewBinding;
import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.practice.PracticeReviewBean;
import com.valdenix.net.beans.practice.PracticeReviewResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public class PracticeReviewActivity extends BaseActivity {

    public ActivityPracticeReviewBinding binding;

    public PracticeReviewAdapter adapter;
    /**
     * Null until the first audio tap, which is why onStop checks it before stopping.
     */
    public AudioPlayer audioPlayer;

    /**
     * The URL currently playing, or null once playback has stopped. It is only compared with a
     * tapped URL to choose between stopping and switching.
     */
    public String playingUrl;
    public String practiceId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPracticeReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        practiceId = getIntent().getStringExtra("practiceId");
        initView();
        requestData();
    }

    @SuppressLint("CheckResult")
    public void requestData() {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("playRecordId",practiceId);
        // Same pattern as the report screen: the request runs on io, results come back on the main
        // thread for adapter updates, and the subscription is disposed on destroy.
        RetrofitAPIManager.getInstance()
                .setBaseUrl(appContext, "https://api.example/")
                .playReview(RequestBodyUtil.toAddDefaultRequest(appContext, tempMap))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showReviewData, this::showReviewError);

    }

    private void showReviewError(Throwable throwable) throws Throwable {
        // Shows a toast only; the list stays empty.
        ToastUtil.showToastShort(appContext, "内容回顾请求失败！");
    }

    private void initView() {
        binding.practiceTitle.setTextTitle("内容回顾")
                .setTitleLeftImage(R.drawable.base_title_back_black)
                .setTitleLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        binding.rvPracticeReview.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts without data; setNewInstance replaces its contents when the response
        // arrives.
        adapter = new PracticeReviewAdapter(null);
        binding.rvPracticeReview.setAdapter(adapter);
        adapter.setAudioClickListener(new PracticeReviewAdapter.PlayAudioClickListener() {
            @Override
            public void playAudio(String audioUrl) {
                playListAudio(audioUrl);
            }
        });
        adapter.setImageBigShowClickListener(new PracticeReviewAdapter.ImageBigShowClickListener() {
            @Override
            public void showBigImage(String imageUrl) {
                // The tapped image URL is passed under "bigImageUrl" to EduPosterShowActivity.
                Bundle bundle = new Bundle();
                bundle.putString("bigImageUrl", imageUrl);
                ActivityJumpUtil.openActivity(PracticeReviewActivity.this, EduPosterShowActivity.class, bundle);
            }
        });
    }

    public final void showReviewData(PracticeReviewResult result) throws Throwable {
        // The body list goes to the adapter without any check or copy.
        List<PracticeReviewBean> showList = result.body;
        adapter.setNewInstance(showList);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops playback whenever the screen leaves the foreground; nothing happens if audio was
        // never played.
        if (audioPlayer != null) {
            playingUrl = null;
            audioPlayer.stop();
            adapter.stopPlaying();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    public void playListAudio(String audioUrl) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(appContext, new AudioPlayer.AudioPlayerStatueListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {
                    // Clearing playingUrl on natural completion means the next tap on the same
                    // item plays it again rather than being treated as a stop.
                    if (adapter != null) {
                        playingUrl = null;
                        adapter.stopPlaying();
                    }
                }

                @Override
                public void onUpdateTime(int currTime) {

                }

                @Override
                public void onError() {

                }

            });
        }
        // For example, tapping A plays A, and tapping A again stops it. Tapping B while A plays
        // falls through to the next block, which stops A and then plays B.
        if (audioPlayer.isPlaying() && TextUtils.equals(audioUrl, playingUrl)) {
            playingUrl = null;
            audioPlayer.stop();
            return;
        }
        if (audioPlayer.isPlaying()) {
            playingUrl = null;
            audioPlayer.stop();
        }
        // playingUrl is set only after playUrl has been called, so it always names the latest
        // request.
        audioPlayer.playUrl(audioUrl);
        playingUrl = audioUrl;
    }

}
