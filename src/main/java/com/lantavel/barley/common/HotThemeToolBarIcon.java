/*
 * Puts a toolbar icon on the keyboard that opens a pager of popular themes and applies the theme
 * the user picks. The pager arrives through setPager, receives the keyboard size in setPagerData,
 * and is set up once in initData, where this icon registers itself as the pager's theme-change
 * listener. When an item is clicked, onChangeThemeClick switches to that theme if its package is
 * installed and otherwise starts the install flow. release, setPagerData and initData use the
 * pager without a null check, so setPager must come first.
 */
package com.lantavel.barley.common;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.util.Log;
import android.view.View;

import com.lantavel.common.remotemodule.core.data.ThemeInfo;
import com.lantavel.common.remotemodule.core.utils.SuggestInfoUtils;

// 热门主题按键
public class HotThemeToolBarIcon extends ToolBarIcon implements HotThemePager.ChangeThemeLister {

    /**
     * Set only by setPager. showPager, hidePager, setClass and getVisibility skip work while it is
     * null.
     */
    protected HotThemePager mHotThemePager;

    public HotThemeToolBarIcon(Context context) {
        super(context);
        mIconId = R.drawable.tool_bar_hottheme;
    }

    @Override
    public void release() {
        // The base icon is released before the pager, and the field is then cleared so the
        // null-guarded methods do nothing afterwards.
        super.release();
        mHotThemePager.release();
        mHotThemePager = null;
    }

    @Override
    public void setIME(InputMethodService IME) {
        // The service is kept through setLatinIME because onChangeThemeClick later hides and
        // reshows its window.
        setLatinIME(IME);
    }

    @Override
    public void setPager(View pager) {
        mHotThemePager = (HotThemePager)pager;
    }

    @Override
    protected void setPagerData(int keyboardViewWidth, int keyboardViewHeight) {
        mHotThemePager.setKeyboard(keyboardViewWidth, keyboardViewHeight);
    }

    @Override
    public void showPager() {
        if (mHotThemePager != null){
            mHotThemePager.showHotThemePager();
        }
    }

    @Override
    public void hidePager() {
        if (mHotThemePager != null){
            mHotThemePager.hideHotThemePager();
            // Every hide also calls release on the pager, including the hides from
            // ToolBar.setKeyboard and the adapter's hideAllPager.
            mHotThemePager.release();
        }
    }

    @Override
    public void setClass(Class<?>settingsCls,Class<?>newThemeCls) {
        if (mHotThemePager != null){
            mHotThemePager.setNewThemeCls(newThemeCls);
        }
    }

    @Override
    public int getVisibility() {
        // The adapter's onClick picks its branch from this value, so DEFAULT_VISIBILITY is what it
        // sees before a pager is set.
        return mHotThemePager != null ? mHotThemePager.getVisibility() : DEFAULT_VISIBILITY;
    }

    @Override
    public void customClick(String className) {
        super.customClick(className);
        Log.d("ToolBar", "customClick HotTheme");
    }

    @Override
    public void initData() {
        // The isInit guard keeps init and the listener registration from running again on a pager
        // that is already initialized.
        if (!mHotThemePager.isInit()){
            mHotThemePager.init();
            mHotThemePager.setChangeThemeLister(this);
        }
    }

    /**
     * 热门主题换肤接口实现
     * @param themeInfo         主题信息
     * @param mLastClickPos     当前点击的item位置
     */
    @Override
    public void onChangeThemeClick(ThemeInfo themeInfo, int mLastClickPos) {
        // The theme is applied only when its package is installed; otherwise the user is sent to
        // install it.
        if (SuggestInfoUtils.isApkInstalled(getContext(), themeInfo.mPkgName)) {
            // The window is hidden first, then the theme package, cleared font, change flag and
            // emptied wallpaper background file are all set before the window is shown again.
            getLatinIME().hideWindow();
            ThemeManager.get(getContext()).setThemePkg(getContext(), themeInfo.mPkgName);
            ThemeManager.get(getContext()).setCurrentFont(getContext(), null);
            ThemeManager.get(getContext()).setThemeChange(true);
            CommonKeyboardActivity.saveContentToFile(CommonKeyboardActivity.WALL_PAPER_BG_FILE, null);
            getLatinIME().showWindow(true);
            getLatinIME().showWindow(true);
        } else {
            // The install request carries this app's own package name and SOURCE_ID.
            SuggestInfoUtils.goToInstallApk(getContext(), themeInfo.mPkgName,
                    getContext().getPackageName(), CommonKeyboardActivity.SOURCE_ID);
        }
    }
}
