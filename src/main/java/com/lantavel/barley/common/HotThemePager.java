/*
 * Shows a grid of recommended themes fetched remotely, followed by a "More Themes" tile. init
 * inflates the layout and builds the request URL from a manifest meta-data app id. It then
 * registers this pager with the shared RemoteInteractor, cancels any pending request for that URL,
 * posts a new one and records a screen view. When a response tagged with that URL arrives,
 * getHotThemeData decodes the themes, appends the extra tile and attaches a fresh adapter. Tapping
 * the extra tile opens the theme activity, other taps go to ChangeThemeLister, and release cancels
 * the request and unregisters.
 */
package com.lantavel.barley.common;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.google.analytics.module.TrackerSingleInstance;
import com.lantavel.barley.common.ga.TrackerHelper;
import com.lantavel.common.remotemodule.core.data.ThemeInfo;
import com.lantavel.common.remotemodule.core.network.ImageLoaderWrapper;
import com.lantavel.common.remotemodule.core.network.RemoteInteractor;
import com.lantavel.common.remotemodule.core.network.RemoteRawDecoder;
import com.lantavel.common.remotemodule.core.network.RemoteUrlFactory;
import com.lantavel.common.remotemodule.ui.utils.ImageFetchStats;
import com.lantavel.common.utilsmodule.AppUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class HotThemePager extends LinearLayout implements HotThemeGridViewAdapter.HotThemeGridViewItemClickListener,RemoteInteractor.RemoteResponseListener{

    /**
     * Receives taps on every tile except the trailing "More Themes" tile.
     */
    public static interface ChangeThemeLister {
        void onChangeThemeClick(ThemeInfo themeInfo, int postion);
    }

    protected int mGridViewHeight;
    private GridView mHotThemeGridView;//推荐主题汇的GridView
    private HotThemeGridViewAdapter mHotThemeGridViewAdapter;//相应的adapter

    private ArrayList<ThemeInfo> mHotThemeList;//推荐主题列表
    private String mHotThemeId;

    private ImageFetchStats mImageFetchStats;
    private ChangeThemeLister mChangeThemeLister;
    private Class<?> mNewThemeCls;
    private ThemeInfo themeInfo;
    /**
     * Serves both as the request tag checked in onResponse and as the key for cancelling the
     * request.
     */
    private String mGetHotThemeListUrl;
    //读取meta的HOT_THEME_APPID
    private String HOT_THEME_APPID_VALUE = "HOT_THEME_APPID";


    public HotThemePager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public HotThemePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotThemePager(Context context) {
        super(context);
    }
    public void showHotThemePager() {
        // Showing resumes the shared image loader and hiding pauses it; INVISIBLE keeps the
        // pager's layout space.
        setVisibility(View.VISIBLE);
        ImageLoaderWrapper.resumeImageLoader();
    }
    
    public void hideHotThemePager() {
        setVisibility(View.INVISIBLE);
        ImageLoaderWrapper.pauseImageLoader();
    }
    
    //数据返回成功
    @Override
    public void onResponse(String requestTag,Object response) {
        // The interactor is shared, so responses meant for other listeners are ignored here.
        if(isMyUrl(requestTag)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = (JSONObject)response;
            } catch(Exception e) {
                e.printStackTrace();
            }

            getHotThemeData(jsonObject);
            Log.d("HotTheme","JSon Object: (onResponse)"+jsonObject.toString());
        }
    }

    //缓存数据
    @Override
    public void onCacheResponse(String requestTag,Object response) {
        // Cached responses are only logged, so only a network response fills the grid.
        Log.d("HotTheme","JSon Object: (onCacheResponse)");
    }

    @Override
    public void onErrorResponse(String requestTag,VolleyError error) {
        // Errors are only logged and the grid stays as it was.
        Log.d("HotTheme","have error: (onErrorResponse)"+error);
    }

    private boolean isMyUrl(String url) {
        // The check uses ==, so a tag matches only when it is the very String instance held in
        // mGetHotThemeListUrl, not just an equal string.
        return url == mGetHotThemeListUrl;
    }
    public void setChangeThemeLister(ChangeThemeLister changeThemeLister) {
        mChangeThemeLister = changeThemeLister;
    }

    public void setKeyboard(int keyboardViewWidth, int keyboardViewHeight ) {
        if( getLayoutParams() != null ) {
            getLayoutParams().width = getPaddingLeft() + keyboardViewWidth + getPaddingRight();
            getLayoutParams().height = getPaddingTop() + keyboardViewHeight + getPaddingBottom();
            // getHotThemeData passes this height to each new adapter, so it should be set before
            // the response arrives.
            mGridViewHeight = getPaddingTop() + keyboardViewHeight + getPaddingBottom();
        }

    }

    public void setNewThemeCls(Class<?> cls) {
        mNewThemeCls = cls;
    }

    public boolean isInit() {
        // Stays false after init until a response fills the list, because init starts with an
        // empty one.
        return mHotThemeList != null && mHotThemeList.size() > 0;
    }

    public void release() {
        Log.d("HotTheme","release");
        removeAllViews();
        if(mHotThemeGridViewAdapter != null)
        {
            mHotThemeGridViewAdapter.release();
        }
        if(mHotThemeList != null)
        {
            mHotThemeList.clear();
        }
        if(mImageFetchStats != null) {
            mImageFetchStats.destory();
            mImageFetchStats = null;
        }
        mHotThemeList = null;
        mHotThemeGridView = null;

        mHotThemeGridViewAdapter = null;
        // Cancelling the request and removing the listener stop later responses from reaching a
        // pager whose list is gone.
        RemoteInteractor.getInstance(getContext()).cancelRequest(mGetHotThemeListUrl);
        RemoteInteractor.getInstance(getContext()).removeListener(this);
    }
    public void init() {
        Log.d("HotTheme","in to init"); 

        mHotThemeList = new ArrayList<ThemeInfo>();     
        // Shared with every adapter built from responses, and destroyed in release.
        mImageFetchStats = new ImageFetchStats();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.tool_hottheme, this);

        // Falls back to "no_use" when the manifest has no HOT_THEME_APPID entry.
        mHotThemeId = AppUtils.getValueFromMetaData(getContext(),HOT_THEME_APPID_VALUE,"no_use");
        mGetHotThemeListUrl = RemoteUrlFactory.assembleGetThemeListUrl(mHotThemeId,0,3);
        // Keeps only the text before the first '&'; for example, "a?b=1&c=2" becomes "a?b=1". The
        // URL must contain '&', since substring(0, -1) throws.
        mGetHotThemeListUrl = mGetHotThemeListUrl.substring(0, mGetHotThemeListUrl.indexOf("&"));

        Log.d("HotTheme","url: "+mGetHotThemeListUrl);
        // Registering before posting ensures the response has a listener, and cancelling first
        // drops any earlier request with the same URL.
        RemoteInteractor.getInstance(getContext()).addListener(this);
        RemoteInteractor.getInstance(getContext()).cancelRequest(mGetHotThemeListUrl);
        RemoteInteractor.getInstance(getContext()).postGetJsonObjectRequest(mGetHotThemeListUrl,true,true);
        TrackerHelper.sendScreenView(TrackerSingleInstance.get(getContext()), this.getClass().getSimpleName());
    }

    //当接收到数据后调用
    private void getHotThemeData(JSONObject jsonObject) {

        //清理mHotThemeList
        mHotThemeList.clear();
        RemoteRawDecoder.decodeThemeListRaw(mHotThemeList, jsonObject,mContext,""); 
        mHotThemeGridView = (GridView)findViewById(R.id.tool_hottheme_view);
        // The package name "downloadView" is how onItemClick recognizes this trailing tile.
        themeInfo = new ThemeInfo("downloadView","downloadView","More Themes");
        mHotThemeList.add(themeInfo);
        // A new adapter is built for each response, using the current grid height and the shared
        // fetch stats.
        mHotThemeGridViewAdapter = new HotThemeGridViewAdapter(getContext(), mHotThemeList, mGridViewHeight,mImageFetchStats);
        mHotThemeGridView.setAdapter(mHotThemeGridViewAdapter);
        mHotThemeGridViewAdapter.setHotThemeGridViewItemClickListener(this);  
    }


    @Override
    public void onItemClick(ThemeInfo themeInfo, int pos) {
        // The tracking event is sent for every tap, including the extra tile.
        TrackerHelper.sendSwitchHotTheme(TrackerSingleInstance.get(getContext()), themeInfo.mName);
        if(themeInfo.mPkgName == "downloadView")
        {
            // Opens mNewThemeCls, which must be set through setNewThemeCls, with the same flags
            // and extra as the function pager's theme tile.
            Intent intent = new Intent(mContext,mNewThemeCls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("need_splash", true);
            mContext.startActivity(intent);
        }else
        {
            if( mChangeThemeLister != null ) {
                mChangeThemeLister.onChangeThemeClick(themeInfo, pos);
            }
        }
    }

}
