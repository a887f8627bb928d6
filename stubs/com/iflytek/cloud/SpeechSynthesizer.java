/* Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): speech synthesis. Without an engine, speaking cannot start: startSpeaking returns the error code. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer extends SpeechEngine {

    private SpeechSynthesizer(InitListener listener) {
        super(listener);
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(listener);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        return ErrorCode.ERROR_ENGINE_NOT_AVAILABLE;
    }

    public void stopSpeaking() {
    }
}
