/*
 * Adds a gift icon to the toolbar that calls an optional listener after the base click handling;
 * release also drops the listener.
 */
package com.lantavel.barley.common;

import android.content.Context;

public class GiftToolBarIcon extends ToolBarIcon {

    public interface GiftToolBatIconClickListener {
        void GiftClick();
    }
    private GiftToolBatIconClickListener mGiftClickListener;
    
    public void setGiftClickListener(GiftToolBatIconClickListener controller) {
        this.mGiftClickListener = controller;
    }
    
    public GiftToolBarIcon(Context context) {
        super(context);
        mIconId = R.drawable.tool_bar_gift;
    }
    
    @Override
    public void release() {
        super.release();
        mGiftClickListener = null;
    }
    
    @Override
    public void customClick(String tag) {
        // The base handling runs first, and the gift callback fires only when a listener is set.
        super.customClick(tag);
        if(mGiftClickListener != null) {
            mGiftClickListener.GiftClick();
        }
    }
    
}
