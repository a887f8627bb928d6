/*
 * A video file as the GL screens' frame source: SimplePlayer decodes it into an external OES
 * texture through a SurfaceTexture; the play-state listener hears when it ends (the screen then
 * finishes the recording made with the given encoder, which records its own frames).
 */
package com.valdenix.hslib.tools.common.imgsrc.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.view.Surface;
import android.widget.ImageView;

import com.dorratro.labcv.core.util.LogUtils;
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;
import com.valdenix.hslib.tools.common.imgsrc.GlTextures;
import com.valdenix.hslib.tools.common.imgsrc.ImageSourceProvider;

/**
 * A video file path is the source key; playback and the OES texture are set up by open and torn
 * down by close.
 */
public class VideoSourceImpl implements ImageSourceProvider<String> {
    private final Context context;
    private final SimplePlayer player;
    private final VideoEncodeHelper encodeHelper;
    private final float[] uvMatrix = new float[16];
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    /**
     * -1 means no texture; an existing one is reused by the next open.
     */
    private int texture = -1;
    private volatile boolean ready;

    public VideoSourceImpl(Context context, SimplePlayer.IPlayStateListener listener, VideoEncodeHelper encodeHelper) {
        this.context = context;
        this.player = new SimplePlayer(listener);
        this.encodeHelper = encodeHelper;
        Matrix.setIdentityM(uvMatrix, 0);
    }

    @Override
    public void open(String path, SurfaceTexture.OnFrameAvailableListener listener) {
        try {
            if (texture <= 0) texture = GlTextures.createOes();
            // Order matters: the Surface the player draws into wraps this SurfaceTexture, which
            // wraps the OES texture.
            surfaceTexture = new SurfaceTexture(texture);
            surfaceTexture.setOnFrameAvailableListener(listener);
            surface = new Surface(surfaceTexture);
            // Throws when the file can't be played; the catch then closes everything, the texture
            // included.
            player.play(path, surface);
            // Set only after playback has started, so update never touches a SurfaceTexture still
            // being built.
            ready = true;
        } catch (Exception e) {
            LogUtils.e("play video failed: " + e);
            close();
        }
    }

    @Override
    public void update() {
        if (!ready) return;
        // Latches the newest decoded frame and its transform.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(uvMatrix);
    }

    @Override
    public void close() {
        // Cleared first so update stops before the SurfaceTexture is released.
        ready = false;
        // The player is released before its Surface so decoding stops before the Surface goes
        // away.
        player.release();
        if (surface != null) surface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        surface = null;
        surfaceTexture = null;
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
        // The decoded size before rotation, and 0 before any video has been prepared.
        return player.getWidth();
    }

    @Override
    public int getHeight() {
        return player.getHeight();
    }

    /** The SurfaceTexture transform already turns the frame upright. */
    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        // The whole frame is shown inside the view.
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    @Override
    public long getTimestamp() {
        // The latched frame's timestamp, or the current System.nanoTime when no SurfaceTexture
        // exists.
        return surfaceTexture == null ? System.nanoTime() : surfaceTexture.getTimestamp();
    }

    @Override
    public boolean isFront() {
        return false;
    }

    @Override
    public float[] getUVMatrix() {
        return uvMatrix;
    }
}
