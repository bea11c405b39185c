package com.lantavel.barley.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantavel.common.remotemodule.core.data.ThemeInfo;
import com.lantavel.common.remotemodule.core.network.ImageLoaderWrapper;
import com.lantavel.common.remotemodule.ui.utils.ImageFetchStats;

import java.util.ArrayList;

/** Grid adapter of themes: one row filling the grid's height, each with its preview and name. */
public class HotThemeGridViewAdapter extends BaseAdapter {

    public interface HotThemeGridViewItemClickListener {
        void onItemClick(ThemeInfo themeInfo, int pos);
    }

    private Context mContext;
    private ArrayList<ThemeInfo> mThemeList;
    private final int mGridViewHeight;
    private ImageFetchStats mImageFetchStats;
    private HotThemeGridViewItemClickListener mListener;

    public HotThemeGridViewAdapter(Context context, ArrayList<ThemeInfo> themeList, int gridViewHeight, ImageFetchStats imageFetchStats) {
        mContext = context;
        mThemeList = themeList;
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
    public int getCount() {
        return mThemeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mThemeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tool_grid_item, parent, false);
            convertView.findViewById(R.id.grid_item_red_dot).setVisibility(View.GONE);
            if (mGridViewHeight > 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mGridViewHeight));
            }
        }
        final ThemeInfo themeInfo = mThemeList.get(position);
        ((TextView) convertView.findViewById(R.id.grid_item_name)).setText(themeInfo.mName);
        ImageLoaderWrapper.displayImage(mContext, themeInfo.mPreviewUrl, (ImageView) convertView.findViewById(R.id.grid_item_image), mImageFetchStats);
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
