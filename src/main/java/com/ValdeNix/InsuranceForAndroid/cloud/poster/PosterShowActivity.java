/*
 * Shows a poster image full screen and offers a row of targets that either save the image to the
 * gallery or share it. The image comes from the "bigImageUrl" extra, loaded with Glide on a
 * background thread, or, when no URL is given, from the bitmap already held in MemorySaveManager.
 * That shared bitmap is the single source for display, saving and sharing, and it is released in
 * onDestroy. The share row is built from three index-aligned arrays, with position 0 meaning
 * "save" and the others mapping to a share platform.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterShowShareAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPsoterShowBinding;
import com.ValdeNix.InsuranceForAndroid.view.poster.PosterShowItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.share.beans.ShareBean;
import com.valdenix.share.beans.ShareMediaBean;
import com.valdenix.share.beans.UMSHARE_MEDIA;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PosterShowActivity extends ScreenClipBaseActivity {
    public ActivityPsoterShowBinding posterShowBinding;
    public String imageUrl;
    public List<ShareBean> shareBeanList;
    public PosterShowShareAdapter shareAdapter;
    public boolean showPraise;
    private Disposable imageLoadDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        posterShowBinding = ActivityPsoterShowBinding.inflate(getLayoutInflater());
        // The status bar is made translucent before the layout is set; transStatusView is then
        // sized to the status bar height so content starts below it.
        StatusBarUtil.setTranslucentForImageView(this,null);
        setContentView(posterShowBinding.getRoot());
        findViewById(R.id.transStatusView).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(appContext);
        findViewById(R.id.transStatusView).setBackgroundColor(ContextCompat.getColor(appContext, R.color.tran_0));
        // A null URL selects the in-memory bitmap path in initView; showPraise only toggles the
        // caption.
        imageUrl = getIntent().getStringExtra("bigImageUrl");
        showPraise = getIntent().getBooleanExtra("isShowPraise", false);
        initView();
        setListener();
    }

    /**
     * submit().get() blocks until Glide finishes, so this must run off the main thread; initView
     * calls it on the io scheduler.
     */
    private Bitmap loadBitmap(String url) throws Throwable {
        Future<Bitmap> submit = Glide.with(appContext)
                .asBitmap()
                .load(url)
                .submit();
        try {
            // A failed or interrupted load returns null; in RxJava 3 a null from map becomes a
            // NullPointerException, which reaches onImageLoadError.
            return submit.get();
        } catch (ExecutionException e) {
        } catch (InterruptedException e) {
        }
        return null;
    }

    private void showBitmap(Bitmap bitmap) throws Throwable {
        // Storing the loaded image in MemorySaveManager is what lets the save and share actions
        // use it later.
        MemorySaveManager.getInstance().bitmap = bitmap;
        posterShowBinding.ivVisiblePoster.setImageBitmap(bitmap);
    }

    private void onImageLoadError(Throwable t) throws Throwable {
        ToastUtil.showToastShort(appContext, "图片加载失败");
    }

    private void initShareList() {
        if(shareBeanList == null) {
            // picList, nameList and umsHare_medias must stay the same length and order, since the
            // loop reads index i from all three; entry 0 has no media because it is the save
            // action.
            int[] picList = {R.drawable.poster_share_save, R.drawable.poster_share_wechat, R.drawable.poster_share_wecircle,
                    R.drawable.poster_share_qq, R.drawable.poster_share_qzone, R.drawable.poster_share_dingding};
            String[] nameList = {"保存图片","微信","朋友圈","QQ","QQ空间","钉钉"};
            UMSHARE_MEDIA[] umsHare_medias = {null, UMSHARE_MEDIA.WEIXIN_, UMSHARE_MEDIA.WEIXIN_CIRCLE_, UMSHARE_MEDIA.QQ_,
                    UMSHARE_MEDIA.QZONE_,UMSHARE_MEDIA.DINGTALK_};
            shareBeanList = new ArrayList<>();
            for(int i = 0; i < 6; i ++) {
                ShareBean shareBean = new ShareBean(umsHare_medias[i], nameList[i], picList[i]);
                shareBeanList.add(shareBean);
            }
        }
    }

    public void initView() {
        initShareList();
        posterShowBinding.tvCaption.setVisibility(showPraise ? View.VISIBLE : View.GONE);
        posterShowBinding.rvShare.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        posterShowBinding.rvShare.addItemDecoration(new PosterShowItemDecoration(ScreenUtils.dip2px(appContext,15)));
        shareAdapter = new PosterShowShareAdapter(shareBeanList);
        posterShowBinding.rvShare.setAdapter(shareAdapter);
        // Without a URL the screen shows whatever bitmap MemorySaveManager already holds, which
        // may be null.
        if(imageUrl == null) {
            posterShowBinding.ivVisiblePoster.setImageBitmap(MemorySaveManager.getInstance().bitmap);
        } else {
            // Loads on io, then displays on the main thread; a failure only shows a toast and
            // leaves the image empty.
            imageLoadDisposable = Observable.just(imageUrl)
                    .subscribeOn(Schedulers.io())
                    .map(this::loadBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showBitmap, this::onImageLoadError);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (imageLoadDisposable != null) {
            imageLoadDisposable.dispose();
        }
        super.onDestroy();
        // Releases the shared bitmap when the screen finishes, so the save and share actions
        // only work while this screen is alive; a screen recreated after a rotation reads it again.
        if (isFinishing()) {
            MemorySaveManager.getInstance().releaseBitmap();
        }
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener() {
        posterShowBinding.ivShareClose.setOnClickListener(v -> onCloseClick(v));
        shareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position 0 matches the null-media "save" entry built in initShareList; every
                // other position shares through its platform.
                if(position == 0) {
                    // The gallery save runs only once the permission is granted; a denial does
                    // nothing.
                    permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.SAVE_IMAGE_TO_ALBUM}, new BasePermissionResultI() {
                        @Override
                        public void onSuccess() {
                            try {
                                // Saves the shared in-memory bitmap; any exception, including one
                                // from a bitmap that never loaded, is only printed.
                                PartitionStoragePublicUtil.saveBitmap(appContext, MemorySaveManager.getInstance().bitmap, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    // Shares the in-memory bitmap itself rather than the URL, using the media
                    // stored on the tapped ShareBean.
                    ShareMediaBean shareMediaBean = new ShareMediaBean();
                    shareMediaBean.shareImageBitmap = MemorySaveManager.getInstance().bitmap;
                    shareMediaBean.shareType = "2";
                    shareNoPage(shareMediaBean, shareBeanList.get(position).umshare_media);
                }
            }
        });
    }
}
