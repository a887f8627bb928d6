/*
 * Runs a welcome screen that shows two front-camera previews beside a swipeable set of pictures
 * fetched from the server. initData reads "pageSourceId" from the intent extras, starts both
 * camera previews once their views are attached, and then calls getData. getData posts that id to
 * "/mr/picture/group/get" and hands the returned picture URLs to a ViewPager2 adapter. Tapping the
 * background shows or hides the bottom control bar with 500 ms animations, and the bar hides
 * itself 3 s after being shown. Back and hang-up both open a confirmation dialog before the
 * activity finishes.
 */
package com.velrovio.screen.ui.activities;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.CameraX;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.velrovio.screen.R;
import com.velrovio.screen.base.AIBaseActivity;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.bean.MaterialGroupListBean;
import com.velrovio.screen.bean.MaterialListBean;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetResultListener;
import com.velrovio.screen.ui.adapter.AIReceptionAdapter;
import com.velrovio.screen.utils.AnimationUtils;
import com.velrovio.screen.utils.ListUtil;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 迎宾播放界面
 */
public class AIReceptionRoomActivity extends AIBaseActivity {
    public final int LEFT_SCALE = 1;
    public final int RIGHT_SCALE = -1;
    private LinearLayout bottomCtrl;
    /**
     * True while the control bar counts as hidden; onViewClick reads it to decide whether to
     * schedule the 3 s auto-hide, and runnable sets it back to true.
     */
    private boolean isHiddenCtrl = true;
    /**
     * Picture URLs in the order the server returns them; getData appends to this list and never
     * clears it first.
     */
    private List<String> listData;
    private ViewPager2 viewPager2;
    /**
     * Stays null if the intent or its extras are missing, and is then still sent as "id".
     */
    private String sourceId;

    @Override
    public int getLayoutResId() {
        return R.layout.ai_reception_room_layout;
    }

