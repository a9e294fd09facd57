/*
 * Orders points by row, then column: lower y first, ties broken by lower x, and 0 only when both
 * match. For example, (5, 1) sorts before (0, 2).
 */
package app.cache;

import java.util.Comparator;

public class PointYXComparator implements Comparator<float[]> {
    public PointYXComparator(PointList target) {
    }

    @Override
    public int compare(float[] a, float[] b) {
        final int COL_X = 0;
        final int ROW_Y = 1;

        final float a_x = a[COL_X];
        final float a_y = a[ROW_Y];
        final float b_x = b[COL_X];
        final float b_y = b[ROW_Y];

        if (a_y > b_y) {
            return 1;
        }
        if (a_y < b_y) {
            return -1;
        }
        if (a_x > b_x) {
            return 1;
        }
        if (a_x < b_x) {
            return -1;
        }

        return 0; // they're equal
    }
}
