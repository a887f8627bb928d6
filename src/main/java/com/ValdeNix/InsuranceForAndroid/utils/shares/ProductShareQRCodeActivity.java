/*
 * Shows a QR-code bitmap passed in through the launching Intent and lets the user save it to
 * public storage from the title bar's right-hand button. onCreate reads the "bitmap" and "qrCode"
 * extras before initView and setListener, because both branch on whether qrCode is empty. When it
 * is empty, the bare bitmap is shown in rlSaveBitmap. When it is not, the bitmap is shown in
 * rlSaveBitmapBack over a background image loaded from DTapi.getImageUrl(qrCode). Saving first
 * requests the write-storage permission and then captures whichever layout is showing, and
 * onDestroy recycles the shared bitmap field.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityProductQrcodeBinding;
import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProductShareQRCodeActivity extends ScreenClipBaseActivity {

    ActivityProductQrcodeBinding binding;
    private String qrCode;
    /**
     * Taken from the "bitmap" extra without a check, so it is null when the extra is absent and
     * the ImageView is then given null.
     */
    private Bitmap bitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bitmap = getIntent().getParcelableExtra("bitmap");
        qrCode = getIntent().getStringExtra("qrCode");
        initView();
        setListener();
    }


    private void initView() {
        // Exactly one of the two containers is visible, and the save handler must capture that
        // same container; both choices use TextUtils.isEmpty(qrCode), so a null or "" code selects
        // the plain layout in both places.
        if (TextUtils.isEmpty(qrCode)) {
            binding.rlSaveBitmapBack.setVisibility(View.GONE);
            binding.rlSaveBitmap.setVisibility(View.VISIBLE);
            binding.ivQrcode.setImageBitmap(bitmap);
        } else {
            binding.rlSaveBitmapBack.setVisibility(View.VISIBLE);
            binding.rlSaveBitmap.setVisibility(View.GONE);
            binding.ivQrcodeWithBack.setImageBitmap(bitmap);
            ImageViewUtils.getInstance(appContext).loadImage(DTapi.getImageUrl(qrCode), binding.ivBg, 0);
        }
    }

    private void setListener() {
        binding.sharePosterTitle
                .setTitles("二维码")
                .setRightText(R.string.edu_poster_save)
                .setRightTextColor(R.color.red_D94C3D)
                .setTvRightClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Only WRITE_EXTERNAL_STORAGE is requested; saving happens only in
                        // onSuccess, and onFail is empty, so a denial ends the click without a
                        // message or retry.
                        BasePermissionsEnum[] bpes = {
                                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                        };
                        permissionUtils.requestEachCombined(bpes, new BasePermissionResultI() {
                            @Override
                            public void onSuccess() {
                                try {
                                    if (TextUtils.isEmpty(qrCode)) {
                                        // The plain layout is passed to
                                        // BitmapUtil.createViewBitmap and the result to
                                        // PartitionStoragePublicUtil.saveBitmap directly inside
                                        // onSuccess, with any exception caught and printed below.
                                        PartitionStoragePublicUtil.saveBitmap(appContext, BitmapUtil.createViewBitmap(binding.rlSaveBitmap), null);
                                    } else {
                                        // With a background the capture of rlSaveBitmapBack goes
                                        // through ThreadPoolUtils.runOnUiThread; exceptions raised
                                        // while saving are caught by saveBitmapFromView's own try,
                                        // since this outer try only covers posting the task.
                                        ThreadPoolUtils.runOnUiThread(()->saveBitmapFromView());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            /**
                             * 保存带背景图的视图bitmap
                             */
                            private void saveBitmapFromView() {
                                try {
                                    PartitionStoragePublicUtil.saveBitmap(appContext, BitmapUtil.createViewBitmap(binding.rlSaveBitmapBack), null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                        // The click is reported to the analytics helper every time, right after
                        // the permission request is issued and regardless of its outcome.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips a null bitmap (missing extra) or one already recycled; after recycle the bitmap
        // can no longer be drawn, so this must stay in onDestroy, after the views stop using it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
