/*
 * Shows a poster full screen with an optional grid overlay, and lets the user save it to the
 * album. When there is no "bigImageUrl" extra, the image is the bitmap already held by the
 * MemorySaveManager singleton. Otherwise the URL is loaded by Glide on an IO thread, and the
 * result is shown and stored back into that singleton. That singleton bitmap is the shared state:
 * a long-press save always writes whatever it holds, and onDestroy releases it. A tap on the
 * poster closes the screen.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.StaticInfoStorage;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEduShowPosterBinding;
import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.StatusBarUtil;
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

public class EduPosterShowActivity extends ScreenClipBaseActivity {

    public ActivityEduShowPosterBinding binding;

    /**
     * Read from the "bigImageUrl" intent extra; null selects the in-memory bitmap path in
     * initView.
     */
    public String bigImageUrl;
    private Disposable imageLoadDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图
        binding = ActivityEduShowPosterBinding.inflate(getLayoutInflater());
        StatusBarUtil.setTranslucentForImageView(this,null);
        setContentView(binding.getRoot());

        bigImageUrl =  getIntent().getStringExtra("bigImageUrl");

        initView();

        setListener();
    }

    @Override
    public void onDestroy() {
        if (imageLoadDisposable != null) {
            imageLoadDisposable.dispose();
        }
        // Runs after super.onDestroy and frees the singleton bitmap when the screen finishes,
        // whether it was placed there before this screen opened or set by showBitmap; a screen
        // recreated after a rotation reads it again.
        super.onDestroy();

        //释放掉内存中保存的bitmap
        if (isFinishing()) {
            MemorySaveManager.getInstance().releaseBitmap();
        }
    }

    public void setListener(){
        // A tap on the poster acts as back, going through onBackClick so the click is also
        // tracked.
        binding.ivVisiblePoster.setOnClickListener(v->onBackClick(v));

        // requestSaveImage returns true, so a long press consumes the event and no tap, and
        // therefore no back, follows it.
        binding.ivVisiblePoster.setOnLongClickListener(v->requestSaveImage(v));

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 隐藏网格线
     */
    @SensorsDataInstrumented
    private void hideGrid(View view){
        //保存网格线弹出状态
        PreferenceUtil.getInstance(appContext).saveBoolean(StaticInfoStorage.IS_SHOW_POSTER_GRID,false);

        //将网格线布局隐藏
        binding.llGrid.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    public void initView(){


        //是否需要显示网格线
        if(PreferenceUtil.getInstance(appContext).getBoolean(StaticInfoStorage.IS_SHOW_POSTER_GRID,true)){
            // The preference defaults to true, so the grid shows until the user taps it once;
            // hideGrid then stores false and the grid stays hidden on later visits.
            binding.llGrid.setVisibility(View.VISIBLE);
            binding.llGrid.setOnClickListener(this::hideGrid);
        }

        //加载传入的bitmap
        if(bigImageUrl == null){
            // Expects the bitmap to be in MemorySaveManager before this screen starts; a null
            // bitmap just leaves the ImageView empty.
            binding.ivVisiblePoster.setImageBitmap(MemorySaveManager.getInstance().bitmap);
        }else{
            //根据地址重新加载图片进行展示
            imageLoadDisposable = Observable.just(bigImageUrl)
                    .subscribeOn(Schedulers.io())
                    .map(this::loadBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showBitmap,this::showLoadError);
        }


    }

    /**
     * Blocks on Glide's Future, so it must run off the main thread, which
     * subscribeOn(Schedulers.io()) provides. On ExecutionException or InterruptedException it
     * returns null, and RxJava 3's map turns a null result into a NullPointerException that
     * reaches showLoadError instead of showBitmap.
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
     * Main-thread callback; putting the bitmap in the singleton is what lets the long-press save
     * this loaded image.
     */
    public final void showBitmap(Bitmap bitmap) throws Throwable {
        MemorySaveManager.getInstance().bitmap = bitmap;
        binding.ivVisiblePoster.setImageBitmap(bitmap);

    }

    public final void showLoadError(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext,"图片加载失败");
    }

    /**
     * 返回
     */
    @SensorsDataInstrumented
    public final void onBackClick(View view){
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 长按保存图片
     */
    public final boolean requestSaveImage(View view){

        //权限申请
        BasePermissionsEnum[] permissions = new BasePermissionsEnum[]{BasePermissionsEnum.SAVE_IMAGE_TO_ALBUM};
        // Only onSuccess acts; the bitmap written is the singleton's, not read back from the
        // ImageView.
        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {

                //验证通过，保存图片到相册
                try {
                    // Any exception from the save is caught and only printed, so the long press
                    // still returns true.
                    PartitionStoragePublicUtil.saveBitmap(appContext,MemorySaveManager.getInstance().bitmap,null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail() {

            }
        });

        return true;
    }
}
