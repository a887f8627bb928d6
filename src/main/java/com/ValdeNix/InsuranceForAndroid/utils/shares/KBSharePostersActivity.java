/*
 * Shows a poster built from a remote image plus the user's studio card details and a QR code with
 * a logo, and saves the composed card layout as an image. Two independent async flows start in
 * onCreate. The first fetches the poster bitmap off the main thread only to learn its size, scales
 * the image view to the screen width minus margins, then loads the image into it. The second
 * requests studio info from the server, fills the name, intro, phone, institution, practice number
 * and QR views, and only then enables the save button. Each flow stops the page loading view when
 * it finishes.
 */
package com.ValdeNix.InsuranceForAndroid.utils.shares;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityKbSharePosterBinding;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.QRCodeUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.beans.poster.StudioInfoBean;
import com.valdenix.net.beans.poster.StudioInfoResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 分享海报页面
 */
public class KBSharePostersActivity extends ScreenClipBaseActivity {
    private ActivityKbSharePosterBinding binding;
    private String posterUrl;
    private Bitmap qrBitmap;
    /**
     * This is the target display width in pixels. It is set before the image size is decoded and
     * used both for the view's layout width and for scaling the height.
     */
    private int posterWidth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKbSharePosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        posterUrl = getIntent().getStringExtra("posterUrl");
        // This QR bitmap is replaced by a version with a logo once studio info arrives.
        qrBitmap = getIntent().getParcelableExtra("bitmap");
        initView();
        setListener();
    }

    private void initView() {
        loadPosterImage();
    }

    /** 异步加载海报图片，计算合适高度 */
    private void loadPosterImage() {
        // With a null or empty URL nothing is loaded, and this flow never stops the loading view.
        if (TextUtils.isEmpty(posterUrl)) return;
        // This is a substring test: any URL containing "http" is used unchanged, and anything else
        // is treated as relative and prefixed with the base URL and version path.
        if (!posterUrl.contains("http")) {
            posterUrl = Domain.BASE_URL + Domain.BASE_URL_VERSION + posterUrl;
        }
        // For example, a 1080 px screen at density 3 gives 1080 − 120 = 960 px.
        posterWidth = ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 40);
        // Size decoding blocks on a Glide future, so it runs on the io scheduler; the result is
        // applied on the main thread.
        Observable.just(posterUrl)
                .subscribeOn(Schedulers.io())
                .map(this::decodeImageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyImageSize, this::onImageLoadError);
    }

    private int[] decodeImageSize(String url) throws Exception {
        int[] size = new int[2];
        // get() blocks the calling thread until Glide finishes or fails.
        Future<Bitmap> submit = Glide.with(appContext).asBitmap().load(url).submit();
        // Load failures are rethrown here so that onImageLoadError reports them; a {0, 0} array is
        // treated by applyImageSize as "no size known".
        try {
            Bitmap bitmap = submit.get();
            size[0] = bitmap.getWidth();
            size[1] = bitmap.getHeight();
        } catch (ExecutionException | InterruptedException e) {
            // 加载错误交由 onImageLoadError 处理
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw e;
        }
        return size;
    }

    private void applyImageSize(int[] size) throws Exception {
        // A zero in either dimension skips resizing and loading the image, but the loading view is
        // still stopped below.
        if (size[0] != 0 && size[1] != 0) {
            // The cast requires the image view's parent to be a RelativeLayout; any other parent
            // throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivPosterImage.getLayoutParams();
            layoutParams.height = computeScaledHeight(size[0], size[1]);
            layoutParams.width = posterWidth;
            binding.ivPosterImage.setLayoutParams(layoutParams);
            // This second load fills the resized view; the earlier fetch only supplied dimensions.
            ImageViewUtils.getInstance().loadImage(posterUrl, binding.ivPosterImage, R.drawable.zhanwei);
        }
        binding.pageStateView.stopLoadView();
    }

    /** 按比例计算图片高度 */
    private int computeScaledHeight(int origW, int origH) {
        // The callers guarantee origW is non-zero. For example, posterWidth 960 with a 750×1334
        // image gives a scale of 1.28, and 1334 × 1.28 = 1707.52 truncates to 1707.
        float scale = posterWidth * 1f / origW;
        return (int) (origH * scale);
    }

    /**
     * Execution and interruption failures from decodeImageSize, and any other errors in the
     * stream, reach this toast.
     */
    private void onImageLoadError(Throwable e) throws Exception {
        Toast.makeText(appContext, "图片加载失败", Toast.LENGTH_SHORT).show();
        binding.pageStateView.stopLoadView();
    }

    private void setListener() {
        binding.sharePosterTitle.setTitles("二维码").setRightText(R.string.edu_poster_save).setRightTextColor(R.color.red_D94C3D);
        requestStudioData();
    }

    @SuppressLint("CheckResult")
    public void requestStudioData() {
        // Binding to DESTROY ends the subscription when the activity is destroyed. The request
        // runs on io and its callbacks run on the main thread.
        RetrofitAPIManager.getInstance().defaultBaseUrl(getApplicationContext())
                .studioInfo(RequestBodyUtil.toAddDefaultRequest(getApplicationContext(), null))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onStudioInfoLoaded, this::onStudioInfoError);
    }

    private void onStudioInfoLoaded(StudioInfoResult value) throws Throwable {
        StudioInfoBean bean = value.datas;
        ImageViewUtils.getInstance(appContext).loadImage(bean.headImage, binding.personHeadImg, R.drawable.poster_head_default);
        // Each text view is overwritten only when its value is non-empty. Intro and phone also
        // toggle visibility, while the institution and practice number keep their layout defaults
        // when empty.
        if (!TextUtils.isEmpty(bean.cardName)) {
            binding.personName.setText(bean.cardName);
        }
        if (!TextUtils.isEmpty(bean.position2)) {
            binding.personalIntro.setText(bean.position2);
            binding.personalIntro.setVisibility(View.VISIBLE);
        } else {
            binding.personalIntro.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.cardPhone)) {
            binding.tvPosterPhone.setText("联系电话：" + bean.cardPhone);
            binding.tvPosterPhone.setVisibility(View.VISIBLE);
        } else {
            binding.tvPosterPhone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.companyFullName)) {
            binding.tvPosterWeiChat.setText("所属机构：" + bean.companyFullName);
        }
        if (!TextUtils.isEmpty(bean.occupNo)) {
            binding.tvPosterPractice.setText("执业证号：" + bean.occupNo);
        }
        Bitmap logo = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.icon_kuai);
        // The composite result replaces the intent's QR bitmap, and it is shown only if it is
        // non-null.
        qrBitmap = QRCodeUtil.addLogo(qrBitmap, logo);
        if (qrBitmap != null) {
            binding.ivPosterCode.setImageBitmap(qrBitmap);
        }
        // Save is enabled only after the card has been filled, so the saved image includes the
        // studio details.
        showPoster();
        // This hides the loading view even if the poster image flow is still running.
        binding.pageStateView.stopLoadView();
    }

    private void onStudioInfoError(Throwable e) throws Throwable {
        // On failure showPoster never runs, so the save button stays unwired.
        binding.pageStateView.startErrorView();
        String msg = e.getMessage();
        ToastUtil.showToastShort(getApplicationContext(), TextUtils.isEmpty(msg) ? "获取工作室信息失败" : msg);
    }

    public void showPoster() {
        // The result can arrive after the activity is gone, so no listener is attached then.
        if (isDestroyed()) {
            return;
        }
        binding.sharePosterTitle.setTvRightClickListener(this::savePoster);
    }

    /** 保存海报图片到相册 */
    @SensorsDataInstrumented
    private void savePoster(View view) {
        // This screen asks for SAVE_IMAGE_TO_ALBUM and renders cvPosterLayout at save time, so
        // later view changes are captured. Any save failure is printed and shown as a toast.
        permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.SAVE_IMAGE_TO_ALBUM}, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                try {
                    PartitionStoragePublicUtil.saveBitmap(appContext, BitmapUtil.createViewBitmap(binding.cvPosterLayout), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToastShort(getApplicationContext(), "保存失败");
                }
            }

            @Override
            public void onFail() {

            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
