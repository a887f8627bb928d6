/*
 * Stand-in for the closed effects SDK's licence helper (com.dorratro.labcv). An offline licence is
 * a file named Config.LICENSE_NAME in the app's files dir "license" folder; when none is there the
 * helper is in online mode, and the vendor's online licence service is absent from this build, so
 * no licence path can be had (an empty path is returned, which the renderer refuses).
 */
package com.dorratro.labcv.core.license;

import android.content.Context;

import com.dorratro.labcv.core.Config;
import com.dorratro.labcv.licenselibrary.EffectsSDKLicenseInterface;

import java.io.File;

public class EffectLicenseHelper implements EffectLicenseProvider {
    private static EffectLicenseHelper instance;

    private final Context context;
    private LICENSE_MODE_ENUM mode = LICENSE_MODE_ENUM.ONLINE_LICENSE;

    private EffectLicenseHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EffectLicenseHelper getInstance(Context context) {
        if (instance == null) instance = new EffectLicenseHelper(context);
        return instance;
    }

    /** Chooses offline mode when a licence file is installed, online mode otherwise. */
    public static void Online_or_offline_model(Context context) {
        EffectLicenseHelper helper = getInstance(context);
        helper.mode = helper.offlineLicense().isFile()
                ? LICENSE_MODE_ENUM.OFFLINE_LICENSE : LICENSE_MODE_ENUM.ONLINE_LICENSE;
    }

    public String getLicensePath(EffectsSDKLicenseInterface.LICENSE_FUNCTION_NAME function) {
        File file = offlineLicense();
        return mode == LICENSE_MODE_ENUM.OFFLINE_LICENSE && file.isFile() ? file.getAbsolutePath() : "";
    }

    public LICENSE_MODE_ENUM getLicenseMode() {
        return mode;
    }

    private File offlineLicense() {
        String name = Config.LICENSE_NAME == null ? "" : Config.LICENSE_NAME;
        return new File(new File(context.getFilesDir(), "license"), name);
    }
}
