package e.g.a.f;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Small working replacement for ImagePicker's configuration (short name), written from the app's
 * calls; the app's DialogBuilder names its fields. The picker reads {@code cancelable} (several
 * images, else one), {@code maxSize} (at most that many) and {@code selectedImages} (ticked at the
 * start); the builder reads {@code requestCode}. The six colours ({@code title} to {@code tag}), the
 * other flags, the four titles and the folder name are carried but change nothing.
 */
public class a_2 implements Parcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel parcel) {
            return new a_2(parcel);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    public String title;
    public String message;
    public String link;
    public String iconUrl;
    public String imageUrl;
    public String tag;
    public boolean cancelable = true;
    public boolean dismissible;
    public boolean flagged;
    public int maxSize = Integer.MAX_VALUE;
    public String neutralText;
    public String positiveText;
    public String negativeText;
    public String subtitle;
    public String folderName;
    public boolean closable;
    public int requestCode;
    public ArrayList<c_2> selectedImages = new ArrayList<>();

    public a_2() {
    }

    private a_2(Parcel parcel) {
        String[] texts = parcel.createStringArray();
        title = texts[0];
        message = texts[1];
        link = texts[2];
        iconUrl = texts[3];
        imageUrl = texts[4];
        tag = texts[5];
        neutralText = texts[6];
        positiveText = texts[7];
        negativeText = texts[8];
        subtitle = texts[9];
        folderName = texts[10];
        boolean[] flags = parcel.createBooleanArray();
        cancelable = flags[0];
        dismissible = flags[1];
        flagged = flags[2];
        closable = flags[3];
        maxSize = parcel.readInt();
        requestCode = parcel.readInt();
        selectedImages = parcel.createTypedArrayList(c_2.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(new String[]{title, message, link, iconUrl, imageUrl, tag, neutralText, positiveText,
                negativeText, subtitle, folderName});
        parcel.writeBooleanArray(new boolean[]{cancelable, dismissible, flagged, closable});
        parcel.writeInt(maxSize);
        parcel.writeInt(requestCode);
        parcel.writeTypedList(selectedImages);
    }
}
