package com.lantavel.barley.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter of the function panel: two rows of entries filling the grid's height, each with
 * its icon, name and red dot.
 */
public class FunctionGridViewAdapter extends BaseAdapter {

    public interface FunctionGridViewItemClickListener {
        void onItemClick(int pos);
    }

    private final Context mContext;
    private final int mGridViewHeight;
    private ArrayList<FunctionEntry> mFunctionItemList = new ArrayList<FunctionEntry>();
    private FunctionGridViewItemClickListener mListener;

    public FunctionGridViewAdapter(Context context, int gridViewHeight) {
        mContext = context;
        mGridViewHeight = gridViewHeight;
    }

    public void setFunctionItemList(ArrayList<FunctionEntry> functionItemList) {
        mFunctionItemList = functionItemList;
    }

    public void setFunctionGridViewItemClickListener(FunctionGridViewItemClickListener listener) {
        mListener = listener;
    }

    public boolean getHaveRedDot() {
        for (FunctionEntry entry : mFunctionItemList) {
            if (entry.getmHaveRedDot()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return mFunctionItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFunctionItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tool_grid_item, parent, false);
            if (mGridViewHeight > 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mGridViewHeight / 2));
            }
        }
        FunctionEntry entry = mFunctionItemList.get(position);
        ((ImageView) convertView.findViewById(R.id.grid_item_image)).setImageResource(entry.getmImageId());
        ((TextView) convertView.findViewById(R.id.grid_item_name)).setText(entry.getFunctionName());
        convertView.findViewById(R.id.grid_item_red_dot).setVisibility(entry.getmHaveRedDot() ? View.VISIBLE : View.GONE);
        if (mListener != null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(position);
                }
            });
        }
        return convertView;
    }
}
