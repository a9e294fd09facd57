package app.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Draws photos into their grid cells. Grid positions are stored at standard resolution and are
 * scaled by res_ratio to the requested level.
 */
public class PhotoRenderer {

    /**
     * A null targetPhotos draws every photo in state.photos. At standard level each drawn photo's
     * entries list is replaced.
     */
    public static void draw(
        ResolutionLevel level,
        Canvas canvas,
        CollageState state,
        BitmapLoader cache,
        ImageItem2[] targetPhotos
    ) {
        // all grid positions are calculated at ResolutionLevel.STANDARD_RESOLUTION
        final int standardMaxPixels = ResolutionLevel.STANDARD_RESOLUTION.maxPixels();

        int canvasWidth = SizeUtil.getCanvasWidth(state);
        // Cell side at layer 0; each deeper layer halves it. Example: width 1000 and gridSize 10
        // give 1000 * 0.2 * 10 / 100 = 20.
        int cellSize = SizeUtil.computeCellSize(state.gridSize, canvasWidth);
        // Example: width 1000 and spacingPercent 50 give 1000 * 0.02 * 50 / 100 = 10, so each cell
        // is inset by 5 on every side.
        float spacing = SizeUtil.getCanvasWidth(state) * 0.02f * state.spacingPercent / 100;
        float spacing_half = spacing / 2;

        ArrayList<ImageItem2> allPhotos = state.photos;

        // calculate how many levels there are
        int level_count = state.maxLevel + 1;
        // scale from the standard resolution to the requested one
        float res_ratio = (float) level.maxPixels() / standardMaxPixels;
        // draw all photos when no targets are given
        ArrayList<ImageItem2> savePhotos = targetPhotos != null
            ? new ArrayList<>(Arrays.asList(targetPhotos))
            : allPhotos;

        int cached_position;
        Bitmap cached;

        for (ImageItem2 photo : savePhotos) {
            // skip photos without grid positions
            PointList[] layers = photo.layers;
            boolean boolRotate = photo.rotated;

            if (layers == null) {
                continue;
            }

            // The photo must be in the loader's listener list. Its index there picks both the
            // cache slot and the source item to load.
            cached_position = cache.listener.photos.indexOf(photo);

            // caches are all at ResolutionLevel.STANDARD_RESOLUTION
            ArrayList<ImageItem2> photoList = cache.listener.photos;
            // The standard level reuses cache slots 0 to 79. Later indexes are loaded fresh on
            // every draw.
            if (level == ResolutionLevel.STANDARD_RESOLUTION) {

                // load saved if available, otherwise load and cache
                if (cached_position < 80) {
                    cached = cache.cache.get(cached_position);
                    // A recycled bitmap cannot be drawn, so it is reloaded and replaces the slot.
                    if (cached == null || cached.isRecycled()) {
                        cached = cache.loadBitmap(
                            photoList.get(cached_position),
                            false,
                            cache.thumbnailSize
                        );
                        cache.cache.put(cached_position, cached);
                    }
                } else {
                    // over 80 photos, can't cache
                    cached = cache.loadBitmap(
                        photoList.get(cached_position),
                        false,
                        cache.thumbnailSize
                    );
                }
            } else {
                // not standard resolution, load image with resize
                float ratio_standard = (float) level.maxPixels() / standardMaxPixels;
                int standardWidth = SizeUtil.getCanvasWidth(cache.listener);
                // Load size is the cell side at the target resolution. Example: ratio 2, width
                // 1000 and gridSize 10 give 2000 * 0.2 * 10 / 100 = 40.
                int loadSize = SizeUtil.computeCellSize(
                    cache.listener.gridSize,
                    (int) (ratio_standard * standardWidth)
                );
                cached = cache.loadBitmap(
                    photoList.get(cached_position),
                    true,
                    loadSize
                );
            }

            // draw cached onto all grids, at all resolution levels
            ArrayList<PhotoRegion> entries = new ArrayList<>();

            // Layers must hold at least maxLevel + 1 point lists.
            for (int level_id = 0; level_id < level_count; level_id++) {
                // make sure the drawing area is > 1

                double _d_cellSize = cellSize / (double) (
                    Math.pow(2, level_id)
                );
                // Example: cellSize 20 and spacing 10 give 10 at level 0 and 0 at level 1, which
                // is skipped.
                float float_cellSize = (float) _d_cellSize - spacing;

                // Cells at or below one pixel are skipped, and they get no touch region.
                if (float_cellSize <= 1) {
                    continue;
                }

                // foreach coordinates
                for (int cell_id = 0; cell_id < layers[level_id].pointCount(); cell_id++) {
                    // draw the photo onto main canvas
                    float cell_x = layers[level_id].getX(cell_id);
                    float cell_y = layers[level_id].getY(cell_id);

                    float position_x = cell_x + spacing_half;
                    float position_y = cell_y + spacing_half;

                    // adjust to resolutions levels
                    float left = position_x * (res_ratio);
                    // The inset is added before scaling, so the spacing scales with the
                    // resolution.
                    float top = position_y * (res_ratio);
                    float right = (position_x + float_cellSize) * (res_ratio);
                    float bottom = (position_y + float_cellSize) * (res_ratio);
                    RectF cellPos = new RectF(left, top, right, bottom);

                    // draw photo with rotation
                    if (boolRotate) {
                        // rotate and flip drawing canvas
                        canvas.save();
                        // Rotates by rotation degrees around the cell centre, then mirrors
                        // around the same centre. Mirroring after rotating flips the rotated
                        // image.
                        Matrix matrix = new Matrix();

                        float _cx = cellPos.centerX();
                        float _cy = cellPos.centerY();
                        if (photo.rotated) {
                            matrix.postRotate(photo.rotation, _cx, _cy);

                            if (photo.mirrorX) {
                                matrix.postScale(-1, 1, _cx, _cy);
                            }
                            if (photo.mirrorY) {
                                matrix.postScale(1, -1, _cx, _cy);
                            }
                        }
                        canvas.concat(matrix);
                        canvas.drawBitmap(
                            cached,
                            null,
                            cellPos,
                            new Paint(Paint.FILTER_BITMAP_FLAG)
                        );
                        // Restoring keeps this cell's transform off the next cell.
                        canvas.restore();
                    } else {
                        canvas.drawBitmap(
                            cached,
                            null,
                            cellPos,
                            new Paint(Paint.FILTER_BITMAP_FLAG)
                        );
                    }
                    // acquire RectF for touch detection

                    PhotoRegion entry = new PhotoRegion(
                        cellPos,
                        level_id,
                        cell_id,
                        new float[]{ cell_x, cell_y }
                    );
                    // Each region holds the scaled bounds plus the unscaled cell origin.
                    entries.add(entry);
                }
            }

            // keep the drawn regions, only for the standard resolution
            if (level == ResolutionLevel.STANDARD_RESOLUTION) {
                // Only standard-level bounds match what the selection view hit-tests against.
                photo.entries = entries;
            }
        }
    }
}
