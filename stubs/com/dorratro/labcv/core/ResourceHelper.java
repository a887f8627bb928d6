/*
 * Stand-in for the closed effects SDK's resource-path helper (com.dorratro.labcv): where the
 * installed effect resources live. All paths sit under the "resource" folder of the app's external
 * "assets" files dir, the folder HSBeautyFacade checks and DownloadResourceZipTask installs into.
 */
package com.dorratro.labcv.core;

import java.io.File;

public abstract class ResourceHelper {

    protected abstract File getResourceRoot();

    public String getResourcePath() {
        return getResourceRoot().getAbsolutePath();
    }

    public String getModelPath() {
        return new File(getResourceRoot(), "ModelResource.bundle").getAbsolutePath();
    }

    public String getMaterialPath() {
        return new File(getResourceRoot(), "material").getAbsolutePath();
    }

    public String getStickerPath() {
        return new File(getMaterialPath(), "stickers").getAbsolutePath();
    }

    public String getComposePath() {
        return new File(getMaterialPath(), "ComposeMakeup").getAbsolutePath();
    }

    public String getFilterPath() {
        return new File(getMaterialPath(), "filter").getAbsolutePath();
    }
}
