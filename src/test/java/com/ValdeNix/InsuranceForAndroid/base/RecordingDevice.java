package com.ValdeNix.InsuranceForAndroid.base;

import android.app.ActivityOptions;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.OpenableColumns;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * What a phone gives a screen recording, for the start and the recording tests: the encoders, set up in
 * Robolectric's MediaCodec shadows (an H.264 video encoder with surface input and an AAC audio encoder,
 * listed in the codec list under the names a device gives them, each passing its input on at about the
 * size ratio of the real codec), the microphone (silence, delivered in real time: a read returns once its
 * samples have been spoken), the media player's knowledge of a recorded MP4 (its length, read from the
 * audio samples the file holds: the host's muxer writes the encoders' samples without any MP4 box, and
 * the virtual display renders no frame), and the system's answer to a screen-capture request (the
 * projection token the system puts into the granted result).
 */
public final class RecordingDevice {
    /** The AAC encoder keeps about one byte in AUDIO_RATIO of the sound it is given. */
    private static final int AUDIO_RATIO = 6;
    /** Bytes a second of the sound the audio encoder was last configured for (the listed format until then). */
    private static volatile long audioBytesPerSecond;
    private static final Map<AudioRecord, Microphone> MICROPHONES = Collections.synchronizedMap(new WeakHashMap<>());

    private RecordingDevice() {
    }

    /**
     * The file provider's roots, cached for the process, name one test's folders: a test that shares files through it
     * (the recording's upload) starts and leaves them empty, or a later test's files (the update's apk) fall outside.
     */
    public static void clearFileProviderRoots() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Lists the encoders and makes them encode, paces the microphone and lets the player read recordings; call before the screen that records starts. */
    public static void install() {
        audioBytesPerSecond = 48000 * 2 * 2;
        ShadowMediaCodecList.addCodec(encoder("c2.android.avc.encoder",
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1088),
                new int[]{CodecCapabilities.COLOR_FormatSurface, CodecCapabilities.COLOR_FormatYUV420Flexible},
                profile(CodecProfileLevel.AVCProfileHigh, CodecProfileLevel.AVCLevel41)));
        ShadowMediaCodecList.addCodec(encoder("c2.android.aac.encoder",
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2),
                new int[0], profile(CodecProfileLevel.AACObjectLC, 0)));
        // H.264 at the recorder's rate keeps about a tenth of the raw bytes; AAC at 128 kbit/s about a sixth.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, RecordingDevice::videoFrame));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                shrink(in, out, AUDIO_RATIO);
            }

            @Override
            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                audioBytesPerSecond = 2L * format.getInteger(MediaFormat.KEY_SAMPLE_RATE) * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            }
        }));
        ShadowAudioRecord.setSourceProvider(record -> MICROPHONES.computeIfAbsent(record, Microphone::new));
        ShadowMediaPlayer.setMediaInfoProvider(RecordingDevice::recordingInfo);
    }

    /**
     * What the player knows of a local MP4 (a path or a content URI of the app's file provider): its length, the
     * time its audio samples last at the audio encoder's rate. Other sources are unknown to it (null).
     */
    private static ShadowMediaPlayer.MediaInfo recordingInfo(DataSource source) {
        String name = ReflectionHelpers.getField(source, "dataSource");
        if (name == null || !name.endsWith(".mp4")) {
            return null;
        }
        long size;
        if (name.startsWith("content:")) {
            try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                    .query(Uri.parse(name), new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (row == null || !row.moveToFirst()) {
                    return null;
                }
                size = row.getLong(0);
            }
        } else {
            File file = new File(name.startsWith("file:") ? Uri.parse(name).getPath() : name);
            if (!file.isFile()) {
                return null;
            }
            size = file.length();
        }
        return new ShadowMediaPlayer.MediaInfo((int) (size * AUDIO_RATIO * 1000 / audioBytesPerSecond), 0);
    }

    /** One opened microphone: silence, each read returning when the sound it holds has been spoken. */
    private static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private final long bytesPerSecond;
        private long startNs = -1;
        private long delivered;

        Microphone(AudioRecord record) {
            int encoding = record.getAudioFormat();
            int sampleBytes = encoding == AudioFormat.ENCODING_PCM_8BIT ? 1 : encoding == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
            bytesPerSecond = (long) record.getSampleRate() * record.getChannelCount() * sampleBytes;
        }

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            Arrays.fill(data, offset, offset + size, (byte) 0);
            return spoken(size);
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            Arrays.fill(data, offset, offset + size, (short) 0);
            return spoken(size * 2) / 2;
        }

        @Override
        public int readInFloatArray(float[] data, int offset, int size, boolean blocking) {
            Arrays.fill(data, offset, offset + size, 0f);
            return spoken(size * 4) / 4;
        }

        @Override
        public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
            int n = Math.min(buffer.remaining(), size);
            buffer.put(new byte[n]);
            return spoken(n);
        }

        /** Returns bytes once the sound read so far has lasted its time since the first read. */
        private synchronized int spoken(int bytes) {
            long now = System.nanoTime();
            if (startNs < 0) {
                startNs = now;
            }
            delivered += bytes;
            long waitMs = (startNs + delivered * 1_000_000_000L / bytesPerSecond - now) / 1_000_000;
            if (waitMs > 0) {
                try {
                    Thread.sleep(waitMs);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return bytes;
        }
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
