/*
 * Turns one square cell of a shape bitmap into quad-tree cells grouped by depth. sampleGrid copies
 * the cell's pixels once. split then tests each square's red channel against 128, and either
 * records the square's top-left corner at the current level or recurses into four half-size
 * quarters. The points collected in PointLists are flattened into float arrays, one per level.
 * appendFloatArrays merges such arrays back into lists, so the results of several cells can be
 * gathered into one set of levels.
 */
package com.nortator.phinsh.collagemaker.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.cache.PointList;

/**
 * Quad-tree sampling of the filtered shape bitmap. A cell whose pixels are all dark or all light
 * stays whole at its level; a cell that holds both is split into four children of half the side
 * at the next level, down to the last level. The cells are returned per level as flat float arrays
 * {x0, y0, x1, y1, ...} of their top-left corners.
 */
public class NativeFilters {
    /**
     * Number of levels in every result; startLevel and maxLevel must stay below it, because split
     * indexes found by level.
     */
    public static final int LEVELS = 5;

    public static void initArray(PointList[] lists) {
        for (int i = 0; i < lists.length; i++) {
            lists[i] = new PointList();
        }
    }

    public static float[][] sampleGrid(int x, int y, int cell, int startLevel, int maxLevel, Bitmap bitmap) {
        // The cell is clipped to the bitmap, so cells on the bitmap's edge read fewer pixels; a
        // cell wholly outside the bitmap gives empty arrays for every level.
        int right = Math.min(x + cell, bitmap.getWidth());
        int bottom = Math.min(y + cell, bitmap.getHeight());
        PointList[] found = new PointList[LEVELS];
        initArray(found);
        if (right > x && bottom > y) {
            // The buffer stays cell by cell with stride cell even when clipped, so entries that
            // are not read stay 0; split limits its scan to the clipped width and height, so those
            // entries are never tested.
            int[] pixels = new int[cell * cell];
            bitmap.getPixels(pixels, 0, cell, x, y, right - x, bottom - y);
            split(pixels, cell, right - x, bottom - y, 0, 0, cell, startLevel, maxLevel, x, y, found);
        }
        float[][] result = new float[LEVELS][];
        for (int level = 0; level < LEVELS; level++) {
            result[level] = new float[found[level].pointCount() * 2];
            for (int i = 0; i < found[level].pointCount(); i++) {
                result[level][2 * i] = found[level].getX(i);
                result[level][2 * i + 1] = found[level].getY(i);
            }
        }
        return result;
    }

    public static void appendFloatArrays(PointList[] lists, float[][] arrays) {
        for (int level = 0; level < lists.length && level < arrays.length; level++) {
            // Values are read in (x, y) pairs and a trailing odd value is ignored; levels beyond
            // the shorter of the two arrays are left untouched.
            for (int i = 0; i + 1 < arrays[level].length; i += 2) {
                lists[level].addPoint(arrays[level][i], arrays[level][i + 1]);
            }
        }
    }

    /** Splits the square at (left, top) of the given side inside the cell's pixels. */
    private static void split(int[] pixels, int stride, int width, int height, float left, float top, float side,
                              int level, int maxLevel, int originX, int originY, PointList[] found) {
        boolean dark = false;
        boolean light = false;
        int x0 = (int) left, y0 = (int) top;
        // After halving, corners and sides can be fractional, so the scan runs from the floor of
        // the start to the ceiling of the end, clipped to the read area. Example: left 7.5 and
        // side 7.5 scan columns 7 to 14.
        int x1 = Math.min((int) Math.ceil(left + side), width);
        int y1 = Math.min((int) Math.ceil(top + side), height);
        // The outer loop stops once both tones have been seen; the inner loop still finishes its
        // row.
        for (int row = y0; row < y1 && !(dark && light); row++) {
            for (int col = x0; col < x1; col++) {
                if (Color.red(pixels[row * stride + col]) < 128) {
                    dark = true;
                } else {
                    light = true;
                }
            }
        }
        // A square of one tone, or any square at maxLevel, is kept whole. A square wholly outside
        // the clipped area finds no pixels, counts as one tone and is still recorded.
        if (!(dark && light) || level >= maxLevel) {
            // Points are in bitmap coordinates: the cell's origin plus the square's offset inside
            // the cell.
            found[level].addPoint(originX + left, originY + top);
            return;
        }
        float half = side / 2f;
        // Children are visited top-left, top-right, bottom-left, bottom-right, depth first, so
        // below level 1 the points of a level come out in recursion order rather than sorted by
        // rows.
        split(pixels, stride, width, height, left, top, half, level + 1, maxLevel, originX, originY, found);
        split(pixels, stride, width, height, left + half, top, half, level + 1, maxLevel, originX, originY, found);
        split(pixels, stride, width, height, left, top + half, half, level + 1, maxLevel, originX, originY, found);
        split(pixels, stride, width, height, left + half, top + half, half, level + 1, maxLevel, originX, originY, found);
    }
}
