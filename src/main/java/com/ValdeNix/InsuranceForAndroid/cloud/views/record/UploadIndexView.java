/*
 * Draws one upload tile: a thumbnail taken from the video, a circular progress ring, and a status
 * icon with text. The caller drives it by calling initProgress, startUpload, setProgress,
 * setPause, setError or setSuccess; each call replaces the icon and text with its own state.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewUploadIndexBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valdenix.baselibrary.views.BaseView;

import java.io.File;
import java.util.Locale;

public class UploadIndexView extends BaseView {
    private ViewUploadIndexBinding mViewBinding;

    public UploadIndexView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UploadIndexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UploadIndexView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Clamps the value to 0..100 and shows the ring without touching the icon or text, so a later
     * setPause can set those independently.
     */
    public UploadIndexView initProgress(int progress){
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }
        mViewBinding.cpbUploadProgress.setProgress(progress);
        mViewBinding.cpbUploadProgress.setVisibility(View.VISIBLE);
        return this;
    }

    public void initView(Context context) {
        mViewBinding = ViewUploadIndexBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * Hides the ring; the final text is the failure message and the icon is the failure drawable.
     */
    public void setError() {
        mViewBinding.tvUploadStatue.setText("已暂停上传");
        mViewBinding.cpbUploadProgress.setVisibility(INVISIBLE);

        mViewBinding.tvUploadStatue.setText("上传失败");
        mViewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.record_upload_fail));
    }

    /**
     * Changes only the icon and text; the ring keeps its current visibility and value.
     */
    public void setPause() {
        mViewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.record_upload_reupload));
        mViewBinding.tvUploadStatue.setText("已暂停上传");
    }

    /**
     * Clamps the value and also switches to the pause icon. For example, 150 becomes 100 and the
     * text reads "已上传100%".
     */
    public UploadIndexView setProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }
        mViewBinding.cpbUploadProgress.setProgress(progress);
        mViewBinding.cpbUploadProgress.setVisibility(View.VISIBLE);

        mViewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.record_upload_pause));
        // The doubled percent sign prints one literal "%" after the number.
        mViewBinding.tvUploadStatue.setText(String.format(Locale.CHINA, "已上传%d%%", progress));
        return this;
    }

    public void setSuccess() {
        mViewBinding.cpbUploadProgress.setVisibility(INVISIBLE);
        mViewBinding.tvUploadStatue.setText("上传成功");
        mViewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.record_upload_success));
    }

    /**
     * A missing file leaves the previous thumbnail in place. Otherwise Glide loads the frame at
     * 4,000,000 microseconds (four seconds into the video), center-cropped.
     */
    public UploadIndexView setVideoViewPath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return this;
        }
        Glide.with(getContext()).setDefaultRequestOptions(
                new RequestOptions()
                        .frame(4000000L)
                        .centerCrop()
        ).load(file)
                .into(mViewBinding.ivVideoFirstImage);
        return this;
    }

    /**
     * Shows the ring at its current value before any progress arrives.
     */
    public void startUpload() {
        mViewBinding.cpbUploadProgress.setVisibility(VISIBLE);
        mViewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.record_upload_pause));
        mViewBinding.tvUploadStatue.setText("正在上传");
    }
}
