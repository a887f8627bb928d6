/*
 * What a caller hands to CourseDetailActivity.newIntent: which course (goodsId) and album item to
 * open, whether to play a downloaded copy (local, vid, bitrate, course image), the play mode, and
 * where the user came from for the analytics fields (referer*, timeAddFlag, sourcePage).
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

/**
 * A plain holder with no checks. Any field a caller does not set keeps its Java default: null
 * strings, false for local, startNow and mustFromLocal, and 0 for playModeCode and bitrate.
 * Callers set only what their case needs.
 */
public class CourseDetailParamsBean {
    /**
     * The six analytics fields are public and read or written directly, without accessors.
     */
    public String refererTitle;
    public String refererSource;
    public String refererModule;
    public String refererAssemblyName;
    public String timeAddFlag;
    public String sourcePage;

    private boolean local;
    private String goodsId;
    /**
     * A plain int code with no range check; it stays 0 when it is not set.
     */
    private int playModeCode;
    private String vid;
    private String albumItemSort;
    private String courseImg;
    private int bitrate;
    private boolean startNow;
    private boolean mustFromLocal;
    /**
     * shareUserId and pvId have getters but no setters, and nothing in this class assigns them, so
     * a bean built with new returns null for both.
     */
    private String shareUserId;
    private String pvId;

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getPlayModeCode() {
        return playModeCode;
    }

    public void setPlayModeCode(int playModeCode) {
        this.playModeCode = playModeCode;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getAlbumItemSort() {
        return albumItemSort;
    }

    public void setAlbumItemSort(String albumItemSort) {
        this.albumItemSort = albumItemSort;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public boolean isStartNow() {
        return startNow;
    }

    public void setStartNow(boolean startNow) {
        this.startNow = startNow;
    }

    public boolean isMustFromLocal() {
        return mustFromLocal;
    }

    public void setMustFromLocal(boolean mustFromLocal) {
        this.mustFromLocal = mustFromLocal;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public String getPvId() {
        return pvId;
    }
}
