/* Stand-in for the iFlytek speech SDK (MSC, distributed as a manual jar + .so, served by no registry): parameter names (each the lower-case form of its constant name) and values. */
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String ACCENT = "accent";
    public static final String APPID = "appid";
    public static final String ASR_AUDIO_PATH = "asr_audio_path";
    public static final String ASR_PTT = "asr_ptt";
    public static final String AUDIO_FORMAT = "audio_format";
    public static final String AUDIO_SOURCE = "audio_source";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String KEY_REQUEST_FOCUS = "key_request_focus";
    public static final String LANGUAGE = "language";
    public static final String PARAMS = "params";
    public static final String PITCH = "pitch";
    public static final String SPEECH_TIMEOUT = "speech_timeout";
    public static final String SPEED = "speed";
    public static final String STREAM_TYPE = "stream_type";
    public static final String TTS_AUDIO_PATH = "tts_audio_path";
    public static final String TTS_DATA_NOTIFY = "tts_data_notify";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String VOICE_NAME = "voice_name";
    public static final String VOLUME = "volume";
    public static final String TYPE_CLOUD = "cloud";
}
