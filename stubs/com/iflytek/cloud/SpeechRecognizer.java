/* Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): dictation. Without an engine, listening cannot start: startListening returns the error code. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer extends SpeechEngine {

    private SpeechRecognizer(InitListener listener) {
        super(listener, ErrorCode.ERROR_ENGINE_NOT_AVAILABLE);
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    public int startListening(RecognizerListener listener) {
        return ErrorCode.ERROR_ENGINE_NOT_AVAILABLE;
    }

    public int writeAudio(byte[] buffer, int offset, int length) {
        return ErrorCode.ERROR_ENGINE_NOT_AVAILABLE;
    }

    public void stopListening() {
    }

    public void cancel() {
    }
}
