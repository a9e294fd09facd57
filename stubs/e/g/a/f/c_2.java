package e.g.a.f;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * Small working replacement for ImagePicker's image model (short name), written from the app's
 * calls: a device image with its MediaStore id, name and file path.
 */
public class c_2 implements Parcelable {
    public static final Parcelable.Creator<c_2> CREATOR = new Parcelable.Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel parcel) {
            return new c_2(parcel);
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };

    public long b;
    public String c;
    public String d;

    public c_2(long id, String name, String path) {
        b = id;
        c = name;
        d = path;
    }

    public c_2(Parcel parcel) {
        b = parcel.readLong();
        c = parcel.readString();
        d = parcel.readString();
    }

    /** The image's content Uri. */
    public Uri a() {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, b);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(b);
        parcel.writeString(c);
        parcel.writeString(d);
    }
}
