/*
 * Maps each known reason code of the SDK to a fixed Chinese message: an invalid video id, no
 * network, an unavailable player, or a missing local file.
 */
package com.valdenix.polyvcourse.utils;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

/** Text shown to the user for a play error reason of the video SDK. */
public class PolyvErrorMessageUtils {

    public static String getPlayErrorMessage(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
        switch (playErrorReason) {
            case PolyvPlayErrorReason.VID_ERROR:
                return "视频id不正确，请设置正确的视频id进行播放";
            case PolyvPlayErrorReason.NETWORK_DENIED:
                return "无法连接网络，请连接网络后播放";
            case PolyvPlayErrorReason.PLAYER_NOT_AVAILABLE:
                return "播放器不可用，请稍后重试";
            case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                return "本地视频文件不存在，请重新下载";
            default:
                // Any other reason code falls back to a generic playback-failed text.
                return "视频播放失败";
        }
    }
}
