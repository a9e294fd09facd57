/*
 * Forwards each hook that Glide asks of the app module to one CropGlideModule instance, and
 * supplies the factory Glide uses to build request managers. That factory always builds a
 * CropRequestManager, so every request manager Glide hands out is of that type.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import app.crop.glide.CropGlideModule;
import app.crop.glide.CropRequestManager;

/**
 * What Glide's annotation processor generates for the app's module: Glide finds this class by its
 * name, registers CropGlideModule's components and makes CropRequestManagers.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CropGlideModule appGlideModule = new CropGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // CropGlideModule does not override applyOptions, so the default it inherits from
        // AppGlideModule is what runs.
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The module returns false, so Glide reads no modules from the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                                        Context context) {
                return new CropRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
