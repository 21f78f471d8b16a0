package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One news site: its id (the "from" of its news rows), its title, the pages its news are read from,
 * and whether it gets a tab. Saved as JSON in the source order, and passed to a news tab as a parcel.
 */
public final class FeedSource implements Parcelable {
    public final int id;
    public final String title;
    public final List<String> urls;
    public boolean enabled;

    public FeedSource(int id, String title, List<String> urls, boolean enabled) {
        this.id = id;
        this.title = title;
        this.urls = urls;
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    /** The first page, or "" for a source without pages. */
    public String getUrl() {
        return urls == null || urls.isEmpty() ? "" : urls.get(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeedSource)) return false;
        FeedSource source = (FeedSource) other;
        return id == source.id && enabled == source.enabled && Objects.equals(title, source.title) && Objects.equals(urls, source.urls);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, urls, enabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeStringList(urls);
        parcel.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<FeedSource> CREATOR = new Creator<FeedSource>() {
        @Override
        public FeedSource createFromParcel(Parcel parcel) {
            int id = parcel.readInt();
            String title = parcel.readString();
            ArrayList<String> urls = parcel.createStringArrayList();
            return new FeedSource(id, title, urls, parcel.readInt() == 1);
        }

        @Override
        public FeedSource[] newArray(int size) {
            return new FeedSource[size];
        }
    };
}
