/*
 * The fragment builds its first-page theme-list URL when its view is created, registers with
 * RemoteInteractor and posts the request; the answer is decoded into mThemeList and shown through
 * a fresh HotThemeGridViewAdapter. Taps come back through onItemClick and are wrapped as
 * SmsThemeInfo. Tearing down the view unregisters, cancels the request and stops the running image
 * loads.
 */
package com.sms.common.thememodule.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.VolleyError;
import com.lantavel.barley.common.HotThemeGridViewAdapter;
import com.lantavel.common.remotemodule.core.data.ThemeInfo;
import com.lantavel.common.remotemodule.core.network.RemoteInteractor;
import com.lantavel.common.remotemodule.core.network.RemoteRawDecoder;
import com.lantavel.common.remotemodule.core.network.RemoteUrlFactory;
import com.lantavel.common.remotemodule.ui.utils.ImageFetchStats;
import com.sms.common.thememodule.data.SmsThemeInfo;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The online SMS theme page: a grid of the themes the theme server has for the app id, leaving
 * out this app's own package. A tapped theme goes to the listener.
 */
public class SmsOnlineThemeFragment extends Fragment implements RemoteInteractor.RemoteResponseListener,
        HotThemeGridViewAdapter.HotThemeGridViewItemClickListener {

    public interface SmsOnlineThemeListener {
        void clickItem(SmsThemeInfo smsThemeInfo);
    }

    private static final int PAGE_SIZE = 12;

    private String mAppId;
    private String mPkgName;
    private String mThemeListUrl;
    private SmsOnlineThemeListener mListener;
    private GridView mGridView;
    private final ArrayList<ThemeInfo> mThemeList = new ArrayList<ThemeInfo>();
    private final ImageFetchStats mImageFetchStats = new ImageFetchStats();

    /**
     * Must run before the view is created, since onCreateView builds the URL from the app id; the
     * package given is left out of the list.
     */
    public void setThemeAppId(String appId, String pkgName) {
        mAppId = appId;
        mPkgName = pkgName;
    }

    public void setSmsOnlineThemeListener(SmsOnlineThemeListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGridView = new GridView(getActivity());
        mGridView.setNumColumns(3);
        // Page 0 of 12 themes: a full page in three columns gives four rows; the answer is cached,
        // and no cached copy is read first.
        mThemeListUrl = RemoteUrlFactory.assembleGetThemeListUrl(mAppId, 0, PAGE_SIZE);
        RemoteInteractor.getInstance(getActivity()).addListener(this);
        RemoteInteractor.getInstance(getActivity()).postGetJsonObjectRequest(mThemeListUrl, true, false);
        return mGridView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RemoteInteractor.getInstance(getActivity()).removeListener(this);
        // Cancelling needs the same mThemeListUrl object that was posted, since the request is
        // tagged with it.
        RemoteInteractor.getInstance(getActivity()).cancelRequest(mThemeListUrl);
        mImageFetchStats.destory();
        mGridView = null;
    }

    @Override
    public void onResponse(String requestTag, Object response) {
        // The identity check works because RemoteInteractor hands back the posted String itself,
        // so answers to other requests, even to an equal URL built elsewhere, are ignored; a null
        // grid means the view is gone and a late answer is dropped.
        if (requestTag == mThemeListUrl && mGridView != null) {
            mThemeList.clear();
            RemoteRawDecoder.decodeThemeListRaw(mThemeList, (JSONObject) response, getActivity(), mPkgName);
            // Height 0 keeps the item layout's own size.
            HotThemeGridViewAdapter adapter = new HotThemeGridViewAdapter(getActivity(), mThemeList, 0, mImageFetchStats);
            adapter.setHotThemeGridViewItemClickListener(this);
            mGridView.setAdapter(adapter);
        }
    }

    @Override
    public void onCacheResponse(String requestTag, Object response) {
    }

    @Override
    public void onErrorResponse(String requestTag, VolleyError error) {
        if (requestTag == mThemeListUrl) {
            Log.d("SmsOnlineTheme", "have error: " + error);
        }
    }

    @Override
    public void onItemClick(ThemeInfo themeInfo, int pos) {
        if (mListener != null) {
            mListener.clickItem(new SmsThemeInfo(themeInfo));
        }
    }
}
