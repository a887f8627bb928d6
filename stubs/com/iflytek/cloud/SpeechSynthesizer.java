/*
 * Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): speech synthesis. Speaking plays no sound: it
 * takes the time the text takes to say (CHARS_PER_SECOND at the middle speed 50, faster or slower with the "speed" parameter) on a thread of its own and
 * reports its begin, progress and completion to the listener on the main thread, as the SDK does. A new text or stopSpeaking ends the one under way
 * without its completion.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer extends SpeechEngine {
    static final int CHARS_PER_SECOND = 5;
    private Thread speaking;

    private SpeechSynthesizer(InitListener listener) {
        super(listener, ErrorCode.SUCCESS);
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(listener);
    }

    public synchronized int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        final String words = text == null ? "" : text;
        final long charMillis = 1000L * 50 / (CHARS_PER_SECOND * speed());
        speaking = new Thread(() -> {
            post(listener, () -> listener.onSpeakBegin());
            try {
                for (int i = 1; i <= words.length(); i++) {
                    Thread.sleep(charMillis);
                    final int end = i;
                    post(listener, () -> listener.onSpeakProgress(end * 100 / words.length(), end - 1, end));
                }
            } catch (InterruptedException stopped) {
                return;
            }
            post(listener, () -> listener.onCompleted(null));
        }, "tts");
        speaking.start();
        return ErrorCode.SUCCESS;
    }

    public synchronized void stopSpeaking() {
        if (speaking != null) {
            speaking.interrupt();
            speaking = null;
        }
    }

    @Override
    public boolean destroy() {
        stopSpeaking();
        return super.destroy();
    }

    /** The "speed" parameter (0-100, 50 the normal rate); out of range or unset counts as 50. */
    private int speed() {
        try {
            int speed = Integer.parseInt(parameters.get(SpeechConstant.SPEED));
            return speed > 0 && speed <= 100 ? speed : 50;
        } catch (NumberFormatException e) {
            return 50;
        }
    }

    /** Runs the callback on the main thread unless this utterance has been stopped meanwhile. */
    private void post(SynthesizerListener listener, Runnable callback) {
        final Thread self = Thread.currentThread();
        if (listener != null) {
            mainHandler.post(() -> {
                synchronized (this) {
                    if (speaking != self) {
                        return;
                    }
                }
                callback.run();
            });
        }
    }
}
