package e.g.a.f;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Small working replacement for ImagePicker's configuration (short name), written from the app's
 * calls. The picker reads {@code h} (several images, else one), {@code k} (at most that many) and
 * {@code s} (ticked at the start); the builder reads {@code r} (request code). The colours, the
 * other flags, the titles and the save path are carried but change nothing.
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

    public String b;
    public String c;
    public String d;
    public String e_3;
    public String f;
    public String g;
    public boolean h = true;
    public boolean i;
    public boolean j;
    public int k = Integer.MAX_VALUE;
    public String l;
    public String m;
    public String n;
    public String o;
    public String p;
    public boolean q;
    public int r;
    public ArrayList<c_2> s = new ArrayList<>();

    public a_2() {
    }

    private a_2(Parcel parcel) {
        String[] texts = parcel.createStringArray();
        b = texts[0];
        c = texts[1];
        d = texts[2];
        e_3 = texts[3];
        f = texts[4];
        g = texts[5];
        l = texts[6];
        m = texts[7];
        n = texts[8];
        o = texts[9];
        p = texts[10];
        boolean[] flags = parcel.createBooleanArray();
        h = flags[0];
        i = flags[1];
        j = flags[2];
        q = flags[3];
        k = parcel.readInt();
        r = parcel.readInt();
        s = parcel.createTypedArrayList(c_2.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(new String[]{b, c, d, e_3, f, g, l, m, n, o, p});
        parcel.writeBooleanArray(new boolean[]{h, i, j, q});
        parcel.writeInt(k);
        parcel.writeInt(r);
        parcel.writeTypedList(s);
    }
}
