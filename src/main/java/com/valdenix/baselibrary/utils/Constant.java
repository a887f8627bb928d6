/*
 * Defines request codes one to five as offsets from NONE, plus wildcard MIME type strings for
 * picking images, video and audio.
 */
package com.valdenix.baselibrary.utils;

public interface Constant {
  int NONE = 0;
  int PHOTOHRAPH = NONE + 1; // 拍照
  int MEDIAHRAPH = NONE + 2; // 拍视频
  int SELECTMEDIA = NONE + 3; // 选择媒体
  int SELECTADUIO = NONE + 4; // 选择音频
  int PHOTORESOULT = NONE + 5;// 结果
  String IMAGE_UNSPECIFIED = "image/*";
  String VIEDO_UNSPECIFIED = "video/*";
  String AUDIO_UNSPECIFIED = "audio/*";
}
