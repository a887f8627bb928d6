/*
 * Switches of the remote recording meeting, one set per process: whether the RTC SDK records the
 * meeting itself and whether it reports participants' speaking volume.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

public class FeatureConfig {
    private static final FeatureConfig INSTANCE = new FeatureConfig();

    private boolean recording;
    private boolean audioVolumeEvaluation;

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setAudioVolumeEvaluation(boolean audioVolumeEvaluation) {
        this.audioVolumeEvaluation = audioVolumeEvaluation;
    }

    public boolean isAudioVolumeEvaluation() {
        return audioVolumeEvaluation;
    }
}
