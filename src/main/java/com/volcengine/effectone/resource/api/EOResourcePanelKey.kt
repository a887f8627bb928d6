/*
 * Names each resource-panel scene of the recorder, preview editor, track editor and template flow,
 * pairing it with its string value.
 */
package com.volcengine.effectone.resource.api

/**
 * 特效资源平台的每一个业务场景
 * 表达录制器/特效编辑器使用的面板
 */
enum class EOResourcePanelKey(val value: String) {
    RECORDER_STICKER("recorder_sticker"),
    RECORDER_BEAUTY("recorder_beauty"),
    RECORDER_FILTER("recorder_filter"),
    /**
     * All three music keys carry eo_music, and PREVIEW_EDITOR_FILTER reuses recorder_filter, so a
     * value alone does not identify one constant.
     */
    RECORDER_MUSIC("eo_music"),
    RECORDER_DUET("recorder_duet"),

    PREVIEW_EDITOR_MUSIC("eo_music"),
    PREVIEW_EDITOR_FONT("preview_editor_font"),
    PREVIEW_EDITOR_INFO_STICKER("preview_editor_info_sticker"),
    PREVIEW_EDITOR_EFFECT("preview_editor_effect"),
    PREVIEW_EDITOR_VOICE("preview_editor_tone"),
    PREVIEW_EDITOR_FILTER("recorder_filter"),
    PREVIEW_EDITOR_STICKER("preview_editor_sticker"),

    TRACK_EDITOR_MUSIC("eo_music"),
    TRACK_EDITOR_SOUND("track_editor_sound"),
    TRACK_EDITOR_TRANSITION("track_editor_transition"),

    CUTSAME_TEMPLATE("cutsame_template");
}
