/*
 * Receives the height, width, top and left of a retrieved crop.
 */
package com.yalantis.ucrop.callback;

public interface BitmapCropDetailsCallback {
	void onCropDetailsRetrieved(int height, int width, int top, int left);
}
