/*
 * Glide RequestOptions subclass whose overrides each delegate to the superclass and cast the
 * result to CropRequestOptions, so every chained option call is checked at runtime to still yield
 * this type. CropRequestManager depends on this class: its setRequestOptions wraps any plain
 * RequestOptions by applying it onto a new CropRequestOptions through applyRequestOptions.
 */
package app.crop.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class CropRequestOptions extends RequestOptions implements Cloneable {
	@Override
	public RequestOptions useAnimationPool(boolean value) {
		// Like every override here, it changes nothing in the superclass call; it only adds the
		// cast.
		return (CropRequestOptions) super.useAnimationPool(value);
	}

	/**
	 * Same as apply, but typed to return CropRequestOptions.
	 */
	public CropRequestOptions applyRequestOptions(BaseRequestOptions<?> options) {
		// Goes straight to super.apply, bypassing the apply override below;
		// CropRequestManager.setRequestOptions calls this to copy foreign options onto a fresh
		// instance.
		return (CropRequestOptions) super.apply(options);
	}

	@Override
	public RequestOptions apply(BaseRequestOptions<?> options) {
		return (CropRequestOptions) super.apply(options);
	}

	@Override
	public RequestOptions autoClone() {
		return (CropRequestOptions) super.autoClone();
	}

	@Override
	public RequestOptions centerCrop() {
		return (CropRequestOptions) super.centerCrop();
	}

	@Override
	public RequestOptions clone() {
		// The cast relies on the superclass clone keeping the runtime class, as Object.clone does.
		return (CropRequestOptions) super.clone();
	}

	@Override
	public RequestOptions decode(Class<?> type) {
		return (CropRequestOptions) super.decode(type);
	}

	@Override
	public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
		return (CropRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	public RequestOptions downsample(DownsampleStrategy strategy) {
		return (CropRequestOptions) super.downsample(strategy);
	}

	@Override
	public RequestOptions error(int id) {
		return (CropRequestOptions) super.error(id);
	}

	@Override
	public RequestOptions lock() {
		return (CropRequestOptions) super.lock();
	}

	@Override
	public RequestOptions optionalCenterCrop() {
		return (CropRequestOptions) super.optionalCenterCrop();
	}

	@Override
	public RequestOptions optionalCenterInside() {
		return (CropRequestOptions) super.optionalCenterInside();
	}

	@Override
	public RequestOptions optionalFitCenter() {
		return (CropRequestOptions) super.optionalFitCenter();
	}

	@Override
	public RequestOptions override(int size) {
		// Passes size as both width and height.
		return (CropRequestOptions) override(size, size);
	}

	/**
	 * Both override variants end here, since the single-size form calls this method rather than
	 * super.
	 */
	@Override
	public RequestOptions override(int width, int height) {
		return (CropRequestOptions) super.override(width, height);
	}

	@Override
	public RequestOptions placeholder(int id) {
		return (CropRequestOptions) super.placeholder(id);
	}

	@Override
	public RequestOptions priority(Priority priority) {
		return (CropRequestOptions) super.priority(priority);
	}

	@Override
	public <Y> RequestOptions set(Option<Y> option, Y value) {
		// The value type Y passes through unchanged; only the returned options are cast.
		return (CropRequestOptions) super.set(option, value);
	}

	@Override
	public RequestOptions signature(Key key) {
		return (CropRequestOptions) super.signature(key);
	}

	@Override
	public RequestOptions skipMemoryCache(boolean value) {
		return (CropRequestOptions) super.skipMemoryCache(value);
	}

	@Override
	public RequestOptions transform(Transformation<Bitmap> transformation) {
		return (CropRequestOptions) super.transform(transformation);
	}
}
