/*
 * All displays share one option set, and the fetch listener passed in receives each load's start,
 * completion and failure.
 */
package com.lantavel.common.remotemodule.core.network;

import android.content.Context;
import android.widget.ImageView;

import com.lantavel.barley.common.R;
import com.lantavel.common.remotemodule.ui.utils.ImageFetchStats;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads preview images through Universal Image Loader, set up on first use. Pausing or resuming
 * before anything was loaded does nothing.
 */
public class ImageLoaderWrapper {

    /**
     * The placeholder covers three cases: while loading, for a null or empty URL, and after a
     * failed load; results are kept in memory and on disk, so a revisited preview needs no new
     * download.
     */
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.theme_placeholder)
            .showImageForEmptyUri(R.drawable.theme_placeholder)
            .showImageOnFail(R.drawable.theme_placeholder)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static void displayImage(Context context, String url, ImageView imageView, ImageFetchStats stats) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            // The application context is used so the process-wide loader does not hold on to an
            // activity.
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        loader.displayImage(url, imageView, OPTIONS, stats);
    }

    public static void resumeImageLoader() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().resume();
        }
    }

    public static void pauseImageLoader() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().pause();
        }
    }
}
