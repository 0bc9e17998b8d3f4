/*
 * Holds a stream's title and address and carries them between Android components as a Parcelable.
 * The two fields are final and set only through the constructor.
 */
package com.ixvafen.xinni.pullStream.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stream to play: its title and its address.
 */
public class VideoInfo implements Parcelable {
    private final String title;
    private final String url;

    public VideoInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title is written before url. createFromParcel depends on this order.
        dest.writeString(title);
        dest.writeString(url);
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString gets the title and
            // the second gets the url, the same order writeToParcel used.
            return new VideoInfo(source.readString(), source.readString());
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
