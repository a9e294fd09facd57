/*
 * Decodes a CropData into a Bitmap cropped to the requested rectangle, scaled to the target size,
 * using three reads of the Uri's content. The first read takes only the image bounds and the
 * second the EXIF orientation; from these the crop is clamped, mapped into the image's stored axes
 * and a power of two sample size is chosen. The third read region-decodes just that rectangle,
 * scales it, rotates it by the EXIF angle and wraps it in a SimpleResource.
 */
package app.crop.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

public class CroppedBitmapDecoder implements ResourceDecoder {
	public Context context;

	public CroppedBitmapDecoder(Context c) {
		context = c;
	}


	@Override
	public Resource decode(Object object, int width, int height, Options options) throws IOException {

		CropData det = (CropData)object;

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream fills only opts.outWidth and opts.outHeight
		// and allocates no pixels.
		opts.inJustDecodeBounds = true;

		InputStream input = context.getContentResolver().openInputStream(det.uri);
		try {
			BitmapFactory.decodeStream(input, null, opts);
		} finally {
			input.close();
		}

		// Read orientation
		Context c = context;
		Uri uri = det.uri;
		ContentResolver cr = c.getContentResolver();
		ExifInterface exif;
		try (InputStream exifInput = cr.openInputStream(uri)) {
			// From API 24 onwards the exif data is read from the stream, before that from the Uri's path
			if(Build.VERSION.SDK_INT > 23) {
				exif = new ExifInterface(exifInput);
			} else {
				exif = new ExifInterface(uri.getPath());
			}
		}

		// Orientation of camera, measured in degrees clockwise.
		int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		int rotate;
		// Only the three quarter-turn tags give a rotation; every other value, including flips and
		// a missing tag, becomes 0.
		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			default:
				rotate = 0;
				break;
		}

		// Transformed orientation
		int fullWidth, fullHeight;
		// For 0 and 180 the decoded width becomes fullHeight and the decoded height fullWidth; for
		// 90 and 270 the decoded axes are kept.
		if(rotate == 0 || rotate == 180) {
			fullHeight = opts.outWidth;
			fullWidth = opts.outHeight;
		} else {
			fullHeight = opts.outHeight;
			fullWidth = opts.outWidth;
		}

		// Restrict crop to the boundaries of the actual image
		int cropHeight = Math.min(det.cropHeight, fullHeight);
		int cropWidth = Math.min(det.cropWidth, fullWidth);

		int top = det.top;
		int left = det.left;

		// An offset that would push the crop past the edge is reset to 0, not shifted: fullHeight
		// 1000, cropHeight 400, top 700 gives 1100 > 1000, so top becomes 0.
		if(top + cropHeight > fullHeight)
			top = 0;
		if(left + cropWidth > fullWidth)
			left = 0;

		// Keep same aspect ratio as crop
		int targetWidth;
		// Example: targetSize 300, cropHeight 600, cropWidth 400 gives targetWidth (int)(300 *
		// 400/600) = 200; when targetSize equals cropHeight the crop width is used unchanged.
		if(det.targetSize == cropHeight)
			targetWidth = cropWidth;
		else
			targetWidth = (int) (det.targetSize * (((float) cropWidth) / cropHeight));

		// Transform cropped image region back to original image coordinates
		int cropTop, cropLeft, cropBottom, cropRight;
		float scale = ((float) fullHeight) / cropHeight;

		// Target dimensions scaled to the full image
		int targetCropSize = (int) (det.targetSize * scale);
		int targetCropWidth = (int) (targetWidth * (((float) fullWidth) / cropWidth));

		// Each branch maps the crop into the decoded image's pixel axes for its rotation; in the
		// 180 and default branches width and height swap roles, so cropBottom adds cropWidth and
		// cropRight adds cropHeight.
		if(rotate == 90) {
			cropTop = fullHeight - top - cropHeight;
			cropLeft = left;
			cropBottom = cropTop + cropHeight;
			cropRight = cropLeft + cropWidth;

		} else if(rotate == 180) {
			cropTop = fullWidth - left - cropWidth;
			cropLeft = fullHeight - top - cropHeight;
			cropBottom = cropTop + cropWidth;
			cropRight = cropLeft + cropHeight;

		} else if(rotate == 270) {
			cropTop = top;
			cropLeft = fullWidth - left - cropWidth;
			cropBottom = cropTop + cropHeight;
			cropRight = cropLeft + cropWidth;

		} else {
			if(rotate != 0)
				Log.e("CroppedBitmapDecoder", "Image Orientation is not 0/90/180/270, it's: " + rotate);

			cropTop = left;
			cropLeft = top;
			cropBottom = cropTop + cropWidth;
			cropRight = cropLeft + cropHeight;
		}

		int cropSizeToLoad = targetCropSize;
		int targetCropSizeToLoad = targetCropWidth;

		// Without a quarter turn the requested dimensions are swapped onto the image's own axes
		if(rotate != 90 && rotate != 270) {
			cropSizeToLoad = targetCropWidth;
			targetCropSizeToLoad = targetCropSize;
		}

		// Largest power of two sample size that still covers the requested size
		opts.inJustDecodeBounds = false;
		// Stays 1 when the decoded image already fits within both requested dimensions.
		int sampleSize = 1;
		if (opts.outHeight > cropSizeToLoad || opts.outWidth > targetCropSizeToLoad) {
			final int halfHeight = opts.outHeight / 2;
			final int halfWidth = opts.outWidth / 2;

			// Example: outHeight 4000, outWidth 3000, sizes 1000 and 500 give halves 2000 and
			// 1500; 1 passes, 2 passes (1000 >= 1000, 750 >= 500), 4 fails (500 < 1000), so
			// sampleSize ends at 4.
			while ((halfHeight / sampleSize) >= cropSizeToLoad && (halfWidth / sampleSize) >= targetCropSizeToLoad) {
				sampleSize *= 2;
			}
		}

		opts.inSampleSize = sampleSize;

		BitmapRegionDecoder decoder = null;
		Bitmap bitmap = null;

		try {
			input = context.getContentResolver().openInputStream(det.uri);
			decoder = BitmapRegionDecoder.newInstance(input, false);

			// Only the crop rectangle is decoded, subsampled by inSampleSize, in the image's
			// unrotated axes.
			Bitmap partial = decoder.decodeRegion(new Rect(cropLeft, cropTop, cropRight, cropBottom), opts);
			// createScaledBitmap takes width then height, so before rotation the result is
			// targetSize wide and targetWidth high.
			bitmap = Bitmap.createScaledBitmap(partial, det.targetSize, targetWidth, true);

			if(rotate != 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(rotate);
				// The rotated copy replaces the scaled bitmap, which is recycled to free its
				// pixels once the copy exists.
				Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				bitmap.recycle();
				bitmap = rotated;
			}

		} finally {
			// Runs whether decoding succeeded or threw, closing the region stream and releasing
			// the decoder's native memory.
			input.close();
			if(decoder != null)
				decoder.recycle();
		}

		return new SimpleResource<>(bitmap);
	}

	@Override
	public boolean handles(Object o, Options options) {
		// Any CropData is accepted; a non-CropData argument fails the cast.
		CropData k = (CropData)o;
		return true;
	}
}
