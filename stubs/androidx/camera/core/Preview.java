/*
 * Stand-in for androidx.camera.core.Preview of the early CameraX 1.0.0-alpha API, which Maven Central
 * no longer serves in a version with that API. This stand-in has no camera pipeline: a bound preview
 * never produces an output, so its listener is not called.
 */
package androidx.camera.core;

import android.graphics.SurfaceTexture;

public class Preview extends UseCase {
    private final PreviewConfig config;
    private OnPreviewOutputUpdateListener listener;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    PreviewConfig getConfig() {
        return config;
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public interface PreviewOutput {
        SurfaceTexture getSurfaceTexture();
    }
}
