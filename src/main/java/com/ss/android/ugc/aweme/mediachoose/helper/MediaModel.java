/*
 * Describes one local media file and moves it between components as a Parcelable. It holds the
 * file's location, timing, size, dimensions, coordinates and a nested MediaAudio. Identity rests
 * on id alone: equals and hashCode ignore every other field. Natural ordering uses date, newest
 * first, so sorting a list puts recent items at the front. getDisplayResolution and getLngLatStr
 * derive display values from the stored fields, and copy builds a new instance with the same id.
 */
package com.ss.android.ugc.aweme.mediachoose.helper;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * 媒体数据模型
 */
public class MediaModel implements Comparable<MediaModel>, Parcelable {

    public static final int OPEN_CAMERA_ID = -1;

    public long id;                         // 媒体的ID
    public String fileLocalUriPath;         // 文件的Uri地址
    public String relativePath;             // 文件的相对目录
    public String fileName;                 // 文件的名称
    public long date;                       // 文件的时间(创建)
    public int type;                        // 文件的类型(视频或图片)
    public long duration;                   // 媒体文件时长
    public long fileSize;                   // 文件大小
    public String mimeType;                 // MIME标记
    public String thumbnail;                // 缩略图
    public long dateToken;
    /**
     * -1 means the size is not yet known; width and height stay at -1 until a setter or the Parcel
     * constructor fills them.
     */
    public int width = -1;                  // 宽度
    public int height = -1;                 // 高度
    public double latitude;                 // 纬度
    public double longitude;                // 经度
    public int orientation;                 // 方向
    public int startTime;                   // 默认裁剪开始时间
    public int endTime;                     // 默认结束时间
    public float speed = 1.0f;              // 默认播放速率
    public int rotateDegree;                // 旋转的角度，0， 90， 180， 270
    public String extra;                    // 额外的数据，推荐放json
    public long modify;
    public MediaAudio audio;                // 音频

    /**
     * Shared placeholder with id -9999. Because equality goes by id, it equals any other model
     * whose id is -9999. Its instance initializer runs after the MediaModel constructor, so it
     * also has a non-null audio.
     */
    public static MediaModel EMPTY_MEDIA_MODEL_HOLDER = new MediaModel(-9999l) {
        {
            setFileLocalUriPath("");
        }
    };

    /**
     * Every model built this way starts with an empty MediaAudio, so getAudio is non-null until
     * setAudio or the Parcel constructor replaces it.
     */
    public MediaModel(long id) {
        this.id = id;
        audio = new MediaAudio();
    }

    /**
     * Only exactly 90 or 270 count as rotated. A value of 0, 180 or anything else, such as -90,
     * keeps width and height in stored order.
     */
    public final boolean isRotated() {
        return rotateDegree == 90 || rotateDegree == 270;
    }

