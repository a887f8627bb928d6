/*
 * Microphone settings of a double-recording file: 16 kHz mono PCM (the rate the speech recognizer is
 * fed with), encoded as AAC.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.config;

import android.media.AudioFormat;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public class AudioEncodeConfig {
    public final String mimeType = MediaFormat.MIMETYPE_AUDIO_AAC;
    public final int sampleRate = 16000;
    public final int channelCount = 1;
    public final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    public final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public final int bitrate = 64000;
    public final int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
}
