/*
 * A growable list of points stored as two-element float arrays, with x at index 0 and y at index
 * 1; callers also edit, sort and remove through the public points list.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;

public class PointList {
    // used in lieu of Point[]

    public List<float[]> points;

    public PointList() {
        points = new ArrayList<>();
    }

    public void addPoint(float x, float y) {
        float[] point = new float[]{x, y};
        points.add(point);
    }

    public int pointCount() {
        return points.size();
    }

    public float getX(int index) {
        return points.get(index)[0];
    }

    public float getY(int index) {
        return points.get(index)[1];
    }
}
