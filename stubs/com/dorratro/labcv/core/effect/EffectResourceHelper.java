/*
 * Stand-in for the closed effects SDK's resource helper of the effect module (com.dorratro.labcv):
 * roots the ResourceHelper paths at <external files>/assets/resource of the given context.
 */
package com.dorratro.labcv.core.effect;

import android.content.Context;

import com.dorratro.labcv.core.ResourceHelper;

import java.io.File;

public class EffectResourceHelper extends ResourceHelper {
    private final Context context;

    public EffectResourceHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected File getResourceRoot() {
        File assets = context.getExternalFilesDir("assets");
        if (assets == null) assets = new File(context.getFilesDir(), "assets");
        return new File(assets, "resource");
    }
}
