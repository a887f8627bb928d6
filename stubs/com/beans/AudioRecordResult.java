/* Stand-in for the MP3 recorder library module (com.czt.mp3recorder, a local module served by no registry) (its demo result event): status "1" uploaded / "0" nothing, the file's path and its length in seconds. */
package com.beans;

public class AudioRecordResult {
    public final String status;
    public final String path;
    public final String duration;

    public AudioRecordResult(String status, String path, String duration) {
        this.status = status;
        this.path = path;
        this.duration = duration;
    }
}
