/*
 * Camera frames for the GL screens: opens the camera with the given facing (0 back, 1 front) into
 * an external OES texture through a SurfaceTexture, at the preview size closest to the preferred
 * one. changeCamera switches facing on the GL thread of the given view.
 */
package com.valdenix.hslib.tools.common.imgsrc.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.widget.ImageView;

import com.dorratro.labcv.core.util.LogUtils;
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;
import com.valdenix.hslib.tools.common.imgsrc.GlTextures;
import com.valdenix.hslib.tools.common.imgsrc.ImageSourceProvider;

import java.util.List;

/**
 * Serves the camera as the Integer-keyed image source: the key is the facing, 1 for front and
 * anything else for a non-front camera.
 */
@SuppressWarnings("deprecation")
public class CameraSourceImpl implements ImageSourceProvider<Integer> {
    private final Context context;
    private final GLSurfaceView surfaceView;
    /**
     * Set to identity in the constructor and overwritten by update for each latched frame;
     * getUVMatrix hands out this same array, so callers see later updates in place.
     */
    private final float[] uvMatrix = new float[16];

    private Camera camera;
    private SurfaceTexture surfaceTexture;
    private SurfaceTexture.OnFrameAvailableListener listener;
    /**
     * -1 means no texture yet; releaseCamera keeps it, so a camera switch reuses the same OES
     * texture id, and only close deletes it.
     */
    private int texture = -1;
    /**
     * Holds the requested facing (0 or 1), not the index passed to Camera.open, and is set even
     * when opening then fails.
     */
    private int cameraId;
    private int width, height, orientation;
    private boolean front;
    /**
     * Only the product of the two is used by closestSize, so 1280x720 and 720x1280 choose the same
     * preview size.
     */
    private int preferWidth = 1280, preferHeight = 720;
    /**
     * False from the start of releaseCamera until a preview has started again, so update never
     * touches a SurfaceTexture that is null or released; volatile so a change made on one thread
     * is seen by isReady on another.
     */
    private volatile boolean ready;

    public CameraSourceImpl(Context context, GLSurfaceView surfaceView) {
        this.context = context;
        this.surfaceView = surfaceView;
        android.opengl.Matrix.setIdentityM(uvMatrix, 0);
    }

    /**
     * Takes effect at the next openCamera (open or changeCamera); a running preview keeps its
     * size.
     */
    public void setPreferSize(int width, int height) {
        preferWidth = width;
        preferHeight = height;
    }

    public int getCameraID() {
        return cameraId;
    }

    /** Switches to the camera of the given facing; onChanged (may be null) runs on the GL thread after. */
    public void changeCamera(int cameraId, Runnable onChanged) {
        // Runs on the view's GL thread, where the OES texture is used, so the release, the reopen
        // and onChanged happen one after another among that thread's other events.
        surfaceView.queueEvent(() -> {
            // Only one Camera is held at a time, so the old one must be stopped and released
            // before the new one is opened.
            releaseCamera();
            openCamera(cameraId);
            if (onChanged != null) onChanged.run();
        });
    }

    @Override
    public void open(Integer facing, SurfaceTexture.OnFrameAvailableListener listener) {
        this.listener = listener;
        // A null facing opens the back camera.
        openCamera(facing == null ? 0 : facing);
    }

    private void openCamera(int facing) {
        cameraId = facing;
        try {
            int index = -1;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Takes the first camera whose front or non-front facing matches the request; facing 1
            // matches front cameras, and any other value matches the rest.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                boolean isFront = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                if (isFront == (facing == 1)) {
                    index = i;
                    break;
                }
            }
            // With no match, nothing is opened and ready stays false.
            if (index < 0) {
                LogUtils.e("no camera with facing " + facing);
                return;
            }
            Camera.getCameraInfo(index, info);
            camera = Camera.open(index);
            Camera.Parameters params = camera.getParameters();
            Camera.Size size = closestSize(params.getSupportedPreviewSizes());
            params.setPreviewSize(size.width, size.height);
            List<String> focusModes = params.getSupportedFocusModes();
            // Continuous video focus is set only when listed as supported; otherwise the camera's
            // default focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(params);
            // Creates the OES texture once; later opens, including switches, wrap the same id in a
            // new SurfaceTexture.
            if (texture <= 0) texture = GlTextures.createOes();
            surfaceTexture = new SurfaceTexture(texture);
            // The listener stored by open is reused by every later changeCamera.
            surfaceTexture.setOnFrameAvailableListener(listener);
            // The preview texture must be attached before startPreview so frames go into the OES
            // texture.
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
            // Size, orientation and facing are stored only after the preview has started, so after
            // a failed open the getters keep the last successful values.
            width = size.width;
            height = size.height;
            orientation = info.orientation;
            front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            ready = true;
        } catch (Exception e) {
            LogUtils.e("open camera failed: " + e);
            releaseCamera();
        }
    }

    /**
     * Picks the supported size whose area is nearest the preferred area; with 1280x720 the target
     * is 921600, so among 1920x1080 (off by 1152000), 1280x720 (off by 0) and 640x480 (off by
     * 614400) it picks 1280x720. The strict less-than keeps the earlier size on a tie.
     */
    private Camera.Size closestSize(List<Camera.Size> sizes) {
        // Preview sizes are landscape; the preferred size may be given either way round.
        int want = Math.max(preferWidth, preferHeight) * Math.min(preferWidth, preferHeight);
        Camera.Size best = sizes.get(0);
        for (Camera.Size s : sizes) {
            if (Math.abs(s.width * s.height - want) < Math.abs(best.width * best.height - want)) best = s;
        }
        return best;
    }

    private void releaseCamera() {
        // Cleared first so update stops using the SurfaceTexture before it is released.
        ready = false;
        if (camera != null) {
            // Errors from stopPreview are swallowed so the camera is still released.
            try {
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            camera.release();
            camera = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public void update() {
        // Before the first successful open, and after close, nothing is latched.
        if (!ready) return;
        // Latches the newest camera frame into the OES texture.
        surfaceTexture.updateTexImage();
        // Reads the texture transform that belongs to the frame just latched.
        surfaceTexture.getTransformMatrix(uvMatrix);
    }

    @Override
    public void close() {
        releaseCamera();
        // The texture is deleted only here; a later open creates a new one.
        GlTextures.delete(texture);
        texture = -1;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getTexture() {
        return texture;
    }

    @Override
    public EffectsSDKEffectConstants.TextureFormat getTextureFormat() {
        return EffectsSDKEffectConstants.TextureFormat.Texture_Oes;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getOrientation() {
        // The sensor orientation in degrees, taken from CameraInfo at open.
        return orientation;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public long getTimestamp() {
        // The latched frame's timestamp; with no SurfaceTexture it falls back to the current
        // System.nanoTime.
        return surfaceTexture == null ? System.nanoTime() : surfaceTexture.getTimestamp();
    }

    @Override
    public boolean isFront() {
        return front;
    }

    @Override
    public float[] getUVMatrix() {
        return uvMatrix;
    }
}
