package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aldetra.dokanjomla.utils.PhotoGlideApp;

/**
 * Glide loads this class by name at start-up. It forwards to the app's module, PhotoGlideApp,
 * and makes every request manager a GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final PhotoGlideApp appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new PhotoGlideApp();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
