/*
 * Feeds the function panel's grid from a list of FunctionEntry items and reports a tapped cell by
 * its position. Callers fill it with setFunctionItemList, may register a click listener, and can
 * ask getHaveRedDot whether any entry still shows its dot.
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

import java.util.ArrayList;

/**
 * Grid adapter of the function panel: two rows of entries filling the grid's height, each with
 * its icon, name and red dot.
 */
public class FunctionGridViewAdapter extends ArrayAdapter<FunctionEntry> {

    public interface FunctionGridViewItemClickListener {
        void onItemClick(int pos);
    }

    private final int mGridViewHeight;
    private FunctionGridViewItemClickListener mListener;

    public FunctionGridViewAdapter(Context context, int gridViewHeight) {
        super(context, R.layout.tool_grid_item);
        mGridViewHeight = gridViewHeight;
    }

    /**
     * Replaces the whole content, and ArrayAdapter notifies the grid by default, so it redraws
     * with the new entries.
     */
    public void setFunctionItemList(ArrayList<FunctionEntry> functionItemList) {
        clear();
        addAll(functionItemList);
    }

    public void setFunctionGridViewItemClickListener(FunctionGridViewItemClickListener listener) {
        mListener = listener;
    }

    /**
     * True as soon as one entry has its red dot; an empty adapter gives false.
     */
    public boolean getHaveRedDot() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getmHaveRedDot()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.tool_grid_item, parent, false);
            // Only a freshly inflated view gets its height, half the grid's, so a 400 px grid
            // gives 200 px cells and two rows fit; a height of zero or less keeps the layout's own
            // size.
            if (mGridViewHeight > 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mGridViewHeight / 2));
            }
        }
        FunctionEntry entry = getItem(position);
        ((ImageView) convertView.findViewById(R.id.grid_item_image)).setImageResource(entry.getmImageId());
        ((TextView) convertView.findViewById(R.id.grid_item_name)).setText(entry.getFunctionName());
        convertView.findViewById(R.id.grid_item_red_dot).setVisibility(entry.getmHaveRedDot() ? View.VISIBLE : View.GONE);
        // The listener is read when a cell is bound, so one set later reaches only cells bound
        // after it; the captured position is the one this binding shows.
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
