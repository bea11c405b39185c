/*
 * Lays out the toolbar icons in a RecyclerView, one view type per position, with each item's width
 * a share of the keyboard width set by its weight. Whether an icon shows a red dot is stored in
 * the default SharedPreferences under the icon's simple class name plus the app versionCode, so a
 * new versionCode shows the dots again. A click either closes every pager or opens the clicked
 * icon's pager, depending on the icon's current visibility.
 */
package com.lantavel.barley.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ToolBarRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private ToolBarIcon[] mToolBarButtonInfos;
    /**
     * Total width to share among items. It is set by setKeyboard and stays 0 until then, which
     * gives zero-width items.
     */
    private int mOccupiedWidth;
    /**
     * Sum of every icon's getItemWidth. For weights 1, 1 and 2 the sum is 4; at a width of 1080
     * the weight-2 item gets 1080*2/4 = 540.
     */
    private int mItemNume = 0;
    private Context mContext;
    /**
     * True if any icon still shows a dot at construction. recordRedDot writes nothing while it is
     * false.
     */
    private boolean mHaveRedDot = false;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Stays -1 if the package lookup fails, so keys then end in -1.
     */
    private int mVersionCode;

    public ToolBarRecyclerviewAdapter(Context context, ToolBarIcon[] toolBarIcons) {
        mContext = context;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        mEditor = mPreferences.edit();
        mVersionCode = getVersionCode(mContext);
        mToolBarButtonInfos = toolBarIcons;
        for (int i = 0;i < mToolBarButtonInfos.length;i++){
            mItemNume = mItemNume + mToolBarButtonInfos[i].getItemWidth();
            isShowRedDot(mToolBarButtonInfos[i]);
        }
    }

    // 是否显示小红点 根据versioncode来
    private void isShowRedDot(ToolBarIcon toolbarIcon) {
        if (toolbarIcon.getRedDot()){
            // The default of true means a dot shows for an icon until a false value is stored for
            // this versionCode.
            boolean haveRedDot = mPreferences.getBoolean(toolbarIcon.getClass().getSimpleName() + mVersionCode, true);
            if (haveRedDot){
                mHaveRedDot = true;
            }
            toolbarIcon.setRedDot(haveRedDot);
        }
    }

    // 获取版本号
    private int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder can use viewType as an index
        // into the icon array and let that icon build its own view.
        return position;
    }


    public void setKeyboard(int keyboardViewWidth) {
        mOccupiedWidth = keyboardViewWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder = mToolBarButtonInfos[viewType].createViewHolder(parent);
        mViewHolder.itemView.setOnClickListener(this);
        // Multiplying before dividing keeps integer precision. A weight sum of 0 throws
        // ArithmeticException.
        int itemWidth = mOccupiedWidth * (mToolBarButtonInfos[viewType].getItemWidth()) / mItemNume;
        mViewHolder.itemView.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.MATCH_PARENT));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mToolBarButtonInfos[position].bindViewHolder(holder);
        // The tag carries the position so onClick can find the icon.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mToolBarButtonInfos != null ? mToolBarButtonInfos.length : 0;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        String className = mToolBarButtonInfos[position].getClass().getSimpleName();
        // VISIBLE means the icon's pager is open, so the click closes it. INVISIBLE opens this
        // pager after closing the others. Any other value runs only the click action.
        switch (mToolBarButtonInfos[position].getVisibility()) {
            case View.VISIBLE:
                hideAllPager();
                break;
            case View.INVISIBLE:
                hideAllPager();
                mToolBarButtonInfos[position].initData();
                mToolBarButtonInfos[position].showPager();
                mToolBarButtonInfos[position].customClick(className);
                recordRedDot(mToolBarButtonInfos[position]);
                break;
            default:
                hideAllPager();
                mToolBarButtonInfos[position].customClick(className);
                recordRedDot(mToolBarButtonInfos[position]);
                break;
        }
    }

    // 记录小红点
    private void recordRedDot(ToolBarIcon toolbarIcon) {
        // The stored value comes from getHaveRedDot. notifyDataSetChanged rebinds the items so the
        // dot updates.
        if (mHaveRedDot && toolbarIcon.getRedDot()){
            boolean haveRedDot = toolbarIcon.getHaveRedDot();
            toolbarIcon.setRedDot(haveRedDot);
            mEditor.putBoolean(toolbarIcon.getClass().getSimpleName() + mVersionCode, haveRedDot).commit();
            notifyDataSetChanged();
        }
    }

    private void hideAllPager() {
        for (int i = 0; i < mToolBarButtonInfos.length; i++) {
            mToolBarButtonInfos[i].hidePager();
        }
    }

    /**
     * Only references are dropped here; ToolBar.release releases the icons themselves.
     */
    public void release(){
        mContext = null;
        mPreferences = null;
        mEditor = null;
        if(mToolBarButtonInfos != null) {
            mToolBarButtonInfos = null;
        }
    }
}
