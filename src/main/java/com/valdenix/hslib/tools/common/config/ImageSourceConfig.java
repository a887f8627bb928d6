/*
 * Where the GL screen takes its frames from: the camera (media = facing id as a string), a video
 * or an image (media = file path), with the requested size, frame rate and whether it may record.
 * Travels between screens as Gson JSON under "image_source_config_key".
 */
package com.valdenix.hslib.tools.common.config;

public class ImageSourceConfig implements Cloneable {

    public enum ImageSourceType {
        TYPE_CAMERA,
        TYPE_VIDEO,
        TYPE_IMAGE
    }

    private ImageSourceType type;
    private String media;
    private boolean recordable;
    private int requestWidth;
    private int requestHeight;
    private String frameRate = "";

    public ImageSourceConfig(ImageSourceType type, String media) {
        this.type = type;
        this.media = media;
    }

    public ImageSourceType getType() {
        return type;
    }

    public void setType(ImageSourceType type) {
        this.type = type;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public boolean isRecordable() {
        return recordable;
    }

    public void setRecordable(boolean recordable) {
        this.recordable = recordable;
    }

    public int getRequestWidth() {
        return requestWidth;
    }

    public void setRequestWidth(int requestWidth) {
        this.requestWidth = requestWidth;
    }

    public int getRequestHeight() {
        return requestHeight;
    }

    public void setRequestHeight(int requestHeight) {
        this.requestHeight = requestHeight;
    }

    /** Never null: a config parsed from JSON without the field reads as "". */
    public String getFrameRate() {
        return frameRate == null ? "" : frameRate;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    @Override
    public ImageSourceConfig clone() {
        try {
            return (ImageSourceConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
