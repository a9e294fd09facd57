package com.nortator.phinsh.collagemaker.testing;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * Robolectric has no OpenGL ES, so GPUImage cannot reach a GPU here. This shadow stands in for the
 * GPU: it applies the filters the app uses (grayscale, luminance threshold, contrast, plain copy,
 * and groups of them) on the CPU with the same per-pixel formulas as their shaders.
 */
@Implements(GPUImage.class)
public class CpuGPUImage {

    private GPUImageFilter filter = new GPUImageFilter();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** A view's picture and its placing are the GPU's to draw; here they are kept nowhere. */
    @Implementation
    protected void setImage(Bitmap bitmap) {
    }

    @Implementation
    protected void setScaleType(GPUImage.ScaleType scaleType) {
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float[] rgb = {(p >> 16 & 0xFF) / 255f, (p >> 8 & 0xFF) / 255f, (p & 0xFF) / 255f};
            apply(filter, rgb);
            pixels[i] = (p & 0xFF000000) | channel(rgb[0]) << 16 | channel(rgb[1]) << 8 | channel(rgb[2]);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static void apply(GPUImageFilter filter, float[] rgb) {
        if (filter instanceof GPUImageFilterGroup) {
            for (GPUImageFilter part : ((GPUImageFilterGroup) filter).getFilters()) {
                apply(part, rgb);
            }
        } else if (filter instanceof GPUImageGrayscaleFilter) {
            float luminance = luminance(rgb);
            rgb[0] = rgb[1] = rgb[2] = luminance;
        } else if (filter instanceof GPUImageLuminanceThresholdFilter) {
            float value = luminance(rgb) >= field(filter, "threshold") ? 1f : 0f;
            rgb[0] = rgb[1] = rgb[2] = value;
        } else if (filter instanceof GPUImageContrastFilter) {
            float contrast = field(filter, "contrast");
            for (int c = 0; c < 3; c++) {
                rgb[c] = (rgb[c] - 0.5f) * contrast + 0.5f;
            }
        } else if (filter.getClass() != GPUImageFilter.class) {
            throw new UnsupportedOperationException("No CPU version of " + filter.getClass());
        }
    }

    private static float luminance(float[] rgb) {
        return rgb[0] * 0.2125f + rgb[1] * 0.7154f + rgb[2] * 0.0721f;
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    private static float field(GPUImageFilter filter, String name) {
        try {
            Field field = filter.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getFloat(filter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
