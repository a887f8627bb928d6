package com.ValdeNix.InsuranceForAndroid.base;

import android.app.ActivityOptions;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Bundle;
import android.os.RemoteException;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * What a phone gives a screen recording, for the start and the recording tests: the encoders, set up in
 * Robolectric's MediaCodec shadows (an H.264 video encoder with surface input and an AAC audio encoder,
 * listed in the codec list under the names a device gives them, each passing its input on at about the
 * size ratio of the real codec), and the system's answer to a screen-capture request (the projection
 * token the system puts into the granted result).
 */
public final class RecordingDevice {
    private RecordingDevice() {
    }

    /** Lists the encoders and makes them encode; call before the screen that records starts. */
    public static void install() {
        ShadowMediaCodecList.addCodec(encoder("c2.android.avc.encoder",
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1088),
                new int[]{CodecCapabilities.COLOR_FormatSurface, CodecCapabilities.COLOR_FormatYUV420Flexible},
                profile(CodecProfileLevel.AVCProfileHigh, CodecProfileLevel.AVCLevel41)));
        ShadowMediaCodecList.addCodec(encoder("c2.android.aac.encoder",
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2),
                new int[0], profile(CodecProfileLevel.AACObjectLC, 0)));
        // H.264 at the recorder's rate keeps about a tenth of the raw bytes; AAC at 128 kbit/s about a sixth.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, RecordingDevice::videoFrame));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> shrink(in, out, 6)));
    }

    /** The result data of a granted screen-capture request, carrying the system's projection token. */
    public static Intent grantedCapture() {
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Projection());
        return new Intent().putExtras(extras);
    }

    /** The system's side of one granted projection: valid until stopped, then it tells the app. */
    private static final class Projection extends IMediaProjection.Stub {
        private IMediaProjectionCallback callback;
        private boolean valid = true;

        @Override
        public void start(IMediaProjectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void stop() throws RemoteException {
            valid = false;
            if (callback != null) {
                callback.onStop();
            }
        }

        @Override
        public boolean canProjectAudio() {
            return true;
        }

        @Override
        public boolean canProjectVideo() {
            return true;
        }

        @Override
        public boolean canProjectSecureVideo() {
            return false;
        }

        @Override
        public int applyVirtualDisplayFlags(int flags) {
            return flags;
        }

        @Override
        public void registerCallback(IMediaProjectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void unregisterCallback(IMediaProjectionCallback callback) {
        }

        @Override
        public ActivityOptions.LaunchCookie getLaunchCookie() {
            return null;
        }

        @Override
        public int getTaskId() {
            return -1;
        }

        @Override
        public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) {
        }

        @Override
        public void setTaskId(int taskId) {
        }

        @Override
        public boolean isValid() {
            return valid;
        }

        @Override
        public void notifyVirtualDisplayCreated(int displayId) {
        }
    }

    private static void videoFrame(java.nio.ByteBuffer in, java.nio.ByteBuffer out) {
        shrink(in, out, 10);
    }

    private static void shrink(java.nio.ByteBuffer in, java.nio.ByteBuffer out, int ratio) {
        int size = in.remaining();
        byte[] bytes = new byte[size];
        in.get(bytes);
        for (int i = 0; i < size; i += ratio) {
            out.put(bytes[i]);
        }
    }

    private static MediaCodecInfo encoder(String name, MediaFormat format, int[] colors, CodecProfileLevel level) {
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).setIsSoftwareOnly(true)
                .setCapabilities(CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                        .setColorFormats(colors).setProfileLevels(new CodecProfileLevel[]{level}).build())
                .build();
    }

    private static CodecProfileLevel profile(int profile, int level) {
        CodecProfileLevel pl = new CodecProfileLevel();
        pl.profile = profile;
        pl.level = level;
        return pl;
    }
}
