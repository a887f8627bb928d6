/*
 * Wraps a single voice result string in a public field for passing along.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean;

public class VoiceEnvelopeEvent {
    public String voiceResult;

    public VoiceEnvelopeEvent(String voiceResult) {
        this.voiceResult = voiceResult;
    }
}
