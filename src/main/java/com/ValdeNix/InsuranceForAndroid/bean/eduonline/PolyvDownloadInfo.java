/*
 * Tracks one downloadable video for a download list: its id, title, author, bitrate, byte size and
 * download counters. Callers feed progress through setPercent and setTotal, and the view-facing
 * methods turn those counters plus filesize into megabyte text such as "5.0M/10.0M" or a
 * completion flag. A non-empty downloadProgress string, once set, replaces the computed text
 * entirely.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Polyv自定义信息类
 */
public class PolyvDownloadInfo {

    private String downloadProgress;

    /**
     * Duration always starts as an empty string, and percent, total and downloadProgress keep
     * their defaults, so a new entry reports 0.0M progress and isSuccess false until the counters
     * are set.
     */
    public PolyvDownloadInfo(String vid, String sort, int bitrate, String title, long filesize, String author, String goodsId, String imageUrl, String state) {
        this.vid = vid;
        this.sort = sort;
        this.duration = "";
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
        this.author = author;
        this.goodsId = goodsId;
        this.imageUrl = imageUrl;
        this.state = state;
    }

    private String vid;
    private String duration;

    private long filesize;
    private int bitrate;
    private String title;
    /**
     * percent and total are raw counters; only their ratio matters, computed as percent*100/total
     * in integer arithmetic.
     */
    private long percent;
    private long total;
    private String sort;
    private String state;
    private String author;//老师的名字

    private String goodsId;
    private String imageUrl;

    public String getAuthor() {
        return author;
    }

    /**
     * 清晰度
     *
     * @return
     */
    public int getBitrate() {
        return bitrate;
    }

    public String getDownloadProgress() {
        // A caller-supplied progress string wins; the text is only computed while that string is
        // null or empty.
        if (TextUtils.isEmpty(downloadProgress)) {
            // Zero counters short-circuit to a 0.0M prefix, which also keeps the division below
            // from dividing by zero.
            if (percent == 0 || total == 0) {
                return "0.0" + "M" + "/" + getFileSizeM() + "M";
            }

            // Integer percentage, truncated: 333 of 1000 gives 33.
            int progress = (int) (percent * 100L / total);

            // Bytes are first divided by 100 in long arithmetic, then scaled by the percentage and
            // converted to megabytes; for filesize 10485760 and progress 50: 104857*50 = 5242850
            // bytes, about 4.99M, rounded below to 5.0.
            float fileSizeM = (getFilesize() / 100 * progress) / 1024.0f / 1024.0f;
            BigDecimal b = new BigDecimal(fileSizeM);
            fileSizeM = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

            return fileSizeM + "M" + "/" + getFileSizeM() + "M";
        }

        return downloadProgress;
    }

    /**
     * Reports the full size on both sides, e.g. "10.0M/10.0M", regardless of the percent and total
     * counters.
     */
    public String getDownloadSuccessProgress() {
        return getFileSizeM() + "M" + "/" + getFileSizeM() + "M";
    }

    /**
     * 视频时长
     *
     * @return
     */
    public String getDuration() {
        return duration;
    }

    /**
     * 视频大小（m）
     *
     * @return
     */
    public float getFileSizeM() {
        // Bytes to megabytes with 1024*1024, rounded half-up to one decimal: 1572864 bytes gives
        // 1.5 and 0 gives 0.0.
        float fileSizeM = (float) (getFilesize() / 1024.0 / 1024.0);
        BigDecimal b = new BigDecimal(fileSizeM);
        fileSizeM = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return fileSizeM;
    }

    /**
     * 视频大小（字节）
     *
     * @return
     */
    public long getFilesize() {
        return filesize;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getPercent() {
        return percent;
    }

    public String getSort() {
        return sort;
    }

    public String getState() {
        return state;
    }

    /**
     * 视频标题
     *
     * @return
     */
    public String getTitle() {
        return title;
    }

    /**
     * 总进度
     *
     * @return
     */
    public long getTotal() {
        return total;
    }

    public String getVid() {
        return vid;
    }

    public boolean isSuccess() {
        // A zero total means no progress is known yet and also guards the division.
        if (total == 0)
            return false;

        // True only when the truncated percentage is exactly 100, e.g. percent 1000 of total 1000;
        // 999 of 1000 truncates to 99 and is false.
        int progress = (int) (percent * 100L / total);

        return progress == 100;

    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDownloadProgress(String downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public String toString() {
        return "PolyvDownloadInfo{" +
                "vid='" + vid + '\'' +
                ", duration='" + duration + '\'' +
                ", filesize=" + filesize +
                ", bitrate=" + bitrate +
                ", title='" + title + '\'' +
                ", percent=" + percent +
                ", total=" + total +
                '}';
    }
}
