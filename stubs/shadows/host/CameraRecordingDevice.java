/*
 * The phone's side of a camera recording drawn through a GL view (the beauty camera's), registered for every
 * run in robolectric.properties, as a phone always has it: the GL view's render thread, a camera whose preview
 * delivers frames to its texture, and a recorder that writes the file it is given. The host's GL draws nothing,
 * so the recorder's surface gets no picture: the file holds the recorded sound alone, as ADTS frames (the frames the device's AAC
 * encoder of the screen recording writes, see RecordingDevice) of 1024 samples at the recorder's sampling rate,
 * each as long as its bit rate gives it, over silence; a recording without sound leaves an empty file.
 */
package host;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraRecordingDevice {
    /** The sampling rates of an ADTS header, by their index. */
    private static final List<Integer> ADTS_RATES = Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350);
    private static final ThreadFactory DAEMON = task -> {
        Thread thread = new Thread(task, "host device");
        thread.setDaemon(true);
        return thread;
    };

    private CameraRecordingDevice() {
    }

    /**
     * A GL view whose surface is created once it is attached and again on each resume after a pause (its context
     * is not kept): the renderer runs on a render thread of its own, which draws a frame on each request.
     */
    @Implements(GLSurfaceView.class)
    public static class GLView extends ShadowGLSurfaceView {
        @RealObject
        private GLSurfaceView view;
        private final ExecutorService renderThread = Executors.newSingleThreadExecutor(DAEMON);
        private final AtomicBoolean frameRequested = new AtomicBoolean();
        private GLSurfaceView.Renderer renderer;
        private volatile boolean paused;

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
            view.post(this::createSurface);
        }

        private void createSurface() {
            queueEvent(() -> {
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
            });
        }

        /** Frames are drawn on request. */
        @Implementation
        protected void setRenderMode(int mode) {
        }

        @Implementation
        protected void requestRender() {
            if (frameRequested.compareAndSet(false, true)) {
                queueEvent(() -> {
                    frameRequested.set(false);
                    if (!paused) {
                        renderer.onDrawFrame(null);
                    }
                });
            }
        }

        @Implementation
        protected void queueEvent(Runnable event) {
            renderThread.execute(event);
        }

        @Override
        @Implementation
        protected void onPause() {
            paused = true;
        }

        @Override
        @Implementation
        protected void onResume() {
            if (paused) {
                paused = false;
                createSurface();
            }
        }
    }

    /** A camera whose preview, once started on a texture, gives that texture a frame 30 times a second until it stops. */
    @Implements(Camera.class)
    public static class CameraPreview extends ShadowCamera {
        private SurfaceTexture texture;
        private ScheduledExecutorService frames;

        @Implementation
        protected void setPreviewTexture(SurfaceTexture texture) {
            this.texture = texture;
        }

        @Override
        @Implementation
        protected void startPreview() {
            super.startPreview();
            if (texture != null && frames == null) {
                WeakReference<SurfaceTexture> target = new WeakReference<>(texture);
                frames = Executors.newSingleThreadScheduledExecutor(DAEMON);
                frames.scheduleAtFixedRate(() -> ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                        ClassParameter.from(WeakReference.class, target)), 0, 33, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        @Implementation
        protected void stopPreview() {
            super.stopPreview();
            if (frames != null) {
                frames.shutdownNow();
                frames = null;
            }
        }
    }

    /** A recorder that writes its file when it stops: the sound of the time it recorded (see the top). */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private long startNs;

        @Override
        @Implementation
        protected void start() {
            super.start();
            startNs = System.nanoTime();
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            int rate = getAudioSamplingRate();
            int channels = Math.max(1, getAudioChannels());
            long count = rate <= 0 ? 0 : (System.nanoTime() - startNs) * rate / 1024 / 1_000_000_000L;
            int length = rate <= 0 ? 7 : 7 + getAudioEncodingBitRate() / 8 * 1024 / rate;
            byte[] frame = new byte[length];
            // sync word, MPEG-4 without CRC, AAC LC, the rate's index and the channels, the frame's length
            System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) (0x40 | ADTS_RATES.indexOf(rate) << 2 | channels >> 2),
                    (byte) ((channels & 3) << 6 | length >> 11), (byte) (length >> 3), (byte) ((length & 7) << 5 | 0x1F), (byte) 0xFC}, 0, frame, 0, 7);
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(getOutputPath()))) {
                for (long i = 0; i < count; i++) {
                    out.write(frame);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
