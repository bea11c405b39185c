/*
 * Receives the image loader's events for each fetch and keeps the views whose loads have begun but
 * not yet completed or failed.
 */
package com.lantavel.common.remotemodule.ui.utils;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashSet;

/** Keeps track of a panel's image fetches still under way, so destory() can cancel them. */
public class ImageFetchStats extends SimpleImageLoadingListener {

    /**
     * A set, so a view fetched again before finishing counts once.
     */
    private final HashSet<View> mFetching = new HashSet<View>();

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        mFetching.add(view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, android.graphics.Bitmap loadedImage) {
        mFetching.remove(view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        mFetching.remove(view);
    }

    public void destory() {
        for (View view : mFetching) {
            // Views are cast back to ImageView, the kind ImageLoaderWrapper.displayImage loads
            // into; clearing afterwards leaves nothing for a second call.
            ImageLoader.getInstance().cancelDisplayTask((ImageView) view);
        }
        mFetching.clear();
    }
}
