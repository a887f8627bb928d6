/*
 * Shows a finished share poster decoded from a Base64 string held in the MemorySaveManager
 * singleton, and lets the title bar's save button write it to public storage after a
 * write-permission request. Nothing is composed here: the bitmap comes whole from shared state, so
 * it must be stored there before this activity starts. When the user leaves with the back button,
 * the stored QR data is released, but only if the singleton reports an interface share.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityGroupSharePosterBinding;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GroupUpSharePostersActivity extends ScreenClipBaseActivity {

    private ActivityGroupSharePosterBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupSharePosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
    }

    private void setListener() {
        binding.sharePosterTitle.setTitles("二维码").setRightText(R.string.edu_poster_save).setRightTextColor(R.color.red_D94C3D);
        // If the stored string is empty, neither branch runs, so the page state view is left as it
        // is and no save listener is attached.
        if (!TextUtils.isEmpty(MemorySaveManager.getInstance().getShareQRBase64())) {
            // A decode that yields null is handled below by switching the page to the no-content
            // view with a message.
            Bitmap bitmap = BitmapUtil.parseStringToBm(MemorySaveManager.getInstance().getShareQRBase64());
            if (bitmap != null) {
                binding.ivVisiblePoster.setImageBitmap(bitmap);
                binding.pageStateView.stopLoadView();
                // The lambda captures the decoded bitmap, so saving writes exactly the image
                // shown, not a rendering of the view.
                binding.sharePosterTitle.setTvRightClickListener(view -> savePoster(bitmap, view));
            } else {
                binding.pageStateView.startNoTextView("图片加载失败");
            }
        }
    }

    @SensorsDataInstrumented
    private void savePoster(Bitmap bitmap, View view) {
        permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.WRITE_EXTERNAL_STORAGE}, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                try {
                    // Any failure is printed and swallowed, and a denied permission (onFail) does
                    // nothing.
                    PartitionStoragePublicUtil.saveBitmap(appContext, bitmap, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
            }
        });
        // The click is recorded right after the permission request is issued, whatever its
        // outcome.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The release happens only on a back press; other ways of closing the activity skip it.
        if (MemorySaveManager.getInstance().isInterfaceShare()) {
            MemorySaveManager.getInstance().releaseQrCode();
        }
    }
}
