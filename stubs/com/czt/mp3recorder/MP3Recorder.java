/*
 * Stand-in for the MP3 recorder library module (com.czt.mp3recorder, a local module served by no registry). Records 16-bit mono sound from the microphone on its own thread into the record file,
 * taking the microphone's samples at the sample rate (in real time, as a device's microphone delivers them). The
 * library's MP3 encoder is native (LAME) and absent, so the file holds the sound as a PCM WAV
 * stream. The handler (if set) gets what=17 with arg1 = current volume while recording,
 * what=19 when the microphone cannot be opened (no permission / in use) and what=18 when
 * recording fails; start() throws when recording cannot start.
 */
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MP3Recorder {
    public static final int MSG_VOLUME = 17;
    public static final int MSG_ERROR = 18;
    public static final int MSG_NO_PERMISSION = 19;
    private static final int DEFAULT_SAMPLE_RATE = 44100;

    private final int sampleRate;
    private File recordFile;
    private Handler handler;
    private volatile boolean recording;
    private volatile boolean paused;
    private volatile int realVolume;
    private Thread thread;

    public MP3Recorder(File recordFile) {
        this(recordFile, DEFAULT_SAMPLE_RATE);
    }

    public MP3Recorder(File recordFile, int sampleRate) {
        this.recordFile = recordFile;
        this.sampleRate = sampleRate;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setmRecordFile(File recordFile) {
        this.recordFile = recordFile;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setPause(boolean pause) {
        this.paused = pause;
    }

    /** Amplitude (0..32767) of the latest recorded block. */
    public int getRealVolume() {
        return realVolume;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, sampleRate / 5 * 2));
        } catch (RuntimeException e) {
            send(MSG_NO_PERMISSION, 0);
            throw new IOException("microphone unavailable", e);
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            send(MSG_NO_PERMISSION, 0);
            throw new IOException("microphone unavailable");
        }
        final RandomAccessFile out = new RandomAccessFile(recordFile, "rw");
        out.setLength(0);
        out.write(new byte[44]);
        recording = true;
        paused = false;
        audioRecord.startRecording();
        thread = new Thread(() -> record(audioRecord, out), "MP3Recorder");
        thread.start();
    }

    private void record(AudioRecord audioRecord, RandomAccessFile out) {
        short[] buffer = new short[sampleRate / 10];
        byte[] bytes = new byte[buffer.length * 2];
        long dataLength = 0;
        long samples = 0;
        long startNs = System.nanoTime();
        try {
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("read error " + read);
                }
                samples += read;
                awaitSampleTime(startNs, samples);
                if (paused || read == 0) {
                    continue;
                }
                long sum = 0;
                for (int i = 0; i < read; i++) {
                    sum += Math.abs(buffer[i]);
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                }
                realVolume = (int) (sum / read);
                out.write(bytes, 0, read * 2);
                dataLength += read * 2L;
                send(MSG_VOLUME, realVolume);
            }
            writeWavHeader(out, dataLength);
        } catch (IOException e) {
            send(MSG_ERROR, 0);
        } finally {
            recording = false;
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Waits until the samples read so far have been spoken: a microphone that answers at once is read at the sample rate. */
    private void awaitSampleTime(long startNs, long samples) {
        long waitNs = startNs + samples * 1_000_000_000L / sampleRate - System.nanoTime();
        if (waitNs > 0) {
            try {
                Thread.sleep(waitNs / 1_000_000, (int) (waitNs % 1_000_000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                recording = false;
            }
        }
    }

    private void writeWavHeader(RandomAccessFile out, long dataLength) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (36 + dataLength)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(sampleRate));
        out.writeInt(Integer.reverseBytes(sampleRate * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }

    private void send(int what, int arg1) {
        Handler target = handler;
        if (target != null) {
            target.sendMessage(target.obtainMessage(what, arg1, 0));
        }
    }

    /** Stops recording and waits for the file to be complete. */
    public void stop() {
        recording = false;
        Thread current = thread;
        if (current != null && current != Thread.currentThread()) {
            try {
                current.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        thread = null;
    }
}
