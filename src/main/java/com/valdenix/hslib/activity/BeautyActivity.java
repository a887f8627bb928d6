/*
 * The beauty camera screen that HSBeautyFacade opens: a BaseBarGLActivity (camera, teleprompter,
 * recording, album) fed by the "image_source_config_key" / "effect_config_key" / "tipsText"
 * extras, with an effect board over the preview. The board's buttons open the beauty, filter,
 * sticker and music panels in the board container (showBoardFragment), the crop button crops the
 * picture in use, and the record button records. The panels list the installed effect resources;
 * what they choose goes to the effects renderer, and the song chosen in the music panel plays in the
 * recording from its start. A touch on the preview closes the open panel,
 * the "more" pill opens the beauty panel and the reset buttons undo the chosen effects.
 */
package com.valdenix.hslib.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorratro.labcv.effectsdk.RenderManager;
import com.google.gson.Gson;
import com.valdenix.hslib.R;
import com.valdenix.hslib.config.EffectConfig;
import com.valdenix.hslib.tools.common.config.ImageSourceConfig;
import com.valdenix.hslib.tools.common.base.BaseBarGLActivity;
import com.valdenix.hslib.tools.common.config.RecordingConfig;
import com.valdenix.hslib.tools.common.model.ProcessInput;
import com.valdenix.hslib.tools.common.model.ProcessOutput;
import com.valdenix.hslib.tools.common.utils.ToastUtils;
import com.valdenix.hslib.tools.resources.InstalledResourceLoader;
import com.volcengine.effectone.EffectOneSdk;
import com.volcengine.effectone.InnerEffectOneConfigList;
import com.volcengine.effectone.api.AsyncResourceConfig;
import com.volcengine.effectone.api.EORecordTakeVideoListener;
import com.volcengine.effectone.base.ComposerNode;
import com.volcengine.effectone.beauty.BeautyPanel;
import com.volcengine.effectone.beauty.BeautyUIConfig;
import com.volcengine.effectone.beauty.BeautyViewModel;
import com.volcengine.effectone.contract.IActivityContractFactory;
import com.volcengine.effectone.filter.EOFilterItem;
import com.volcengine.effectone.filter.FilterPanel;
import com.volcengine.effectone.filter.FilterUIConfig;
import com.volcengine.effectone.filter.FilterViewModel;
import com.volcengine.effectone.music.base.EOBaseMusicPanel;
import com.volcengine.effectone.music.base.EOBaseMusicUIConfig;
import com.volcengine.effectone.music.base.EOBaseMusicViewModel;
import com.volcengine.effectone.music.player.EOBaseMusicPlayer;
import com.volcengine.effectone.sticker.EOBaseStickerPanel;
import com.volcengine.effectone.sticker.EOBaseStickerViewModel;
import com.volcengine.effectone.sticker.data.EOBaseStickerUIConfig;
import com.volcengine.effectone.ui.BaseBottomSheetDialogFragment;
import com.volcengine.effectone.widget.EORecordButton;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BeautyActivity extends BaseBarGLActivity {
    /** The renderer's intensity type of the filter. */
    private static final int FILTER_INTENSITY_TYPE = 12;

    protected EffectConfig effectConfig;
    protected final RenderManager renderManager = new RenderManager();
    /** The panel open in the board container, or null. */
    protected BaseBottomSheetDialogFragment boardFragment;
    protected EORecordButton recordButton;
    protected ActivityResultLauncher<kotlin.Pair<Uri, Uri>> cropLauncher;
    protected File cropOutput;
    /** The file of the song chosen in the music panel, or null. */
    protected String musicPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(EffectConfig.KEY);
        effectConfig = json == null ? new EffectConfig() : new Gson().fromJson(json, EffectConfig.class);
        configurePanels();
        LayoutInflater.from(this).inflate(R.layout.layout_beauty_board, mContainer, true);
        findViewById(R.id.tv_board_beauty).setOnClickListener(v -> showBoard(new BeautyPanel()));
        findViewById(R.id.tv_board_filter).setOnClickListener(v -> showBoard(new FilterPanel()));
        findViewById(R.id.tv_board_sticker).setOnClickListener(v -> showBoard(new EOBaseStickerPanel()));
        findViewById(R.id.tv_board_music).setOnClickListener(v -> showBoard(new EOBaseMusicPanel()));
        findViewById(R.id.tv_board_crop).setOnClickListener(v -> startCrop());
        recordButton = findViewById(R.id.eo_record_button);
        recordButton.setTotalDuration(RecordingConfig.getMaxDurationMs());
        recordButton.setOnTakeVideoListener(new EORecordTakeVideoListener() {
            @Override
            public boolean startRecord() {
                BeautyActivity.this.startRecord();
                return isRecording();
            }

            @Override
            public void stopRecord() {
                BeautyActivity.this.stopRecord();
            }
        });
        cropLauncher = registerForActivityResult(
                EffectOneSdk.INSTANCE.getActivityContractFactory().createCropImageContract(), this::onCropped);
        observePanels();
    }

    /** Every panel lists the installed effect resources. */
    private void configurePanels() {
        AsyncResourceConfig[] configs = {new BeautyUIConfig(), new FilterUIConfig(), new EOBaseStickerUIConfig(), new EOBaseMusicUIConfig()};
        for (AsyncResourceConfig config : configs) {
            config.setResourceLoader(new InstalledResourceLoader(this));
            InnerEffectOneConfigList.INSTANCE.getConfigMap().put(config.getClass(), config);
        }
    }

    /** The panels' choices go to the renderer. */
    private void observePanels() {
        BeautyViewModel beauty = BeautyViewModel.Companion.get(this);
        beauty.getBeautyChanged().observe(this, changed -> applyBeauty(beauty.buildComposerList()));
        beauty.getBeautyIntensityChanged().observe(this, node ->
                renderManager.updateComposerNodes(node.getNode(), node.getKey(), node.getValue()));
        FilterViewModel filter = FilterViewModel.Companion.get(this);
        filter.getFilterSelected().observe(this, item -> {
            renderManager.setFilter(item.path());
            renderManager.updateIntensity(FILTER_INTENSITY_TYPE, item.getIntensity());
        });
        filter.getFilterIntensity().observe(this, intensity ->
                renderManager.updateIntensity(FILTER_INTENSITY_TYPE, intensity.getIntensity()));
        EOBaseStickerViewModel.Companion.get(this).getSelectedItem().observe(this, item ->
                renderManager.setSticker(item.path()));
        // a tap on the chosen song again unchooses it
        EOBaseMusicViewModel.Companion.get(this).getMusicRecorderSelectEvent().observe(this, song ->
                musicPath = song != null && song.isSelect() ? song.getAbsPath() : null);
    }

    /** A recording with a chosen song plays it from its start (the panel's preview stops). */
    @Override
    public void startRecord() {
        super.startRecord();
        if (isRecording() && musicPath != null && mVideoEncodeHelper != null) {
            EOBaseMusicPlayer.INSTANCE.pause();
            mVideoEncodeHelper.playMusic(musicPath);
        }
    }

    /** However the take stops (this button, the centre ring, the time limit), the button is idle for the next take. */
    @Override
    public void stopRecord() {
        super.stopRecord();
        // its stop step and its idle step (the stop animation's own step then changes nothing)
        recordButton.updateStopRecordingState();
        recordButton.updateStopRecordingState();
    }

    private void applyBeauty(List<ComposerNode> nodes) {
        Set<String> paths = new LinkedHashSet<>();
        for (ComposerNode node : nodes) paths.add(node.getNode());
        renderManager.setComposerNodes(paths.toArray(new String[0]));
        for (ComposerNode node : nodes) renderManager.updateComposerNodes(node.getNode(), node.getKey(), node.getValue());
    }

    /** Opens a panel in the board container in place of the one open. */
    public void showBoard(BaseBottomSheetDialogFragment panel) {
        if (boardFragment != null) {
            hideBoardAndUnderlingFragment(boardFragment, true);
            getSupportFragmentManager().beginTransaction().remove(boardFragment).commitNow();
        }
        boardFragment = panel;
        showBoardFragment(panel, R.id.fl_board_container, panel.getFragmentTag(), true);
        findViewById(R.id.ll_effect_buttons).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.img_open || id == R.id.ll_pill_open) {
            showBoardFragment();
        } else if (id == R.id.img_default_activity_reset || id == R.id.ll_pill_reset) {
            resetEffects();
        }
    }

    /** Undoes the chosen beauty, filter and sticker. */
    public void resetEffects() {
        BeautyViewModel.Companion.get(this).resetBeauty();
        FilterViewModel.Companion.get(this).selectFilter(new EOFilterItem(null, new kotlin.Pair<>(0, 100), 0f));
        renderManager.setSticker("");
    }

    /** Crops the picture in use; the cropped picture then takes its place. */
    public void startCrop() {
        String media = mImageSourceConfig == null ? null : mImageSourceConfig.getMedia();
        if (mImageSourceConfig == null || mImageSourceConfig.getType() != ImageSourceConfig.ImageSourceType.TYPE_IMAGE
                || media == null || !new File(media).isFile()) {
            ToastUtils.show("请先从相册选择一张图片");
            return;
        }
        cropOutput = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        cropLauncher.launch(new kotlin.Pair<>(Uri.fromFile(new File(media)), Uri.fromFile(cropOutput)));
    }

    private void onCropped(Intent result) {
        Uri uri = result.getParcelableExtra(IActivityContractFactory.CROP_IMAGE_EXTRA_RESULT);
        if (uri != null && uri.getPath() != null && new File(uri.getPath()).isFile()) {
            processSelectedMedia(uri.getPath());
        }
    }

    @Override
    public ProcessOutput processImpl(ProcessInput input) {
        output.texture = input.getTexture();
        output.width = input.getWidth();
        output.height = input.getHeight();
        return output;
    }

    /** Opens the beauty panel, the board's first. */
    @Override
    public boolean showBoardFragment() {
        showBoard(new BeautyPanel());
        return true;
    }

    /** Closes the open panel; a touch that closes one is consumed. */
    @Override
    public boolean closeBoardFragment() {
        if (boardFragment == null || boardFragment.isHidden()) {
            return false;
        }
        hideBoardFragment(boardFragment);
        findViewById(R.id.ll_effect_buttons).setVisibility(View.VISIBLE);
        return true;
    }
}
