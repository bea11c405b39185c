/*
 * Shows a list of ThemeInfo items as grid cells with name and preview, and passes a tapped theme
 * with its position to a listener that release() drops. Preview loads go through
 * ImageLoaderWrapper with the shared ImageFetchStats, so the owner can cancel those still running.
 */
package com.lantavel.barley.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantavel.common.remotemodule.core.data.ThemeInfo;
import com.lantavel.common.remotemodule.core.network.ImageLoaderWrapper;
import com.lantavel.common.remotemodule.ui.utils.ImageFetchStats;

import java.util.ArrayList;

/** Grid adapter of themes: one row filling the grid's height, each with its preview and name. */
public class HotThemeGridViewAdapter extends ArrayAdapter<ThemeInfo> {

    public interface HotThemeGridViewItemClickListener {
        void onItemClick(ThemeInfo themeInfo, int pos);
    }

    private final int mGridViewHeight;
    private final ImageFetchStats mImageFetchStats;
    private HotThemeGridViewItemClickListener mListener;

    public HotThemeGridViewAdapter(Context context, ArrayList<ThemeInfo> themeList, int gridViewHeight, ImageFetchStats imageFetchStats) {
        super(context, R.layout.tool_grid_item, themeList);
        mGridViewHeight = gridViewHeight;
        mImageFetchStats = imageFetchStats;
    }

    public void setHotThemeGridViewItemClickListener(HotThemeGridViewItemClickListener listener) {
        mListener = listener;
    }

    public void release() {
        mListener = null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.tool_grid_item, parent, false);
            // The red dot is hidden once, on inflation; recycled views keep it hidden since
            // nothing here shows it again.
            convertView.findViewById(R.id.grid_item_red_dot).setVisibility(View.GONE);
            // The whole grid height goes to one cell, giving a single row; zero or less, as
            // SmsOnlineThemeFragment passes, leaves the layout's height.
            if (mGridViewHeight > 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mGridViewHeight));
            }
        }
        final ThemeInfo themeInfo = getItem(position);
        ((TextView) convertView.findViewById(R.id.grid_item_name)).setText(themeInfo.mName);
        ImageLoaderWrapper.displayImage(getContext(), themeInfo.mPreviewUrl, (ImageView) convertView.findViewById(R.id.grid_item_image), mImageFetchStats);
        // A new listener per binding captures this theme and position; mListener is read at click
        // time, so after release() taps do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(themeInfo, position);
                }
            }
        });
        return convertView;
    }
}
