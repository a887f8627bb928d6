/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Reasons a play request fails, passed to IPolyvOnVideoPlayErrorListener2. */
public class PolyvPlayErrorReason {
    /** The vid or bitrate given to setVid is empty or out of range. */
    public static final int VID_ERROR = 1;
    /** No network connection, or the network refused the request. */
    public static final int NETWORK_DENIED = 2;
    /** The playback engine of the SDK is not installed on this build. */
    public static final int PLAYER_NOT_AVAILABLE = 3;
    /** A local play was asked for and the video is not downloaded. */
    public static final int LOCAL_VIEWO_ERROR = 4;

    @IntDef({VID_ERROR, NETWORK_DENIED, PLAYER_NOT_AVAILABLE, LOCAL_VIEWO_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
