/*
 * Serves as Glide's model for one crop request; CropModelLoader wraps it in an ObjectKey, so
 * equals and hashCode decide cache hits.
 */
package app.crop.glide;

import android.net.Uri;

import java.util.Objects;

public class CropKey {
	public Uri uri;
	public int cropHeight, cropWidth;
	public int top = 0;
	public int left = 0;
	public int targetSize;

	public CropKey(Uri uri, int cropHeight, int cropWidth, int top, int left, int targetSize) {
		this.uri = uri;

		this.cropHeight = cropHeight;
		this.cropWidth = cropWidth;
		this.top = top;
		this.left = left;

		this.targetSize = targetSize;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || CropKey.class != o.getClass()) return false;
		CropKey k = (CropKey) o;
		// The Uri is compared with ==, so keys match only when they share one Uri instance and all
		// five ints are equal.
		return uri == k.uri && cropHeight == k.cropHeight && cropWidth == k.cropWidth && top == k.top && left == k.left && targetSize == k.targetSize;
	}

	@Override
	public int hashCode() {
		return Objects.hash(uri, cropHeight, cropWidth, top, left, targetSize);
	}
}
