/*
 * Maps layout resource IDs to generated data-binding classes for the data binding library.
 * layoutIds turns a resource ID into a local code. getDataBinder then checks the view's tag
 * against the expected layout tag and builds the matching binding, and collectDependencies passes
 * lookups for other layouts to the base adapters mapper. Unknown layouts yield null rather than an
 * error.
 */
package com.nortator.phinsh.collagemaker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdBannerBindingImpl;
import app.databinding.OptionsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYCOLLAGE = 1;

    private static final int LAYOUT_ACTIVITYPROVERSION = 2;

    /**
     * SparseIntArray returns 0 for a missing key, which is why the local codes start at 1: a
     * result of 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.a2, LAYOUT_ACTIVITYCOLLAGE);
        layoutIds.put(R.layout.ah, LAYOUT_ACTIVITYPROVERSION);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The view's tag must equal the layout's tag string; an untagged view for a known
            // layout throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCOLLAGE: {
                    if ("layout/activity_collage_0".equals(tag)) {
                        return new AdBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_collage is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPROVERSION: {
                    if ("layout/activity_pro_version_0".equals(tag)) {
                        return new OptionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for activity_pro_version is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For a multi-root layout only the first view's tag is checked; neither mapped layout
        // builds a binding here, so the result is null unless that check throws.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** Nothing binds by tag alone, so no tag is looked up. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
