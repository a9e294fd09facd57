/*
 * Wraps an image entry and reads its pixel size by decoding only the bounds. It adds grid
 * placement, rotation, mirror and transform flags, plus per-layer point lists. writeToParcel
 * writes the three inherited values first, then its own scalars. The Parcel constructor reads
 * those scalars in the same order after super(parcel), and CREATOR rebuilds items through it.
 * addLayer and removeLayer edit the list in layers that a PhotoRegion's layer index selects.
 */
package app.cache;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.collage.share.ImageUtils;

/**
 * An image entry with its decoded size, plus grid placement, rotation and mirror flags that
 * survive parceling.
 */
public class ImageItem2 extends e.g.a.f.c_2 {
    public static final Parcelable.Creator<ImageItem2> CREATOR = new Parcelable.Creator() {
        @Override
        public ImageItem2 createFromParcel(Parcel parcel) {
            return new ImageItem2(parcel);
        }

        @Override
        public ImageItem2[] newArray(int i) {
            return new ImageItem2[i];
        }
    };
    public float rotation;
    public int gridHeight;
    public int gridWidth;
    public int gridX;
    public int gridY;
    public final int height;
    public ArrayList<PhotoRegion> entries;
    public boolean mirrorX;
    public boolean mirrorY;
    public PointList[] layers;
    public boolean transformed;
    public final int width;
    public boolean rotated;

    /**
     * Copies the three inherited values from image, then takes width and height from a bounds-only
     * decode of the image's uri.
     */
    public ImageItem2(Context context, e.g.a.f.c_2 image) {
        super(image.b, image.c, image.d);
        Uri uri = a();
        // Decode only the bounds to read the image size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        ImageUtils.loadBitmap(context, uri, options);
        int[] size = {options.outWidth, options.outHeight};
        this.width = size[0];
        this.height = size[1];
    }

    public ImageItem2(Parcel parcel) {
        // Reads resume where the superclass's reads stop. From height onward, the order must match
        // writeToParcel exactly, or every later field shifts.
        super(parcel);
        this.height = parcel.readInt();
        this.width = parcel.readInt();
        this.gridX = parcel.readInt();
        this.gridY = parcel.readInt();
        this.gridWidth = parcel.readInt();
        this.gridHeight = parcel.readInt();
        // Booleans travel as ints: writeToParcel writes 1 or 0, and any nonzero value reads back
        // as true.
        this.transformed = parcel.readInt() != 0;
        this.rotation = parcel.readFloat();
        this.mirrorX = parcel.readInt() != 0;
        this.mirrorY = parcel.readInt() != 0;
        this.rotated = parcel.readInt() != 0;
    }

    /**
     * Requires layers to be non-null and to hold a PointList at photoRegion.layer. Otherwise the
     * array access throws.
     */
    public void addLayer(PhotoRegion photoRegion) {
        int i = photoRegion.layer;
        float[] point = photoRegion.point;
        PointList pointList = this.layers[i];
        pointList.points.add(point);
    }

    public void removeLayer(PhotoRegion photoRegion) {
        int i = photoRegion.layer;
        int index = photoRegion.index;
        // Removes by position, since index is an int. Points after it move down one slot, so any
        // index kept for them afterwards points one slot too far.
        this.layers[i].points.remove(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.b);
        parcel.writeString(this.c);
        parcel.writeString(this.d);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
        parcel.writeInt(this.gridX);
        parcel.writeInt(this.gridY);
        parcel.writeInt(this.gridWidth);
        parcel.writeInt(this.gridHeight);
        parcel.writeInt(this.transformed ? 1 : 0);
        parcel.writeFloat(this.rotation);
        parcel.writeInt(this.mirrorX ? 1 : 0);
        parcel.writeInt(this.mirrorY ? 1 : 0);
        parcel.writeInt(this.rotated ? 1 : 0);
    }
}
