/*
 * Shows a poster image whose URL arrives in the "bigImageUrl" intent extra and lets the user save
 * it to the album on a long press. findViewById fetches the bitmap through Glide on an RxJava io
 * thread and passes it to showBitmap on the main thread. showBitmap both displays the bitmap and
 * stores it in the MemorySaveManager singleton. The long-press handler in setListener saves that
 * stored bitmap once the album permission is granted, and onBackPressed releases it, so the shared
 * field holds a value only between a successful load and leaving the screen.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityLiveGuidePosterShowBinding;
import com.bumptech.glide.Glide;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class LiveGuidePosterShowActivity extends ScreenClipBaseActivity {

    public ActivityLiveGuidePosterShowBinding binding;
    public String imageUrl;
    private Disposable loadDisposable;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveGuidePosterShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // imageUrl is null when the extra is absent; it is read here so findViewById can pass it
        // to the background load.
        imageUrl = getIntent().getStringExtra("bigImageUrl");
        findViewById();
        setListener();
    }

    public void findViewById() {
        // just() captures imageUrl at call time, so this must run after onCreate has read the
        // extra. subscribeOn moves the blocking loadBitmap call off the main thread, and observeOn
        // brings the result back before any view is touched.
        loadDisposable = Observable.just(imageUrl)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        return loadBitmap(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        showBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoadError(throwable);
                    }
                });
    }

    /**
     * Blocks the calling thread on Glide's submit() future until the full-size bitmap is decoded,
     * so it must not run on the main thread. Execution and interrupt failures are swallowed and
     * return null; RxJava 2's map rejects a null result with a NullPointerException, so that case
     * also ends in showLoadError.
     */
    public final Bitmap loadBitmap(String s) throws Exception {
        Future<Bitmap> future = Glide.with(appContext)
                .asBitmap()
                .load(s)
                .submit();
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            return null;
        }
    }

    public final void showBitmap(Bitmap bitmap) throws Exception {
        // Stored in the shared singleton so the long-press save reads the same bitmap that is
        // displayed; onBackPressed clears it.
        MemorySaveManager.getInstance().bitmap = bitmap;
        binding.ivVisiblePoster.setImageBitmap(bitmap);
    }

    public final void showLoadError(Throwable throwable) throws Exception {
        Toast.makeText(appContext, "图片加载失败", Toast.LENGTH_SHORT).show();
    }

    private void setListener() {
        binding.ivShareClose.setOnClickListener(this::onCloseClicked);
        binding.ivVisiblePoster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The save runs only from onSuccess, once the album-write permission is granted; a
                // denial does nothing.
                BasePermissionsEnum[] bpes = {BasePermissionsEnum.SAVE_IMAGE_TO_ALBUM};
                permissionUtils.requestEachCombined(bpes, new BasePermissionResultI() {
                    @Override
                    public void onSuccess() {
                        try {
                            // Passes whatever bitmap the singleton holds, which is null if no load
                            // has succeeded yet; any exception from saving is only logged.
                            PartitionStoragePublicUtil.saveBitmap(getApplicationContext(), MemorySaveManager.getInstance().bitmap, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
                // Returning false leaves the long press unconsumed, so other handling of the event
                // on this view can still run.
                return false;
            }
        });
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        // Closing goes through onBackPressed so the exit animation and the bitmap release happen
        // the same way as with the system back key.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // transitionBottom runs after super.onBackPressed has started finishing the activity. The
        // shared bitmap is then dropped so it is not held after the screen closes.
        transitionBottom();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        MemorySaveManager.getInstance().releaseBitmap();
    }
}
