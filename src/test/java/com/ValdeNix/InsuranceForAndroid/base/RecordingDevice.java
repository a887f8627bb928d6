package com.ValdeNix.InsuranceForAndroid.base;

import android.app.ActivityOptions;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBatteryManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * What a phone gives a screen recording, for the start and the recording tests: the encoders, set up in
 * Robolectric's MediaCodec shadows (an H.264 video encoder with surface input and an AAC audio encoder,
 * listed in the codec list under the names a device gives them, each passing its input on at about the
 * size ratio of the real codec; the AAC encoder's frames are ADTS frames, whose header names the sampling
 * rate), the microphone (silence, delivered in real time: a read returns once its samples have been spoken),
 * the media player's knowledge of a recorded MP4 (its length, read from the audio frames the file holds: the
 * host's muxer writes the encoders' samples without any MP4 box, and the virtual display renders no frame),
 * the system's answer to a screen-capture request (the projection token the system puts into the
 * granted result), and what the recording's self-check reads: the battery's charge and the storage's free
 * space (the host's: its battery's charge, or full on mains power; the shared storage mounted, with the free
 * space of the host's file system under it and under the app's files there) and the light sensor in a lit room (it reports the room's light to its listeners
 * on the main thread, at the normal sensor rate, while the test runs).
 */
