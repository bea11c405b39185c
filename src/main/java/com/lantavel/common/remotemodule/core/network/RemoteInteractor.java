/*
 * One instance per application context keeps a Volley queue over HurlStack and a list of
 * listeners; every post reaches each listener, which must filter by the tag it gets back. When
 * asked, a cached answer comes first, then the network answer or an error.
 */
package com.lantavel.common.remotemodule.core.network;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sends the theme server's requests through one Volley queue and hands every answer to all the
 * registered listeners, with the very URL string that was posted as the request tag.
 */
public class RemoteInteractor {

    public interface RemoteResponseListener {
        void onResponse(String requestTag, Object response);

        void onCacheResponse(String requestTag, Object response);

        void onErrorResponse(String requestTag, VolleyError error);
    }

    private static RemoteInteractor sInstance;
    private final Context mContext;
    private final RequestQueue mQueue;
    private final ArrayList<RemoteResponseListener> mListeners = new ArrayList<RemoteResponseListener>();

    private RemoteInteractor(Context context) {
        mContext = context;
        mQueue = Volley.newRequestQueue(context, new HurlStack());
    }

    /**
     * A caller with a different application context gets a new instance: the old queue is stopped
     * and its listeners are not carried over, so they have to register again.
     */
    public static synchronized RemoteInteractor getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != appContext) {
            if (sInstance != null) {
                sInstance.mQueue.stop();
            }
            sInstance = new RemoteInteractor(appContext);
        }
        return sInstance;
    }

    public void addListener(RemoteResponseListener listener) {
        // A listener is added once; adding it again does nothing, so it gets each answer one time.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(RemoteResponseListener listener) {
        mListeners.remove(listener);
    }

    /** Cancels the requests posted with this URL string; a null URL cancels nothing. */
    public void cancelRequest(String url) {
        if (url != null) {
            // Volley matches tags by identity, so this cancels only requests tagged with this very
            // String object, as postGetJsonObjectRequest tags them.
            mQueue.cancelAll(url);
        }
    }

    /**
     * Posts a GET for a JSON object. shouldCache keeps the answer in Volley's cache; readCache
     * first hands a cached answer, if there is one, to onCacheResponse.
     */
    public void postGetJsonObjectRequest(final String url, boolean shouldCache, boolean readCache) {
        // Volley files GET answers under their URL, so the cache is looked up by it; with
        // readCache false the cache is skipped.
        Cache.Entry entry = readCache ? mQueue.getCache().get(url) : null;
        if (entry != null) {
            try {
                // The cached body is read as UTF-8 JSON and handed over at once on the caller's
                // thread; if it cannot be parsed, the error is printed and the network request
                // still goes out.
                JSONObject cached = new JSONObject(new String(entry.data, "UTF-8"));
                // Loops over a copy so a listener may remove itself inside its callback without
                // breaking the iteration.
                for (RemoteResponseListener listener : new ArrayList<RemoteResponseListener>(mListeners)) {
                    listener.onCacheResponse(url, cached);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        for (RemoteResponseListener listener : new ArrayList<RemoteResponseListener>(mListeners)) {
                            listener.onResponse(url, response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        for (RemoteResponseListener listener : new ArrayList<RemoteResponseListener>(mListeners)) {
                            listener.onErrorResponse(url, error);
                        }
                    }
                });
        request.setShouldCache(shouldCache);
        request.setTag(url);
        mQueue.add(request);
    }
}
