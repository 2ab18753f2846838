/*
 * Glide module for the app that limits Glide's logging to error-level messages when Glide is
 * built.
 */
package com.aldetra.dokanjomla.utils;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class PhotoGlideApp extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(Log.ERROR);
    }
}
