/*
 * Glide DataFetcher that does no I/O: loadData hands the callback a CropData built at once from
 * the CropKey fields, reporting the data as LOCAL. Cleanup and cancel have nothing to release or
 * stop.
 */
package app.crop.glide;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public class CropDataFetcher implements DataFetcher<CropData> {

    public CropKey request;

    public CropDataFetcher(Context context, CropKey request) {
        this.request = request;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super CropData> callback) {
        // The callback runs synchronously on the calling thread, before loadData returns.
        callback.onDataReady(new CropData(request.uri, request.cropHeight, request.cropWidth, request.top, request.left, request.targetSize));
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<CropData> getDataClass() {
        return CropData.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