public final class RecordingDevice {
    /** The AAC encoder keeps about one byte in AUDIO_RATIO of the sound it is given. */
    private static final int AUDIO_RATIO = 6;
    /** The sampling rates of an ADTS header, by their index. */
    private static final List<Integer> ADTS_RATES = Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350);
    /** The light of a lit room, in lux (an office's). */
    private static final float ROOM_LUX = 400f;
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
        ShadowMediaCodecList.addCodec(encoder("c2.android.avc.encoder",
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1088),
                new int[]{CodecCapabilities.COLOR_FormatSurface, CodecCapabilities.COLOR_FormatYUV420Flexible},
                profile(CodecProfileLevel.AVCProfileHigh, CodecProfileLevel.AVCLevel41)));
        ShadowMediaCodecList.addCodec(encoder("c2.android.aac.encoder",
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2),
                new int[0], profile(CodecProfileLevel.AACObjectLC, 0)));
        // H.264 at the recorder's rate keeps about a tenth of the raw bytes; AAC at 128 kbit/s about a sixth.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, RecordingDevice::videoFrame));
        // Each block of sound handed in becomes one ADTS frame, taken as an AAC frame's 1024 samples (the recorder's 2048-byte mono blocks).
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, new ShadowMediaCodec.CodecConfig.Codec() {
            private int rateIndex;
            private int channels;

            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                if (in.hasRemaining()) {
                    aacFrame(in, out, rateIndex, channels);
                }
            }

            @Override
            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                rateIndex = ADTS_RATES.indexOf(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            }
        }));
        ShadowAudioRecord.setSourceProvider(record -> MICROPHONES.computeIfAbsent(record, Microphone::new));
        ShadowMediaPlayer.setMediaInfoProvider(RecordingDevice::recordingInfo);
        Application app = RuntimeEnvironment.getApplication();
        ShadowBatteryManager battery = Shadow.extract(app.getSystemService(BatteryManager.class));
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, hostBattery());
        // the shared storage is mounted, its space the host's file system's under it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (File storage : new File[]{Environment.getExternalStorageDirectory(), app.getExternalFilesDir(null)}) {
            ShadowStatFs.registerStats(storage, blocks(storage.getTotalSpace()), blocks(storage.getFreeSpace()), blocks(storage.getUsableSpace()));
        }
        litRoom(app);
    }

    /** The host's battery charge in percent; a host on mains power (no battery) is full. */
    private static int hostBattery() {
        File[] supplies = new File("/sys/class/power_supply").listFiles();
        for (File supply : supplies == null ? new File[0] : supplies) {
            try {
                if ("Battery".equals(Files.readString(new File(supply, "type").toPath()).trim())) {
                    return Integer.parseInt(Files.readString(new File(supply, "capacity").toPath()).trim());
                }
            } catch (IOException | NumberFormatException unreadable) {
                // a supply that does not tell its type or charge is none the phone reads
            }
        }
        return 100;
    }

    private static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
    }

    /**
     * The light sensor in a lit room: every 200 ms (the normal sensor rate) its reading of the room's light goes to the
     * listeners registered for it, on the main thread, until the test's end takes the sensor away.
     */
    private static void litRoom(Application app) {
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        ShadowSensorManager sensors = Shadow.extract(app.getSystemService(SensorManager.class));
        sensors.addSensor(light);
        Handler main = new Handler(Looper.getMainLooper());
        Thread room = new Thread(() -> {
            while (sensors.getSensorList(Sensor.TYPE_LIGHT).contains(light)) {
                main.post(() -> sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(light).setValues(new float[]{ROOM_LUX}).setTimestamp(System.nanoTime()).build(), light));
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "lit room");
        room.setDaemon(true);
        room.start();
    }

    /**
     * What the player knows of a local MP4 (a path or a content URI of the app's file provider): its length, the
     * time its audio frames last (1024 samples each, at the rate each frame's header names). Other sources, and
     * files that hold no such frames, are unknown to it (null).
     */
    private static ShadowMediaPlayer.MediaInfo recordingInfo(DataSource source) {
        String name = ReflectionHelpers.getField(source, "dataSource");
        if (name == null || !name.endsWith(".mp4")) {
            return null;
        }
        long lengthUs = 0;
        try (InputStream in = new BufferedInputStream(name.startsWith("content:")
                ? RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.parse(name))
                : new FileInputStream(name.startsWith("file:") ? Uri.parse(name).getPath() : name))) {
            byte[] header = new byte[7];
            while (in.readNBytes(header, 0, 7) == 7 && (header[0] & 0xFF) == 0xFF && (header[1] & 0xF0) == 0xF0) {
                lengthUs += 1024 * 1_000_000L / ADTS_RATES.get((header[2] >> 2) & 0xF);
                int length = (header[3] & 3) << 11 | (header[4] & 0xFF) << 3 | (header[5] & 0xFF) >> 5;
                in.skipNBytes(length - 7);
            }
        } catch (IOException e) {
            return null;
        }
        return lengthUs == 0 ? null : new ShadowMediaPlayer.MediaInfo((int) (lengthUs / 1000), 0);
    }

    /** Encodes one block of sound as the device's AAC encoder does: an ADTS header, then about a sixth of the sound. */
    private static void aacFrame(ByteBuffer in, ByteBuffer out, int rateIndex, int channels) {
        int length = 7 + (in.remaining() + AUDIO_RATIO - 1) / AUDIO_RATIO;
        // sync word, MPEG-4 without CRC, AAC LC, the rate's index and the channels, the frame's length
        out.put(new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) (0x40 | rateIndex << 2 | channels >> 2),
                (byte) ((channels & 3) << 6 | length >> 11), (byte) (length >> 3), (byte) ((length & 7) << 5 | 0x1F), (byte) 0xFC});
        shrink(in, out, AUDIO_RATIO);
    }

    /**
     * The MP4 a recording of the given length left in an earlier run: the app's sound (16 kHz mono, a voice of
     * random bytes), read a block of 1024 samples at a time and encoded by the device's AAC encoder.
     */
    public static byte[] earlierRecording(int seconds, Random voice) {
        byte[] block = new byte[2048];
        ByteBuffer out = ByteBuffer.allocate(seconds * 16000 / 1024 * (7 + 342));
        for (int i = 0; i < seconds * 16000 / 1024; i++) {
            voice.nextBytes(block);
            aacFrame(ByteBuffer.wrap(block), out, ADTS_RATES.indexOf(16000), 1);
        }
        return out.array();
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
