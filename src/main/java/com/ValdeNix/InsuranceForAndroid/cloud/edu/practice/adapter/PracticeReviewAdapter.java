/*
 * Shows one reviewed question per row: its position in the set, the score, the guiding question
 * with an optional image, the answer text, a recorded voice answer and a reference hint. Taps on
 * the image and on the voice answer go to listeners that the owner sets. The adapter records which
 * item is playing in playingBean and in each item's isPlaying flag, so at most one row shows the
 * playing animation. stopPlaying lets the owner clear that state.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.practice.PracticeReviewBean;

import java.util.List;

public class PracticeReviewAdapter extends BaseQuickAdapter<PracticeReviewBean, BaseViewHolder> {
    /**
     * Set through setAudioClickListener. If it is null, a tap on the voice answer neither changes
     * the playing state nor plays anything.
     */
    public PlayAudioClickListener audioClickListener;

    public ImageBigShowClickListener imageClickListener;

    /**
     * The one item whose isPlaying is true, or null when nothing is playing. It must always match
     * the flags so that switching rows can reset the previous one.
     */
    public PracticeReviewBean playingBean;


    public interface ImageBigShowClickListener {
        void showBigImage(String image);
    }

    public interface PlayAudioClickListener {
        void playAudio(String audio);
    }

    public void setAudioClickListener(PlayAudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    public void setImageBigShowClickListener(ImageBigShowClickListener imageBigShowClickListener) {
        this.imageClickListener = imageBigShowClickListener;
    }

    public PracticeReviewAdapter(List<PracticeReviewBean> list) {
        super(R.layout.item_practice_review, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PracticeReviewBean item) {
        TextView tvPractice = helper.getView(R.id.tvPractice);
        // The 1-based position is found with indexOf, so it is the first item equal to this one.
        // The span colors only the position digits. For example, the 3rd of 12 gives "3/12" with
        // "3" colored; the 12th gives "12/12" with "12" colored.
        int position = getData().indexOf(item) + 1;
        String practiceText = position + "/" + getData().size();
        SpannableString practiceSpan = new SpannableString(practiceText);
        practiceSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.green_00cb8c)), 0, String.valueOf(position).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPractice.setText(practiceSpan);

        TextView tvPracticeScore = helper.getView(R.id.tvPracticeScore);
        String scoreText = "评分：" + item.score;
        SpannableString scoreSpan = new SpannableString(scoreText);
        // The span runs from index 2 to the end, so it covers the full-width colon and the score.
        // For example, a score of 85 colors "：85".
        scoreSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.green_00cb8c)), 2, scoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPracticeScore.setText(scoreSpan);

        TextView tvGuide = helper.getView(R.id.tvGuide);
        String guideText = "引导：" + item.questions;
        SpannableString guideSpan = new SpannableString(guideText);
        // Only the first three characters, the label and its colon, are colored. The question text
        // after them keeps the default color.
        guideSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.green_00cb8c)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGuide.setText(guideSpan);

        ImageView ivGuideImage = helper.getView(R.id.ivGuideImage);
        // With no image, the view is hidden and its click listener is left unchanged. Hiding the
        // view keeps the old listener from being reached on a reused row.
        if (TextUtils.isEmpty(item.scriptImage)) {
            ivGuideImage.setVisibility(View.GONE);
        } else {
            ivGuideImage.setVisibility(View.VISIBLE);
            ivGuideImage.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(View v) {
                    if (imageClickListener != null) {
                        imageClickListener.showBigImage(item.scriptImage);
                    }
                }
            });
            GlideUtil.loadImage(item.scriptImage, ivGuideImage, R.drawable.zhanwei);
        }


        TextView tvGuidePaper = helper.getView(R.id.tvGuidePaper);
        String guidPaperText = "阐述：" + item.answer;
        SpannableString guidPaperSpan = new SpannableString(guidPaperText);
        guidPaperSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.green_00cb8c)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGuidePaper.setText(guidPaperSpan);

        View llAudio = helper.getView(R.id.llAudio);

        TextView tvAudio = helper.getView(R.id.tvAudio);
        ImageView ivAudio = helper.getView(R.id.ivAudio);

        tvAudio.setText(item.answerVoiceTimes);
        // The click handler captures this bind's item. Tapping the row that is playing clears its
        // flag and leaves nothing playing. Tapping another row stops the previous one and marks
        // this one. When nothing was playing, this row is marked. In each of these cases playAudio
        // is then called with the URL.
        llAudio.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // Items with no voice URL ignore taps without touching the playing state.
                if (TextUtils.isEmpty(item.answerVoiceUrl)) {
                    return;
                }
                if (audioClickListener != null) {
                    if (playingBean != null) {
                        if (getData().indexOf(playingBean) == getData().indexOf(item)) {
                            if (item.isPlaying) {
                                item.isPlaying = false;
                                notifyItemChanged(getData().indexOf(item));
                                playingBean = null;
                            }
                        } else {
                            playingBean.isPlaying = false;
                            notifyItemChanged(getData().indexOf(playingBean));
                            item.isPlaying = true;
                            playingBean = item;
                            notifyItemChanged(getData().indexOf(item));
                        }
                    } else {
                        item.isPlaying = true;
                        playingBean = item;
                        notifyItemChanged(getData().indexOf(item));
                    }
                    audioClickListener.playAudio(item.answerVoiceUrl);
                }
            }
        });
        // isPlaying decides the icon on every bind, so the notifyItemChanged calls in the click
        // handler switch between the looping four-frame animation, 300 ms per frame, and the still
        // icon.
        if (item.isPlaying) {
            //播放动画
            AnimationDrawable voiceOutAnimation = new AnimationDrawable();
            voiceOutAnimation.addFrame(ContextCompat.getDrawable(getContext(), R.drawable.greet_audio_playing0), 300);
            voiceOutAnimation.addFrame(ContextCompat.getDrawable(getContext(), R.drawable.greet_audio_playing1), 300);
            voiceOutAnimation.addFrame(ContextCompat.getDrawable(getContext(), R.drawable.greet_audio_playing2), 300);
            voiceOutAnimation.addFrame(ContextCompat.getDrawable(getContext(), R.drawable.greet_audio_playing3), 300);
            voiceOutAnimation.setOneShot(false);
            ivAudio.setImageDrawable(voiceOutAnimation);
            voiceOutAnimation.start();
        } else {
            ivAudio.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.practice_audio));
        }

        TextView tvPracticePrompt = helper.getView(R.id.tvPracticePrompt);
        tvPracticePrompt.setText(String.format("参考提示：%s", item.referenceAnswer));
    }

    /**
     * Clears the playing flag and playingBean and redraws that row, without calling playAudio.
     * When nothing is playing, it does nothing.
     */
    public void stopPlaying() {
        if (playingBean != null) {
            playingBean.isPlaying = false;
            notifyItemChanged(getData().indexOf(playingBean));
            playingBean = null;
        }
    }
}