    @NonNull
    public MediaModel copy() {
        // The copy shares this model's MediaAudio instance, so editing the copy's audio artist or
        // name also changes this model's audio.
        MediaModel model = new MediaModel(id);
        model.fileLocalUriPath = fileLocalUriPath;
        model.relativePath = relativePath;
        model.fileName = fileName;
        model.date = date;
        model.type = type;
        model.duration = duration;
        model.fileSize = fileSize;
        model.mimeType = mimeType;
        model.thumbnail = thumbnail;
        model.width = width;
        model.height = height;
        model.latitude = latitude;
        model.longitude = longitude;
        model.startTime = startTime;
        model.endTime = endTime;
        model.extra = extra;
        model.rotateDegree = rotateDegree;
        model.dateToken = dateToken;
        model.orientation = orientation;
        model.speed = speed;
        model.modify = modify;
        model.audio = audio;
        return model;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaModel)) {
            return false;
        }
        // Only id is compared. Two models for different files with the same id are equal, and a
        // HashSet keeps just one of them.
        return id == ((MediaModel) obj).id;
    }

    public MediaAudio getAudio() {
        return audio;
    }

    public long getDate() {
        return date;
    }

    public long getDateToken() {
        return dateToken;
    }

    public int[] getDisplayResolution() {
        // With width 1920, height 1080 and rotateDegree 90, the result is {1080, 1920}. With
        // rotateDegree 0 it is {1920, 1080}.
        return isRotated() ? new int[]{height, width} : new int[]{width, height};
    }

    public long getDuration() {
        return duration;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getExtra() {
        return extra;
    }

    public String getFileLocalUriPath() {
        return fileLocalUriPath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLngLatStr() {
        // If either coordinate is exactly 0, the result is empty. Otherwise longitude comes first,
        // each with six decimals, and Locale.US keeps the dot separator. For latitude 31.2 and
        // longitude 121.5 the result is "121.500000,31.200000".
        return (latitude == 0 || longitude == 0) ? "" :
            String.format(Locale.US, "%.6f", longitude) +
                "," + String.format(Locale.US, "%.6f", latitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getModify() {
        return modify;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    public float getSpeed() {
        return speed;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // Built from id alone so that it stays consistent with equals.
        return Long.valueOf(id).hashCode();
    }

    public boolean isVideoType() {
        // 类型4为视频
        return type == 4;
    }

    public void setAudio(MediaAudio audio) {
        this.audio = audio;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDateToken(long dateToken) {
        this.dateToken = dateToken;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFileLocalUriPath(String catchPath) {
        this.fileLocalUriPath = catchPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModify(long modify) {
        this.modify = modify;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setRotateDegree(int rotateDegree) {
        this.rotateDegree = rotateDegree;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the wire format and must match the Parcel constructor exactly.
        // dateToken is written twice, so the reader also reads it twice to stay aligned before
        // reaching the audio.
        dest.writeLong(this.id);
        dest.writeString(this.fileLocalUriPath);
        dest.writeString(this.relativePath);
        dest.writeString(this.fileName);
        dest.writeLong(this.date);
        dest.writeInt(this.type);
        dest.writeLong(this.duration);
        dest.writeLong(this.fileSize);
        dest.writeString(this.mimeType);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeString(this.extra);
        dest.writeInt(this.rotateDegree);
        dest.writeLong(this.dateToken);
        dest.writeInt(this.orientation);
        dest.writeLong(this.dateToken);
        // The nested audio is written along with its class name, which the reader resolves through
        // a class loader. A null audio is written as null and read back as null.
        dest.writeParcelable(this.audio, 0);
        dest.writeFloat(this.speed);
        dest.writeLong(this.modify);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any mismatch in count or type
     * shifts every later field.
     */
    public MediaModel(Parcel in) {
        this.id = in.readLong();
        this.fileLocalUriPath = in.readString();
        this.relativePath = in.readString();
        this.fileName = in.readString();
        this.date = in.readLong();
        this.type = in.readInt();
        this.duration = in.readLong();
        this.fileSize = in.readLong();
        this.mimeType = in.readString();
        this.thumbnail = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.extra = in.readString();
        this.rotateDegree = in.readInt();
        this.dateToken = in.readLong();
        this.orientation = in.readInt();
        this.dateToken = in.readLong();
        // Passing MediaAudio's own class loader lets the nested CREATOR be found even when the
        // default loader cannot see app classes.
        this.audio = in.readParcelable(MediaAudio.class.getClassLoader());
        this.speed = in.readFloat();
        this.modify = in.readLong();
    }

    /**
     * Parcel and Intent extras use this to rebuild models; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel source) {
            return new MediaModel(source);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    /**
     * Sorts newest first: a date of 200 against 100 returns -1, so the 200 item comes earlier.
     * Equal dates return 0 whatever the ids, so sorted collections that rely on compareTo treat
     * such items as duplicates.
     */
    @Override
    public int compareTo(@NonNull MediaModel o) {
        // 按照时间降序排列
        if (date > o.date) {
            return -1;
        } else if (date == o.date) {
            return 0;
        } else {
            return 1;
        }
    }

}
