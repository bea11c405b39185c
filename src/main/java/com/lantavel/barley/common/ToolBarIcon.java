package com.lantavel.barley.common;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One item of the ToolBar. A plain icon has no panel: its pager calls do nothing and
 * getVisibility() gives DEFAULT_VISIBILITY, so a click only runs customClick(). Kinds with a
 * panel override the pager calls.
 */
public class ToolBarIcon {

    /** Neither View.VISIBLE nor View.INVISIBLE: the icon has no panel to open or close. */
    public static final int DEFAULT_VISIBILITY = -1;

    private Context mContext;
    private InputMethodService mLatinIME;
    /**
     * The dot starts out showing; bindViewHolder reads this on each bind.
     */
    private boolean mRedDot = true;
    /**
     * Subclasses set their own drawable here before the first bind.
     */
    protected int mIconId = R.drawable.tool_bar_icon;

    public ToolBarIcon(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Drops the IME reference so a released icon holds no service; getLatinIME() gives null
     * afterwards.
     */
    public void release() {
        mLatinIME = null;
    }

    public void customClick(String tag) {
    }

    public void setIME(InputMethodService IME) {
        setLatinIME(IME);
    }

    public void setLatinIME(InputMethodService IME) {
        mLatinIME = IME;
    }

    public InputMethodService getLatinIME() {
        return mLatinIME;
    }

    public void setPager(View pager) {
    }

    protected void setPagerData(int keyboardViewWidth, int keyboardViewHeight) {
    }

    public void showPager() {
    }

    public void hidePager() {
    }

    public void initData() {
    }

    public void setClass(Class<?> settingsCls, Class<?> newThemeCls) {
    }

    public int getVisibility() {
        return DEFAULT_VISIBILITY;
    }

    /** The icon's weight in the toolbar's width. */
    public int getItemWidth() {
        return 1;
    }

    public boolean getRedDot() {
        return mRedDot;
    }

    public void setRedDot(boolean redDot) {
        mRedDot = redDot;
    }

    /** Whether the red dot stays after a click: it goes once the icon was clicked. */
    public boolean getHaveRedDot() {
        return false;
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tool_bar_item, parent, false)) {
        };
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        ((ImageView) holder.itemView.findViewById(R.id.tool_bar_icon)).setImageResource(mIconId);
        // GONE rather than INVISIBLE, so a hidden dot takes no space.
        holder.itemView.findViewById(R.id.tool_bar_red_dot).setVisibility(mRedDot ? View.VISIBLE : View.GONE);
    }
}
