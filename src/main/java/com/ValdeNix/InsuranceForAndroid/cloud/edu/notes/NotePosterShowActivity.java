/*
 * Shows a poster image stored at the local file path passed in the "posterUrl" extra and lets the
 * user copy it to public storage from the title's right text. The local file is deleted when the
 * user leaves with back. The path is read in onCreate before initView, because both the image load
 * and the save action use it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityNotePosterShowBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.IFileCopyProgress;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;

import java.io.File;

public class NotePosterShowActivity extends ScreenClipBaseActivity {

    public ActivityNotePosterShowBinding binding;
    public String posterPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotePosterShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        posterPath = getIntent().getStringExtra("posterUrl");
        initView();
    }

    private void initView() {
        binding.sharePosterTitle.setTitles("二维码")
                .setRightText(R.string.edu_poster_save)
                .setRightTextColor(R.color.red_D94C3D);
        binding.sharePosterTitle.setIvLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.sharePosterTitle.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the private file into shared storage. Completion and failure are reported
                // to the user; the progress callbacks are empty.
                PartitionStoragePublicUtil.sandPrivateToPublic(appContext, new File(posterPath), false, new IFileCopyProgress() {
                    @Override
                    public void onStart(long total) {

                    }

                    @Override
                    public void copying(long copied, long total) {

                    }

                    @Override
                    public void onComplete() {
                        ToastUtil.showToastShort(appContext, "图片保存成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToastShort(appContext, "图片保存失败");
                    }
                });
            }
        });

        // The path is turned into a file URI, and Glide's disk cache is skipped, so the image is
        // decoded from the file itself each time rather than from a cached copy.
        Glide.with(appContext).asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load("file://" + posterPath)
                .into(binding.ivVisiblePoster);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The poster file is treated as temporary: leaving with back removes it, so any save has
        // to happen before that.
        File file = new File(posterPath);
        if (file.exists()) {
            file.delete();
        }
    }
}
