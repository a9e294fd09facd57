/*
 * Carries one crop request's image Uri, crop rectangle (height, width, top, left) and target size
 * from CropDataFetcher into CroppedBitmapDecoder.
 */
package app.crop.glide;

import android.net.Uri;

public class CropData {
	public Uri uri;
	public int cropHeight, cropWidth;
	public int top = 0;
	public int left = 0;
	public int targetSize;

	public CropData(Uri uri, int cropHeight, int cropWidth, int top, int left, int targetSize) {
		this.uri = uri;

		this.cropHeight = cropHeight;
		this.cropWidth = cropWidth;
		this.top = top;
		this.left = left;

		this.targetSize = targetSize;
	}
}
