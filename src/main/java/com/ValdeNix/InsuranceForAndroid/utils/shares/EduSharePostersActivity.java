/*
 * Builds a share poster screen from intent extras: a poster image URL, an avatar URL, a
 * description, optional discount text, a QR bitmap and optional caption text. When Glide delivers
 * the poster drawable, the description, QR code and discount line are filled into the poster
 * layout. After the next layout pass, that layout is rendered to a bitmap and shown either as a
 * standalone preview or beside the caption, depending on whether caption text was passed. Only
 * then is the title bar's right-hand button wired to request storage permission and save a fresh
 * rendering of the same layout.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEduSharePosterBinding;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.ClipManagerUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @description：教育培训分享海报
 */
public class EduSharePostersActivity extends ScreenClipBaseActivity {
    private ActivityEduSharePosterBinding binding;
    /**
     * Each field is filled once from intent extras in onCreate and is null when its extra is
     * absent; an empty shareDesc or discount is treated the same as a missing one.
     */
    private String posterUrl, avatarUrl, posterDesc, discount,shareDesc;
    private Bitmap qrBitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEduSharePosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        posterUrl = getIntent().getStringExtra("posterUrl");
        avatarUrl = getIntent().getStringExtra("avatarUrl");
        posterDesc = getIntent().getStringExtra("posterDesc");
        discount = getIntent().getStringExtra("discount");
        // The QR code arrives ready-made as a parcelable extra and is drawn exactly as passed.
        qrBitmap = getIntent().getParcelableExtra("bitmap");
        shareDesc = getIntent().getStringExtra("shareDesc");
        // This must run after all the extras are read, because every later step, including the
        // deferred Glide callback, reads these fields.
        setListener();
    }

    private void setListener() {
        binding.sharePosterTitle.setTitles("二维码").setRightText(R.string.edu_poster_save).setRightTextColor(R.color.red_D94C3D);
        ImageViewUtils.getInstance().loadImage(avatarUrl, binding.ivAvatar, R.drawable.user_img);
        // A null or empty caption selects the plain layout, where only the rendered poster preview
        // is visible. Otherwise the caption block with its copy button is shown, and the rendered
        // poster goes into the caption layout's own image view.
        if (TextUtils.isEmpty(shareDesc)) {
            binding.llHasCaption.setVisibility(View.GONE);
            binding.ivVisiblePoster.setVisibility(View.VISIBLE);
        } else {
            binding.llHasCaption.setVisibility(View.VISIBLE);
            binding.ivVisiblePoster.setVisibility(View.GONE);
            binding.tvCaptionContent.setText(shareDesc);
            binding.tvCopy.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The text copied is the same caption shown above it.
                    ClipManagerUtil.copyContent(shareDesc, getApplicationContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The custom target defers filling the rest of the poster until Glide hands over the
        // loaded drawable in setResource, so the texts, QR code and snapshot always appear
        // together with the poster image.
        Glide.with(this)
                .load(posterUrl)
                .placeholder(R.drawable.index_zhanwei)
                .error(R.drawable.index_zhanwei)
                .into(new ImageViewTarget<Drawable>(binding.ivPoster) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load still composes the poster, with the error image.
                        setResource(errorDrawable);
                    }

                    @Override
                    public void setResource(@Nullable Drawable resource) {
                        binding.ivPoster.setImageDrawable(resource);
                        if (resource == null) {
                            return;
                        }
                        binding.tvDesc.setText(posterDesc);
                        binding.ivQRCode.setImageBitmap(qrBitmap);
                        // With no discount, tvDiscount keeps whatever text the layout gives it.
                        if (!TextUtils.isEmpty(discount)) {
                            String msg = "限时扫码可享受" + discount + "优惠";
                            SpannableString msp = new SpannableString(msg);
                            // The fixed prefix is seven characters long, so the span from index 7
                            // to the end colours the discount plus the trailing suffix. For
                            // example, discount "8折" gives an 11-character message, and characters
                            // 7 through 10 are coloured.
                            msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_BD2D2D)), 7, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                            binding.tvDiscount.setText(msp);
                        }
                        // Posting to rlPoster delays the snapshot until the text and images just
                        // set have been laid out, so the rendered bitmap matches the filled
                        // poster.
                        binding.rlPoster.post(() -> {
                            binding.pageStateView.stopLoadView();
                            if (TextUtils.isEmpty(shareDesc)) {
                                binding.ivVisiblePoster.setImageBitmap(BitmapUtil.createViewBitmap(binding.rlPoster));
                            } else {
                                binding.ivCaptionPoster.setImageBitmap(BitmapUtil.createViewBitmap(binding.rlPoster));
                            }
                            // The save action is attached only here, so tapping the title button
                            // does nothing until the poster has been rendered once.
                            binding.sharePosterTitle.setTvRightClickListener(new View.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(View v) {
                                    permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.WRITE_EXTERNAL_STORAGE}, new BasePermissionResultI() {
                                        @Override
                                        public void onSuccess() {

                                            try {
                                                // The poster is re-rendered from rlPoster at save
                                                // time rather than reusing the preview bitmap. Any
                                                // exception is printed and swallowed, so the user
                                                // gets no feedback on a failed save.
                                                PartitionStoragePublicUtil.saveBitmap(EduSharePostersActivity.this.getApplicationContext(), BitmapUtil.createViewBitmap(binding.rlPoster), null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFail() {

                                        }
                                    });
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        });

                    }
                });
    }

}