    @Override
    public void initData(JumpParameter mJumpParam) {
        Intent intent = getIntent();
        if (intent != null) {
            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                sourceId = bundle.getString("pageSourceId");
            }
        }
        // These two ids are the ones onViewClick handles.
        findLayoutId(R.id.parentContent, true);
        findLayoutId(R.id.hangUp, true);
        bottomCtrl = findLayoutId(R.id.bottomCtrl);
        listData = new ArrayList<>(1);
        AppCompatImageView imageBg = findLayoutId(R.id.imageBg);
        Glide.with(me).load(R.mipmap.ai_reception_room_bgp).into(imageBg);
        TextureView textureView1 = findViewById(R.id.view_finder_1);
        TextureView textureView2 = findViewById(R.id.view_finder_2);
        viewPager2 = findLayoutId(R.id.viewPager);
        // The listener reapplies the size and rotation on every layout pass, so they survive
        // relayouts. post delays startCamera until the view is attached, which updateTransform
        // needs because it reads getDisplay().
        textureView1.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateTransform(textureView1, LEFT_SCALE));
        textureView1.post(() -> startCamera(textureView1, LEFT_SCALE));
        textureView2.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateTransform(textureView2, RIGHT_SCALE));
        textureView2.post(() -> startCamera(textureView2, RIGHT_SCALE));
        // The dialog is opened before the request is sent, so it shows while the pictures load.
        showTimerDialog(getString(R.string.reception_ts_title_str), getString(R.string.reception_ts_message_str));
        getData();
    }

    /**
     * The adapter is only set when the response holds a non-empty material list. A null response,
     * onNoData and onFail all leave the pager without an adapter.
     */
    private void getData() {
        ArrayMap<String, Object> mMap = new ArrayMap<>(1);
        mMap.put("id", sourceId);
        AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/picture/group/get"), mMap, new NetResultListener<MaterialGroupListBean>() {
            @Override
            public void onSuccess(MaterialGroupListBean group) {
                if (group != null) {
                    if (ListUtil.isNotEmpty(group.getMaterialList())) {
                        for (int i = 0; i < group.getMaterialList().size(); i++) {
                            MaterialListBean mMaterialListBean = group.getMaterialList().get(i);
                            // Only picUrl is kept from each material, one page per entry.
                            listData.add(mMaterialListBean.picUrl);
                        }
                        AIReceptionAdapter mAdapter = new AIReceptionAdapter(listData, me);
                        viewPager2.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onFail(String errorMsg, boolean isException) {

            }
        }, MaterialGroupListBean.class);
    }

    /**
     * Each call builds its own front-lens Preview, asking for a 148 by 202 dp portrait frame
     * converted to pixels. It binds that Preview to this activity's lifecycle, so the camera
     * starts and stops with the activity.
     */
    private void startCamera(TextureView viewFinder, int scale) {
        PreviewConfig config = new PreviewConfig.Builder()
                .setLensFacing(CameraX.LensFacing.FRONT)
                .setTargetAspectRatio(new Rational(ScreenUtils.dip2px(me, 148), ScreenUtils.dip2px(me, 202)))
                .setTargetResolution(new Size(ScreenUtils.dip2px(me, 148), ScreenUtils.dip2px(me, 202)))
                .build();
        Preview preview = new Preview(config);
        preview.setOnPreviewOutputUpdateListener(output -> {
            // Removing the TextureView and adding it back at index 0 makes it re-attach its
            // surface, so it can take the new SurfaceTexture. Index 0 also draws it beneath its
            // later siblings.
            ViewGroup viewPager = ((ViewGroup) viewFinder.getParent());
            viewPager.removeView(viewFinder);
            viewPager.addView(viewFinder, 0);
            viewFinder.setSurfaceTexture(output.getSurfaceTexture());
            // Reapplies size and rotation now that a new camera output is attached.
            updateTransform(viewFinder, scale);
        });
        CameraX.bindToLifecycle(this, preview);
    }

    private void updateTextureMatrix(TextureView viewFinder) {
        int w = viewFinder.getMeasuredWidth();
        int h = viewFinder.getMeasuredHeight();
        float ratioPreview = (float) w / (float) h;
        float scaleX = 1f;
        float scaleY = 1f;
        if (ratioPreview > ratioPreview) {
            scaleX = h / (float) h;
        } else {
            scaleY = w / (float) w;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        viewFinder.setTransform(matrix);
        viewFinder.setTranslationX((w - scaleX * w) / 2);
        viewFinder.setTranslationY((h - scaleY * h) / 2);
    }

    /**
     * Forces a 202 by 202 dp square, then counter-rotates the view by the display rotation. For
     * example, ROTATION_90 gives setRotation(-90) and ROTATION_0 gives 0. An unknown rotation
     * value returns after the size is set, with no rotation applied.
     */
    private void updateTransform(TextureView viewFinder, int scale) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ScreenUtils.dip2px(me, 202);
        layoutParams.height = ScreenUtils.dip2px(me, 202);
        viewFinder.setLayoutParams(layoutParams);
        Matrix mx = new Matrix();
        float w = viewFinder.getMeasuredWidth();
        float h = viewFinder.getMeasuredHeight();
        int rotationDgr;
        int rotation = viewFinder.getDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                rotationDgr = 0;
                break;
            case Surface.ROTATION_90:
                rotationDgr = 90;
                break;
            case Surface.ROTATION_180:
                rotationDgr = 180;
                break;
            case Surface.ROTATION_270:
                rotationDgr = 270;
                break;
            default:
                return;
        }
        viewFinder.setRotation(-rotationDgr);
        // Zero margins are set, and the params applied again once the rotation is known.
        layoutParams.setMargins(0, 0, 0, 0);
        viewFinder.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only the dialog's first callback calls finish,
        // and the second callback does nothing.
        showTsDialog(getString(R.string.quit_recption_room_str), (view, isOk) -> finish(), view -> {

        });
    }

    @Override
    public void onMyGroupDismissed(String event, String groupId) {

    }

    @Override
    public void onViewClick(View mView) {
        // Taps on the background toggle the bar based on its current visibility, while hangUp goes
        // through the same exit confirmation as back.
        if (mView.getId() == R.id.parentContent) {
            if (bottomCtrl.getVisibility() == View.GONE) {
                if (isHiddenCtrl) {
                    // The auto-hide is posted only while isHiddenCtrl is still true, which stops
                    // repeated taps from queueing another hide while the bar is shown. For
                    // example, a tap at 0 ms shows the bar, and runnable hides it at 3000 ms.
                    bottomCtrl.postDelayed(runnable, 3000);
                }
                isHiddenCtrl = false;
                AnimationUtils.showAndHiddenAnimation(null, bottomCtrl, AnimationUtils.AnimationState.STATE_SHOW, 500, false);
            } else {
                bottomCtrl.removeCallbacks(runnable);
                isHiddenCtrl = true;
                AnimationUtils.showAndHiddenAnimation(null, bottomCtrl, AnimationUtils.AnimationState.STATE_HIDDEN, 500, false);
            }
        } else if (mView.getId() == R.id.hangUp) {
            showTsDialog(getString(R.string.quit_recption_room_str), (view, isOk) -> finish(), view -> {

            });
        }
    }

    /**
     * Runs 3000 ms after the bar is shown; it marks the bar hidden and plays the same 500 ms hide
     * animation used for a manual hide.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isHiddenCtrl = true;
            AnimationUtils.showAndHiddenAnimation(null, bottomCtrl, AnimationUtils.AnimationState.STATE_HIDDEN, 500, false);
        }
    };

    @Override
    public void setEvents() {

    }

}
