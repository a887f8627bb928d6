/*
 * Shows a poster loaded from the "bigImageUrl" extra under a title bar whose right button saves it
 * to the album. Glide fetches the URL on an IO thread. On success the bitmap goes both into the
 * ImageView and into the MemorySaveManager singleton, and the save action reads it from there.
 * Leaving through back, by the system key or the title's back arrow, clears the singleton's
 * bitmap. Without a URL nothing is loaded here, so saving uses whatever the singleton already
 * holds.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityFeedPsoterShowBinding;
import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FeedPosterShowActivity extends ScreenClipBaseActivity {

    public ActivityFeedPsoterShowBinding binding;

    /**
     * Read from the "bigImageUrl" extra; when null, initView starts no load.
     */
    public String bigImageUrl;

    private Disposable loadDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图
        binding = ActivityFeedPsoterShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bigImageUrl =  getIntent().getStringExtra("bigImageUrl");

        initView();

        setListener();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // Drops the shared bitmap reference on the way out; the title's back arrow calls this
        // method too, so both exits clear it.
        MemorySaveManager.getInstance().bitmap = null;
    }

    @Override
    protected void onDestroy() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }


    public void initView(){

        //根据传入的地址加载图片
        if(bigImageUrl != null){
            // The load runs on an IO thread and its result is delivered on the main thread, where
            // the view may be touched.
            loadDisposable = Observable.just(bigImageUrl)
                    .subscribeOn(Schedulers.io())
                    .map(this::loadBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showBitmap,this::showLoadError);
        }

    }

    public void setListener(){


        binding.titleFeedPoster
                .setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black)
                .setTitleLeftClick(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Routed through onBackPressed so the singleton bitmap is cleared just as
                        // with the system back key.
                        onBackPressed();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setTextTitle(getString(R.string.poster_string))
                .setTitleRightText(ContextCompat.getColor(appContext,R.color.red_ff3333),getString(R.string.save_bt))
                .setTitleRightTextSize(12)
                .setTitleRightClick(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {

                        //权限申请
                        BasePermissionsEnum[] permissions = new BasePermissionsEnum[]{BasePermissionsEnum.SAVE_IMAGE_TO_ALBUM};
                        // Saving waits for the combined permission result; only onSuccess acts.
                        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
                            @Override
                            public void onSuccess() {

                                //验证通过，保存图片到相册
                                try {
                                    // Writes the singleton bitmap that showBitmap stored; any
                                    // exception is caught and only printed.
                                    PartitionStoragePublicUtil.saveBitmap(appContext,MemorySaveManager.getInstance().bitmap,null);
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

    }




    /**
     * Blocks on Glide's Future, so it must stay off the main thread, as the IO scheduler in
     * initView ensures. On ExecutionException or InterruptedException it returns null, which
     * RxJava 3's map rejects with a NullPointerException, so the error path runs.
     */
    public final Bitmap loadBitmap(String url) throws Throwable {
        Bitmap bitmap = null;
        Future<Bitmap> bitmapTarget = Glide.with(appContext).asBitmap().load(url).submit();
        try {
            bitmap = bitmapTarget.get();
        } catch (ExecutionException | InterruptedException e) {
        }
        return bitmap;
    }

    /**
     * Main-thread callback; publishing the bitmap to the singleton makes it available to the save
     * button.
     */
    public final void showBitmap(Bitmap bitmap) throws Throwable {
        MemorySaveManager.getInstance().bitmap = bitmap;
        binding.ivVisiblePoster.setImageBitmap(bitmap);

    }

    /**
     * Also reached when loadBitmap returns null, since RxJava 3 treats a null value from map as an
     * error.
     */
    public final void showLoadError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext,"图片加载失败");
    }
}
