/*
 * Builds a collage that redraws a source picture as a grid of small photo tiles, with the work
 * done in AsyncTasks. buildCollage checks that photos and a source are set, then CollageBuildTask
 * runs up to three stages gated by StateTracker flags: reload thumbnail bitmaps into the cache,
 * compute per-level grid positions from the dark parts of the source, and share those positions
 * out among the photos. It then always renders a fresh bitmap for the ImageSticker view.
 * PhotoRefreshTask and RenderTask reload or redraw only chosen photos onto the view's existing
 * bitmap. All tasks and the cache work on the one CollageState.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nortator.phinsh.collagemaker.R;
import com.nortator.phinsh.collagemaker.utils.sticker_view.ImageSticker;
import com.nortator.phinsh.collagemaker.view.NativeFilters;

import java.util.ArrayList;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

public class CollageBuilder {
    public final Context context;

    /**
     * Thumbnail loader whose cache map is keyed by a photo's position in cache.listener.photos;
     * this class stores only positions below 80.
     */
    public final BitmapLoader cache;
    public final CollageState state;
    public final ImageSticker view;

    /**
     * Holds the reload, rebuild and redraw flags; it registers itself as the state's listener, so
     * setPhotos and setSource raise the flags that CollageBuildTask consumes.
     */
    public final StateTracker stateTracker;

    public CollageBuilder(Context context, ImageSticker view) {
        this.context = context;
        this.view = view;

        this.state = new CollageState();

        // Created after state because StateTracker sets state.listener, which the CollageState
        // setters call into.
        stateTracker = new StateTracker(state);

        // cache.listener is first pointed at state in CollageBuildTask's reload stage, which runs
        // on the first build because reloadPending starts true.
        this.cache = new BitmapLoader(this.context);
    }

    /**
     * Checks the case where both inputs are missing first, so only one message is shown; otherwise
     * it starts CollageBuildTask.
     */
    public void buildCollage() {
        // validate state
        final CollageState trackedState = stateTracker.state;
        boolean invalid = true;
        if (trackedState.photos == null && trackedState.source == null) {
            Toast.makeText(context, R.string.a3, Toast.LENGTH_SHORT).show();
        } else if (trackedState.photos == null) {
            Toast.makeText(context, R.string.a2, Toast.LENGTH_SHORT).show();
        } else if (trackedState.source == null) {
            Toast.makeText(context, R.string.a5, Toast.LENGTH_SHORT).show();
        } else {
            invalid = false;
        }

        if (invalid)
            return;

        // run grid creation in background
        new CollageBuildTask().execute();
    }

    /**
     * Draws over the view's current bitmap without clearing it; photos whose layers are still null
     * are skipped by PhotoRenderer.
     */
    public void renderPhotos(ImageItem2[] updatePhotos) {
        new RenderTask().execute(updatePhotos);
    }

    /**
     * Reloads thumbnails for the given photos, then redraws just those photos through
     * renderPhotos.
     */
    public class PhotoRefreshTask extends AsyncTask<Void, Void, Void> {
        public ImageItem2[] targets;

        public PhotoRefreshTask(ImageItem2[] targets) {
            super();

            this.targets = targets;
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // only reload specified cache photos
            nextTarget:
            for (ImageItem2 target : targets) {
                // Read for each target from the list the cache was last pointed at during a
                // reload.
                ArrayList<ImageItem2> photos = cache.listener.photos;
                for (int index = 0; index < photos.size(); index++) {
                    // Compared with ==, so an equal but different object does not match.
                    if (photos.get(index) == target) {
                        // only the first 80 photos are cached
                        if (index < 80) {
                            Bitmap bitmap = cache.loadBitmap(target, false, cache.thumbnailSize);
                            // A photo that can no longer be read keeps its earlier bitmap.
                            if (bitmap != null) {
                                cache.cache.remove(index);
                                cache.cache.put(index, bitmap);
                            }
                        }
                        // The target is handled whether or not it was reloaded, so the search
                        // moves on to the next target.
                        continue nextTarget;
                    }
                }
                // Reached only when no element is the same object as the target; targets after it
                // are not processed.
                throw new IndexOutOfBoundsException("targetPhoto doesn't exist in photos");
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            e.f.a.d.e_2.g();

            // Runs on the UI thread after the reload, so the fresh thumbnails show once RenderTask
            // draws them.
            renderPhotos(targets);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Casts the outer context, so the builder must be created with an AppCompatActivity or
            // this throws ClassCastException.
            e.f.a.d.f_2.j((AppCompatActivity) CollageBuilder.this.context, R.string.cl);
        }

    }

    /**
     * Draws the given photos straight onto the view's bitmap at standard resolution; earlier
     * drawing is not erased, and PhotoRenderer replaces each drawn photo's entries.
     */
    public class RenderTask extends AsyncTask<ImageItem2, Void, Void> {
        @Override
        public Void doInBackground(ImageItem2[] updatePhotos) {
            // draw the specified photos only
            Bitmap result = view.getImageBitmap();

            // new Canvas needs the view's bitmap to be mutable; an immutable one makes it throw
            // IllegalStateException.
            PhotoRenderer.draw(ResolutionLevel.STANDARD_RESOLUTION, new Canvas(result), state, cache, updatePhotos);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // The bitmap changed in place, so the view has to be invalidated before it shows the
            // change.
            view.getMainView().invalidate();
            e.f.a.d.e_2.g();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            e.f.a.d.f_2.j((AppCompatActivity) context, R.string.cl);
        }
    }

    /**
     * Runs the pending stages in a fixed order (reload, rebuild, redraw) because redraw needs the
     * reloaded photo list and the rebuilt gridLayouts; the final render happens even when no flag
     * is set.
     */
    public class CollageBuildTask extends AsyncTask<Void, Void, Bitmap> {
        public CollageBuildTask() {
            super();
        }

        @Override
        public Bitmap doInBackground(Void... arg0) {
            // Set at construction and by CollageState.setPhotos.
            if (stateTracker.reloadPending) {
                // reload the cached photo bitmaps
                ArrayList<ImageItem2> reloadPhotos = (cache.listener = state).photos;
                // Cleared first because entries are keyed by index, and the new list can hold a
                // different photo at each index.
                cache.cache.evictAll();
                for (int i = 0; i < reloadPhotos.size(); i++) {
                    // only the first 80 photos are cached
                    if (i < 80) {
                        // Only indices below 80 are loaded and tested, so a photo that fails at
                        // index 80 or later stays in the list.
                        Bitmap bitmap = cache.loadBitmap(reloadPhotos.get(i), false, cache.thumbnailSize);
                        if (bitmap == null) {
                            // drop photos that can't be loaded
                            reloadPhotos.remove(i);
                            // The removal shifts later photos down by one, so i is stepped back to
                            // load the photo that moved into slot i; reloadPhotos is state.photos
                            // itself, so the state loses the photo too.
                            i--;
                        } else {
                            cache.cache.put(i, bitmap);
                        }
                    }
                }

                // Cleared only after the whole loop, so an exception above leaves the reload
                // pending.
                stateTracker.reloadPending = false;
            }

            // rebuild gridLayouts using state.source
            if (stateTracker.rebuildPending) {
                final Context builderContext = CollageBuilder.this.context;

                final CollageState builderState = state;
                // Cell size in source pixels is gridSize percent of a fifth of the source width;
                // for example, width 1000 and gridSize 50 give 100.
                final int collageSpacing = SizeUtil.computeCellSize(builderState.gridSize, builderState.source.width);
                final ImageItem source = builderState.source;

                // Needs source.bitmap to be loaded; the filtered copy is only sampled for cells,
                // and the dark test further down reads this unfiltered bitmap.
                final Bitmap temp = source.bitmap;
                final GPUImage imageProcessor = new GPUImage(builderContext);
                ArrayList<GPUImageFilter> inputFilters = new ArrayList<>();

                inputFilters.add(new GPUImageSketchFilter());
                inputFilters.add(new GPUImageGrayscaleFilter());
                GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(inputFilters);
                // The sketch filter runs first and grayscale second, as a single filter group.
                imageProcessor.setFilter(filterGroup);
                final Bitmap imap = imageProcessor.getBitmapWithFilterApplied(temp);

                // Levels 0 to 4 are used, so each PointList array below has layers + 1 slots; the
                // cell size at level L is collageSpacing / 2^L, for example 100, 50, 25, 12.5 and
                // 6.25.
                final int layers = 4;

                // create square grid

                int _iwidth = imap.getWidth();
                int _iheight = imap.getHeight();

                // Rounding up pads the grid to whole cells; for example, width 1050 with cell 100
                // gives 11 columns and a realWidth of 1100.
                int xSize = (int) Math.ceil((float) _iwidth / (float) collageSpacing);
                int ySize = (int) Math.ceil((float) _iheight / (float) collageSpacing);

                int realWidth = collageSpacing * xSize;
                int realHeight = collageSpacing * ySize;

                Bitmap temp2 = Bitmap.createBitmap(realWidth, realHeight, imap.getConfig());

                // create a temporary layer, fill it with white, and draw at center
                Canvas tempCanvas = new Canvas(temp2);
                tempCanvas.drawColor(Color.WHITE);
                // Centring splits the padding evenly, for example 25 pixels on each side when 1050
                // is placed in 1100, and the later offset correction relies on this.
                tempCanvas.drawBitmap(imap, (realWidth - imap.getWidth()) / 2.0f, (realHeight - imap.getHeight()) / 2.0f, null);

                // initialize [layers] PointLists
                PointList[] listPoint = new PointList[layers + 1];
                NativeFilters.initArray(listPoint);

                // For a symmetric source the right half ends up as an exact mirror of the left
                // half about realWidth / 2.
                if (source.symmetric) {
                    // process the left side, copy to the right later
                    for (int row_y = 0; row_y < realHeight; row_y += (collageSpacing)) {
                        // With an odd number of columns, the cell that straddles the centre is
                        // sampled too; the next pass keeps only its points left of centre.
                        for (int col_x = 0; col_x < (realWidth / 2); col_x += (collageSpacing)) {
                            NativeFilters.appendFloatArrays(
                                    listPoint,
                                    NativeFilters.sampleGrid(col_x, row_y, collageSpacing, 0, layers, temp2));
                        }
                    }

                    // discard points that are not left of the center line
                    for (int layer = 0; layer < layers + 1; layer++) {
                        for (int pos = 0; pos < listPoint[layer].pointCount(); pos++) {
                            float xPos = listPoint[layer].getX(pos);
                            if (xPos >= realWidth / 2.0f) {
                                listPoint[layer].points.remove(pos);
                                // pos is stepped back after a removal so the point shifted into
                                // this slot still gets checked.
                                pos--;
                            }
                        }
                    }

                    // flip for right side
                    PointList[] listPointFLIP = new PointList[layers + 1];
                    NativeFilters.initArray(listPointFLIP);

                    for (int layer = 0; layer < layers + 1; layer++) {
                        // Width of a cell at this level, so the mirrored left edge lands at the
                        // reflected right edge; for example, x 30 with width 25 in realWidth 300
                        // maps to 245.
                        float reduced = (float) collageSpacing / (float) Math.pow(2, layer);

                        for (int pos = 0; pos < listPoint[layer].pointCount(); pos++) {
                            float xPos = listPoint[layer].getX(pos);
                            float yPos = listPoint[layer].getY(pos);
                            xPos = realWidth - xPos - reduced;

                            // A cell whose mirrored x equals its own x sits exactly on the centre
                            // and is not added a second time.
                            if (xPos != listPoint[layer].getX(pos)) {
                                // add to flipped positions
                                listPointFLIP[layer].addPoint(xPos, yPos);
                            }
                        }
                    }

                    // add flipped position lists to main
                    for (int layer = 0; layer < layers + 1; layer++) {
                        // Merged in a separate pass; adding to listPoint during the flip would
                        // make that loop flip its own output again.
                        for (int pos = 0; pos < listPointFLIP[layer].pointCount(); pos++) {
                            float xPos = listPointFLIP[layer].getX(pos);
                            float yPos = listPointFLIP[layer].getY(pos);
                            listPoint[layer].addPoint(xPos, yPos);
                        }
                    }
                } else {
                    // process all layers
                    for (int row_y = 0; row_y < realHeight; row_y += (collageSpacing)) {
                        for (int col_x = 0; col_x < realWidth; col_x += (collageSpacing)) {
                            NativeFilters.appendFloatArrays(
                                    listPoint,
                                    NativeFilters.sampleGrid(col_x, row_y, collageSpacing, 0, layers, temp2)
                            );
                        }
                    }
                }

                // sort each layer by rows
                for (int layer = 0; layer < layers + 1; layer++) {
                    // Row-then-column order fixes the sequence used when positions are dealt out
                    // to photos, so consecutive positions in a row go to different photos.
                    Collections.sort(listPoint[layer].points, new PointYXComparator(listPoint[layer]));
                }

                // keep only cells whose center pixel is dark
                for (int layer = 0; layer < layers + 1; layer++) {
                    for (int pos = 0; pos < listPoint[layer].pointCount(); pos++) {
                        int pix;
                        float col_x = listPoint[layer].getX(pos);
                        float row_y = listPoint[layer].getY(pos);
                        float reduced = (float) collageSpacing / (float) Math.pow(2, layer);
                        // Removes the centring offset so coordinates refer to the unpadded source;
                        // with 25 pixels of padding, padded x 25 becomes source x 0.
                        col_x -= (realWidth - _iwidth) / 2.0f;
                        row_y -= (realHeight - _iheight) / 2.0f;
                        float right = col_x + reduced;
                        float bottom = row_y + reduced;

                        // bound check
                        if (col_x < 0 || col_x > _iwidth || right < 0 || right > _iwidth || row_y < 0 || row_y > _iheight || bottom < 0
                                || bottom > _iheight) {
                            // Cells that reach past the source edge into the padding are dropped.
                            listPoint[layer].points.remove(pos);
                            pos--;
                            continue;
                        }

                        float half = reduced / 2f;
                        // Reads the cell's centre pixel; for example, a level 0 cell at (100, 200)
                        // with size 100 reads pixel (150, 250).
                        pix = source.bitmap.getPixel((int) (col_x + half), (int) (row_y + half));

                        // filter for dark pixels
                        boolean darkPixel = (Color.red(pix) < 50 && Color.alpha(pix) > 50);
                        // Only red under 50 together with alpha over 50 counts as dark, so a fully
                        // transparent pixel is never kept.
                        if (darkPixel) {
                            // store the coordinates relative to the source image
                            listPoint[layer].points.set(pos, new float[]{ col_x, row_y });
                        } else {
                            listPoint[layer].points.remove(pos);
                            pos--;
                        }
                    }
                }

                // scale the points to the standard canvas width
                final ImageItem scaleSource = builderState.source;
                // Maps source pixels to canvas pixels; a source width of 2000 against a canvas
                // width of 1000 gives scaleX 0.5.
                float scaleX = SizeUtil.getCanvasWidth(builderState) * 1f / scaleSource.width;
                float sourceHeight = scaleSource.height;
                // sourceHeight cancels out, so scaleY equals scaleX and points scale uniformly.
                float scaleY = scaleX * sourceHeight * 1.0f / sourceHeight;

                PointList[] newLayers = new PointList[layers + 1];
                NativeFilters.initArray(newLayers);
                // newLayers.length is layers + 1, so every level of listPoint is copied.
                for (int layer = 0; layer < newLayers.length; layer++) {
                    PointList pList = listPoint[layer];
                    for (int cell_id = 0; cell_id < pList.pointCount(); cell_id++) {
                        float x = pList.getX(cell_id);
                        float y = pList.getY(cell_id);
                        x *= scaleX;
                        y *= scaleY;

                        newLayers[layer].addPoint(x, y);
                    }
                }

                // copy all calculated points to the global state
                builderState.gridLayouts = newLayers;

                // Cleared only once gridLayouts holds the new positions.
                stateTracker.rebuildPending = false;
            }

            CollageState rebuildState = state;
            BitmapLoader rebuildCache = cache;

            // setPhotos sets this flag as well, and when no rebuild ran in this pass the earlier
            // gridLayouts are shared out again, so gridLayouts must not be null.
            if (stateTracker.redrawPending) {
                // rebuild ImageItem2.layers for all photos
                final int photoCount = rebuildState.photos.size();

                {
                    final PointList[] mainLayers = rebuildState.gridLayouts;
                    final int numLayers = mainLayers.length;

                    for (int photoIndex = 0; photoIndex < photoCount; photoIndex++) {
                        PointList[] target = new PointList[numLayers];

                        for (int layer = 0; layer < numLayers; layer++) {
                            target[layer] = new PointList();
                        }

                        // each photo takes every photoCount-th point, starting at its own index
                        int pos = photoIndex;
                        for (int layer = 0; layer < numLayers; layer++) {
                            // Positions are numbered as if all levels formed one list, and pos is
                            // made relative to this level by subtracting the previous level's
                            // count. With 3 photos and levels of 5 and 4 points, photo 1 takes
                            // level 0 points 1 and 4, reaches 7, and 7 - 5 gives level 1 point 2.
                            if (layer > 0)
                                pos -= mainLayers[layer - 1].pointCount();

                            while (pos < mainLayers[layer].pointCount()) {
                                float posX = mainLayers[layer].getX(pos);
                                float posY = mainLayers[layer].getY(pos);
                                target[layer].addPoint(posX, posY);
                                pos += photoCount;
                            }
                        }

                        final ImageItem2 photo = rebuildState.photos.get(photoIndex);
                        // Replaces this photo's positions; its touch entries are refreshed by the
                        // render below.
                        photo.layers = target;
                    }
                }
            }

            final ResolutionLevel renderLevel = ResolutionLevel.STANDARD_RESOLUTION;
            final ResolutionLevel resolution = renderLevel;

            final int width = SizeUtil.getCanvasWidth(rebuildState);

            final ImageItem source = rebuildState.source;
            final int longestSide = Math.max(source.width, source.height);
            final float scale = (float) SizeUtil.standardSize / longestSide;

            final int res_width = width;
            // Uses the same scale as SizeUtil.getCanvasWidth, so the bitmap keeps the source's
            // aspect ratio; a 2000 by 1000 source gives width standardSize and half that height.
            final int res_height = (int) (source.height * scale);

            // A new blank bitmap on every build, so the whole collage is drawn from scratch rather
            // than over the old one.
            final Bitmap resultBitmap = Bitmap.createBitmap(res_width, res_height, Bitmap.Config.ARGB_8888);

            // A null target array makes PhotoRenderer draw every photo in state.photos.
            PhotoRenderer.draw(resolution, new Canvas(resultBitmap), rebuildState, rebuildCache, null);

            // Cleared after drawing whether or not the redistribution ran in this pass.
            stateTracker.redrawPending = false;

            return resultBitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            e.f.a.d.f_2.j((AppCompatActivity) context, R.string.cl);
        }

        @Override
        public void onPostExecute(final Bitmap bitmap) {
            // Runs on the UI thread and hands over the bitmap that RenderTask later draws into.
            view.setImageBitmap(bitmap);
            e.f.a.d.e_2.g();
        }
    }

}
