/*
 * Shows a centered dialog with the voice envelope image and a record button whose touches go to
 * the listener supplied by the caller. onCreateView sizes the image from the shared bitmap in
 * MemorySaveManager, which must be set before the dialog is built. setUiBeforeShow wires the close
 * and record buttons. The voice-size and record-image methods drive the status view and rely on
 * binding, which exists only after onCreateView has run.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.envelope;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.VoiceEnvelopeCloseEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogVoiceRedEnvelopeBinding;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.base.CenterBaseDialog;

import org.greenrobot.eventbus.EventBus;

public class VoiceRedEnvelopeDialog extends CenterBaseDialog<VoiceRedEnvelopeDialog> {
    public DialogVoiceRedEnvelopeBinding binding;
    public View.OnTouchListener touchListener;

    public VoiceRedEnvelopeDialog(Context context, View.OnTouchListener touchListener) {
        super(context);
        this.touchListener = touchListener;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        // Back presses and outside touches cannot close the dialog, so only the close button or a
        // result dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding = DialogVoiceRedEnvelopeBinding.inflate(LayoutInflater.from(mContext));
        final int screenWidth = ScreenUtils.getScreenWidth(mContext);
        final int screenHeight = ScreenUtils.getScreenHeight(mContext);
        // The width is the bitmap width divided by 375 and multiplied by the screen width; the
        // height keeps the bitmap's aspect ratio.
        float originalWidth = MemorySaveManager.getInstance().bitmap.getWidth() / 375f * screenWidth;
        float originalHeight = originalWidth / MemorySaveManager.getInstance().bitmap.getWidth() * MemorySaveManager.getInstance().bitmap.getHeight();
        // The image must fit within the screen width less 40dp and the screen height less 240dp.
        float customWidth = screenWidth - ScreenUtils.dip2px(mContext, 40f);
        float customHeight = screenHeight - ScreenUtils.dip2px(mContext, 240);
        boolean widthOverflow = originalWidth > customWidth;
        boolean heightOverflow = originalHeight > customHeight;
        // When both sides overflow, the larger ratio decides the shrink, so both sides fit after
        // scaling.
        if (widthOverflow && heightOverflow) {
            float widthRatio = originalWidth / customWidth;
            float heightRatio = originalHeight / customHeight;
            if (widthRatio > heightRatio) {
                originalHeight = originalHeight * (customWidth / originalWidth);
                originalWidth = screenWidth - ScreenUtils.dip2px(mContext, 40f);
            } else {
                originalWidth = originalWidth * (customHeight / originalHeight);
                originalHeight = screenHeight - ScreenUtils.dip2px(mContext, 240);
            }
        } else if (widthOverflow) {
            originalHeight = originalHeight * (customWidth / originalWidth);
            originalWidth = screenWidth - ScreenUtils.dip2px(mContext, 40f);
        } else if (heightOverflow) {
            // On a 1080x1920 screen where 40dp is 120px and 240dp is 720px, the bounds are
            // 960x1200. A 300x600 bitmap first scales to 864x1728, only its height overflows, and
            // it ends at 600x1200.
            originalWidth = originalWidth * (customHeight / originalHeight);
            originalHeight = screenHeight - ScreenUtils.dip2px(mContext, 240);
        }
        binding.ivEnvelopeBg.getLayoutParams().width = (int) originalWidth;
        binding.ivEnvelopeBg.getLayoutParams().height = (int) originalHeight;
        binding.ivEnvelopeBg.setImageBitmap(MemorySaveManager.getInstance().bitmap);
        return binding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
        binding.ivClose.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // Dismissing triggers the activity's dismiss listener, which closes it, and the
                // event tells other subscribers the envelope was closed.
                dismiss();
                EventBus.getDefault().post(new VoiceEnvelopeCloseEvent());
            }
        });
        // Press and release on this button start and stop recognition in the activity.
        binding.ivAudioRecord.setOnTouchListener(touchListener);
    }


    public void setVoiceSize(int size) {
        // Receives three times the recognizer volume, sent only while the dialog is showing.
        binding.ivAudioStatus.addVoiceSize(size);
    }

    public void setRecordImageGif() {
        binding.ivAudioStatus.startCheckVoice();
        binding.ivAudioStatus.setVisibility(View.VISIBLE);
    }

    public void setRecordImagePng() {
        // Hides the status view and stops its animation once a result arrives.
        binding.ivAudioStatus.setVisibility(View.GONE);
        binding.ivAudioStatus.stopMessage();
    }
}
