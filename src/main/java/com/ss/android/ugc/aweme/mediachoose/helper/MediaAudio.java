/*
 * Holds an audio track's artist, title, album and album ID, and turns them into and back out of an
 * Android Parcel so one can travel inside an Intent or Bundle. MediaModel writes one as a nested
 * Parcelable.
 */
package com.ss.android.ugc.aweme.mediachoose.helper;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaAudio implements Parcelable {
    public String artist;//艺术家
    public String name;//音乐名字
    public String album;//专辑

    public String getAlbum() {
        return album;
    }

    public long getAlbumID() {
        return albumID;
    }

    public String getArtist() {
        return artist;
    }

    public String getName() {
        return name;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumID(long albumID) {
        this.albumID = albumID;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long albumID;//专辑ID


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor must read the same four values in
        // the same order, or every later field shifts.
        dest.writeString(artist);
        dest.writeString(name);
        dest.writeString(album);
        dest.writeLong(albumID);
    }

    public MediaAudio(Parcel in) {
        artist = in.readString();
        name = in.readString();
        album = in.readString();
        albumID = in.readLong();
    }

    /**
     * Leaves every string null and albumID 0. MediaModel uses this so each new model starts with a
     * non-null audio.
     */
    public MediaAudio() {

    }

    public static final Creator<MediaAudio> CREATOR = new Creator<MediaAudio>() {
        @Override
        public MediaAudio createFromParcel(Parcel in) {
            return new MediaAudio(in);
        }

        @Override
        public MediaAudio[] newArray(int size) {
            return new MediaAudio[size];
        }
    };
}
