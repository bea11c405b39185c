/*
 * Shows a horizontal, scrollable strip of toolbar icons inside the keyboard. init inflates the
 * layout, stores the icon array, makes this view the click listener of every GiftToolBarIcon, and
 * attaches a RecyclerView whose adapter shares that same array. setKeyboard, setClassName and
 * setIME pass the same call to each icon in turn. Gift clicks are forwarded to an outside
 * listener. init must run before the other methods because they loop over mToolBarIcons, and
 * release sets every field to null.
 */
package com.lantavel.barley.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class ToolBar extends FrameLayout implements GiftToolBarIcon.GiftToolBatIconClickListener {

    /**
     * This is the same array instance that init hands to the adapter, so both objects act on the
     * same icons.
     */
    private ToolBarIcon[] mToolBarIcons;
    private Drawable[] mIconDrawables;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private ToolBarRecyclerviewAdapter mToolBarRecyclerviewAdapter;
    private ToolBarIconClickListener mToolBarIconClickListener;

    public interface ToolBarIconClickListener {

        void GiftClick();

    }

    /**
     * Gift clicks from the icons reach the outside listener through this method and are dropped
     * while no listener is set.
     */
    @Override
    public void GiftClick() {

        if (mToolBarIconClickListener != null){
            mToolBarIconClickListener.GiftClick();
        }

    }

    public void setToolBarIconClickListener(ToolBarIconClickListener toolBarIconClickListener) {

        mToolBarIconClickListener = toolBarIconClickListener;

    }

    public ToolBar(Context context) {

        super(context);

    }

    public ToolBar(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }

    /**
     * Nothing is built here; the layout is inflated in init, which the owner calls with the icons.
     */
    @Override
    protected void onFinishInflate() {



    }

    public void release() {
        // Each icon is released before the adapter, so icon cleanup happens while the adapter
        // still holds the array.
        for (int i = 0;i < mToolBarIcons.length;i++){
            mToolBarIcons[i].release();
        }
        if(mToolBarRecyclerviewAdapter != null) {
            mToolBarRecyclerviewAdapter.release();
            mToolBarRecyclerviewAdapter = null;
        }
        mToolBarIconClickListener = null;
        mToolBarIcons = null;
        mIconDrawables = null;
        mRecyclerView = null;
        mLayoutManager = null;
    }

    public void setKeyboard(int keyboardViewWidth, int keyboardViewHeight) {
        for (int i = 0;i < mToolBarIcons.length;i++){
            // Each icon gets the new size and is then hidden, so a resize closes any open pager.
            mToolBarIcons[i].setPagerData(keyboardViewWidth, keyboardViewHeight);
            mToolBarIcons[i].hidePager();
        }
        // The adapter uses this width to size items. It affects only view holders created
        // afterwards, so it must be set before the strip is first laid out.
        mToolBarRecyclerviewAdapter.setKeyboard(keyboardViewWidth);
    }

    public void setClassName(Class<?>settingCls,Class<?>newThemeCls) {
        for (int i = 0;i < mToolBarIcons.length;i++){
            mToolBarIcons[i].setClass(settingCls,newThemeCls);
        }
    }

    public void setIME(InputMethodService mIME) {
        for (int i = 0;i < mToolBarIcons.length;i++){
            mToolBarIcons[i].setIME(mIME);
        }
    }

    public void init(ToolBarIcon[] toolBarIcons) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated into this FrameLayout, which lets findViewById below find
        // tool_bar_view.
        inflater.inflate(R.layout.tool_bar_pager,this);
        mToolBarIcons = toolBarIcons;
        for (ToolBarIcon icon : toolBarIcons) {
            // Only gift icons report clicks back here; other icon types are handled by the
            // adapter.
            if (icon instanceof GiftToolBarIcon) {
                ((GiftToolBarIcon) icon).setGiftClickListener(this);
            }
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.tool_bar_view);
        mLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mToolBarRecyclerviewAdapter = new ToolBarRecyclerviewAdapter(getContext(),mToolBarIcons);
        mRecyclerView.setAdapter(mToolBarRecyclerviewAdapter);
    }

}
