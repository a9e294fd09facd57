/*
 * Computes GPUImage's filtered bitmaps on the CPU for JVM tests. setFilter keeps the filter.
 * getBitmapWithFilterApplied turns the pixels into red, green and blue values from 0 to 1, runs
 * them through apply, then packs them back with each pixel's own alpha. apply runs group parts in
 * order, sends sketch filters to the neighbourhood pass and every other filter to the per-pixel
 * pass. Filter parameters are read from private fields by reflection.
 */
package com.nortator.phinsh.collagemaker.testing;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * Robolectric has no OpenGL ES, so GPUImage cannot reach a GPU here. This shadow stands in for the
 * GPU: it applies the filters the app uses (grayscale, luminance threshold, contrast, sketch, plain
 * copy, and groups of them) on the CPU with the same formulas as their shaders.
 */
@Implements(GPUImage.class)
public class CpuGPUImage {

    /**
     * Starts as the plain filter, so a bitmap filtered before any setFilter comes back unchanged.
     */
    private GPUImageFilter filter = new GPUImageFilter();

    /**
     * The empty body stands in for the real constructor, whose work never runs.
     */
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
        float[][] rgbs = new float[pixels.length][];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Alpha is left out here and taken from the original pixel when packing, so no filter
            // ever changes transparency.
            rgbs[i] = new float[]{(p >> 16 & 0xFF) / 255f, (p >> 8 & 0xFF) / 255f, (p & 0xFF) / 255f};
        }
        apply(filter, rgbs, width, height);
        for (int i = 0; i < pixels.length; i++) {
            float[] rgb = rgbs[i];
            // channel clamps to 0..1 and rounds, so 0.6 gives 153 (0x99) and anything above 1
            // gives 255.
            pixels[i] = (pixels[i] & 0xFF000000) | channel(rgb[0]) << 16 | channel(rgb[1]) << 8 | channel(rgb[2]);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static void apply(GPUImageFilter filter, float[][] rgbs, int width, int height) {
        if (filter instanceof GPUImageSketchFilter) {
            sketch(rgbs, width, height);
        } else if (filter instanceof GPUImageFilterGroup) {
            // Parts run in list order, each on the previous part's output; a nested group recurses
            // the same way.
            for (GPUImageFilter part : ((GPUImageFilterGroup) filter).getFilters()) {
                apply(part, rgbs, width, height);
            }
        } else {
            for (float[] rgb : rgbs) {
                apply(filter, rgb);
            }
        }
    }

    /** Grayscale, then one minus the Sobel magnitude of the 3x3 neighbourhood (edges clamp). */
    private static void sketch(float[][] rgbs, int width, int height) {
        // Luminance is taken for every pixel first, so the neighbours read from gray are never
        // values this pass has already overwritten.
        float[] gray = new float[rgbs.length];
        for (int i = 0; i < rgbs.length; i++) {
            gray[i] = luminance(rgbs[i]);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float[] n = new float[9];
                for (int k = 0; k < 9; k++) {
                    // k walks the 3x3 block row by row: k % 3 - 1 and k / 3 - 1 give offsets from
                    // -1 to 1, and the clamps reuse the border pixel outside the bitmap.
                    int nx = Math.max(0, Math.min(width - 1, x + k % 3 - 1));
                    int ny = Math.max(0, Math.min(height - 1, y + k / 3 - 1));
                    n[k] = gray[ny * width + nx];
                }
                // h weighs the row below against the row above, and v the right column against the
                // left; on a flat area both are 0, so the pixel becomes 1 (white), while a strong
                // edge drops to 0 or below, which channel clamps.
                float h = -n[0] - 2 * n[1] - n[2] + n[6] + 2 * n[7] + n[8];
                float v = -n[0] - 2 * n[3] - n[6] + n[2] + 2 * n[5] + n[8];
                float mag = 1f - (float) Math.sqrt(h * h + v * v);
                float[] rgb = rgbs[y * width + x];
                rgb[0] = rgb[1] = rgb[2] = mag;
            }
        }
    }

    private static void apply(GPUImageFilter filter, float[] rgb) {
        if (filter instanceof GPUImageGrayscaleFilter) {
            float luminance = luminance(rgb);
            rgb[0] = rgb[1] = rgb[2] = luminance;
        } else if (filter instanceof GPUImageLuminanceThresholdFilter) {
            // A pixel exactly at the threshold turns white.
            float value = luminance(rgb) >= field(filter, "threshold") ? 1f : 0f;
            rgb[0] = rgb[1] = rgb[2] = value;
        } else if (filter instanceof GPUImageContrastFilter) {
            float contrast = field(filter, "contrast");
            for (int c = 0; c < 3; c++) {
                // Contrast 2 moves 0.6 to 0.7 and 0.4 to 0.3; contrast 1 leaves values unchanged.
                rgb[c] = (rgb[c] - 0.5f) * contrast + 0.5f;
            }
        } else if (filter.getClass() != GPUImageFilter.class) {
            throw new UnsupportedOperationException("No CPU version of " + filter.getClass());
        }
    }

    private static float luminance(float[] rgb) {
        // The weights add up to 1, so a grey pixel keeps its value: 0x99 stays 0.6.
        return rgb[0] * 0.2125f + rgb[1] * 0.7154f + rgb[2] * 0.0721f;
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    private static float field(GPUImageFilter filter, String name) {
        try {
            // Only fields declared on the filter's own class are found; a missing one ends in
            // IllegalStateException.
            Field field = filter.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getFloat(filter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
