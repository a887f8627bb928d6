/*
 * The beauty camera screen that HSBeautyFacade opens: a BaseBarGLActivity (camera, teleprompter,
 * recording, album) fed by the "image_source_config_key" / "effect_config_key" / "tipsText"
 * extras. Beauty effects would come from the effects SDK's renderer, which is not in this build,
 * so frames pass through unprocessed.
 */
package com.valdenix.hslib.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.valdenix.hslib.config.EffectConfig;
import com.valdenix.hslib.tools.common.base.BaseBarGLActivity;
import com.valdenix.hslib.tools.common.model.ProcessInput;
import com.valdenix.hslib.tools.common.model.ProcessOutput;

public class BeautyActivity extends BaseBarGLActivity {
    protected EffectConfig effectConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(EffectConfig.KEY);
        effectConfig = json == null ? new EffectConfig() : new Gson().fromJson(json, EffectConfig.class);
    }

    @Override
    public ProcessOutput processImpl(ProcessInput input) {
        output.texture = input.getTexture();
        output.width = input.getWidth();
        output.height = input.getHeight();
        return output;
    }

    /** This screen has no effect board. */
    @Override
    public boolean showBoardFragment() {
        return false;
    }

    /** No board is open, so a touch on the preview is not consumed. */
    @Override
    public boolean closeBoardFragment() {
        return false;
    }
}
