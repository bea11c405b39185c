/*
 * Adds an online SMS theme page to the inherited theme screen: one method appends an inflated page
 * to the pager list, another puts a fragment in the sms_online_theme_content container and sends
 * its theme clicks to a LogSmsOnlineTheme helper.
 */
package com.sms.themestudio.common;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.lantavel.barley.common.CommonKeyboardActivity;
import com.lantavel.themestudio.common.admobwrapper.AdmobThemeWrapper;
import com.sms.common.thememodule.data.SmsThemeInfo;
import com.sms.common.thememodule.view.SmsOnlineThemeFragment;

public class SmsThemeWrapper extends AdmobThemeWrapper {

    /**
     * Stays null until initSmsOnlineFragment builds the fragment.
     */
    private SmsOnlineThemeFragment mSmsOnlineThemeFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addSmsOnlineThemeFragment() {
        super.addSmsOnlineThemeFragment();
        CommonKeyboardActivity.PageItem pageItem = new CommonKeyboardActivity.PageItem();
        // Inflated with a null parent, so nothing attaches it here; adding it to mPageItemList is
        // what makes it a page.
        pageItem.mPageView = mLayoutInflater.inflate(R.layout.sms_theme_online_fragment, null);
        pageItem.mTitle = mOnlinePagerTitle;
        mPageItemList.add(pageItem);
    }

    @Override
    protected void initSmsOnlineFragment() {
        super.initSmsOnlineFragment();
        // Final so the anonymous listener can capture it, letting one helper supply the app id and
        // handle every clicked theme.
        final LogSmsOnlineTheme onlineThemeValue = new LogSmsOnlineTheme(this);
        FragmentManager fm = getSupportFragmentManager();
        mSmsOnlineThemeFragment = new SmsOnlineThemeFragment();
        mSmsOnlineThemeFragment.setThemeAppId(onlineThemeValue.getAppId(), getPkgName());
        mSmsOnlineThemeFragment.setSmsOnlineThemeListener(new SmsOnlineThemeFragment.SmsOnlineThemeListener(){
            @Override
            public void clickItem(SmsThemeInfo smsThemeInfo) {
                onlineThemeValue.handleCilckThemeItem(SmsThemeWrapper.this, smsThemeInfo);
            }
        });
        // commitAllowingStateLoss still commits after the activity has saved its state, though the
        // replacement may then be lost on restore.
        fm.beginTransaction().replace(R.id.sms_online_theme_content, mSmsOnlineThemeFragment).commitAllowingStateLoss();
    }
}
