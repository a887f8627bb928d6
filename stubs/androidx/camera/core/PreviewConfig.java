/*
 * Stand-in for androidx.camera.core.PreviewConfig of the early CameraX 1.0.0-alpha API, which Maven
 * Central no longer serves in a version with that API: the lens and frame size a Preview asks for.
 */
package androidx.camera.core;

import android.util.Rational;
import android.util.Size;

public final class PreviewConfig {
    final CameraX.LensFacing lensFacing;
    final Rational targetAspectRatio;
    final Size targetResolution;

    PreviewConfig(Builder builder) {
        this.lensFacing = builder.lensFacing;
        this.targetAspectRatio = builder.targetAspectRatio;
        this.targetResolution = builder.targetResolution;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private Rational targetAspectRatio;
        private Size targetResolution;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setTargetAspectRatio(Rational aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(this);
        }
    }
}
