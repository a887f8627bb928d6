/*
 * Gson target for image metadata JSON whose keys are capitalized; @SerializedName maps them to
 * lower-case fields. Each key holds an object with a single value string, so sizes and dimensions
 * arrive as text and must be parsed by callers.
 */
package com.velrovio.screen.bean;

import com.google.gson.annotations.SerializedName;

public class OSSImageInfo {

    @SerializedName("FileSize")
    public FileSizeBean fileSize;
    @SerializedName("Format")
    public FormatBean format;
    @SerializedName("ImageHeight")
    public ImageHeightBean imageHeight;
    @SerializedName("ImageWidth")
    public ImageWidthBean imageWidth;
    @SerializedName("ResolutionUnit")
    public ResolutionUnitBean resolutionUnit;
    @SerializedName("XResolution")
    public XResolutionBean xResolution;
    @SerializedName("YResolution")
    public YResolutionBean yResolution;

    /**
     * The seven nested classes are identical; each matches the object shape under one key.
     */
    public static class FileSizeBean {
        public String value;
    }

    public static class FormatBean {
        public String value;
    }

    public static class ImageHeightBean {
        public String value;
    }

    public static class ImageWidthBean {
        public String value;
    }

    public static class ResolutionUnitBean {
        public String value;
    }

    public static class XResolutionBean {
        public String value;
    }

    public static class YResolutionBean {
        public String value;
    }
}
