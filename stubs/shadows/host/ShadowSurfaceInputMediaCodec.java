/*
 * The host's MediaCodec (Robolectric's ShadowMediaCodec) with the two members of a surface-input encoder that it
 * leaves out: createInputSurface gives the encoder's input surface, and signalEndOfInputStream ends the input, so the
 * encoder hands out its end-of-stream buffer as a device's encoder does. Registered once for every run
 * (src/test/resources/robolectric.properties); the encoders themselves are set up by the run (RecordingDevice).
 */
package host;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

@Implements(MediaCodec.class)
public class ShadowSurfaceInputMediaCodec extends ShadowMediaCodec {

    @Implementation
    protected Surface createInputSurface() {
        return new Surface(new SurfaceTexture(0));
    }

    @Implementation
    protected void signalEndOfInputStream() {
        int index = native_dequeueInputBuffer(-1);
        native_queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }
}
