/*
 * Keeps one process-wide instance that the app sets up with its context and an ad provider.
 * Screens then use it to read and write the share flag in a private preferences file, to log page
 * shows, to hear of network changes and to show ads. Every ad call goes straight to the provider,
 * so init must run before any of them and before register.
 */
package com.brarefen.basecore;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.widget.FrameLayout;

import com.brarefen.basecore.ad.AdProvider;
import com.brarefen.common.base.BaseView;
import com.brarefen.common.f.LogUtil;

/**
 * The app's core: the share (personalisation) setting, page-show reports, network changes and
 * all ads, which go through the AdProvider given in init.
 */
public class CoreManager {
    private static final String PREFS = "core_manager";
    private static final String KEY_SHARE = "share_state";
    private static final CoreManager instance = new CoreManager();
    private Context context;
    private AdProvider adProvider;

    public static CoreManager getInstance() {
        return instance;
    }

    public void init(Context context, AdProvider adProvider) {
        // Only the application context is kept, so the static instance never holds an activity
        // alive.
        this.context = context.getApplicationContext();
        this.adProvider = adProvider;
    }

    /**
     * Tells the view when the network comes and goes.
     */
    public void register(BaseView view) {
        // The callback follows the default network, and ConnectivityManager runs it on its own
        // thread when no Handler is given, so the view may be called off the main thread.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                view.networkstateChange(true);
            }

            @Override
            public void onLost(Network network) {
                view.networkstateChange(false);
            }
        });
    }

    public boolean getShareState(Context context) {
        // Reads true when the flag was never written.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SHARE, true);
    }

    public void setShareState(Context context, boolean state) {
        // apply writes the file in the background, but a getShareState right after already sees
        // the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHARE, state).apply();
    }

    public void reportPageShow(Activity activity, PageId pageId) {
        LogUtil.d("CoreManager", "page show " + pageId + " in " + activity.getClass().getSimpleName());
    }

    public void showBanner(Activity activity, FrameLayout container) {
        adProvider.showBanner(activity, container);
    }

    public void showExpressBanner(Activity activity, FrameLayout container) {
        adProvider.showExpressBanner(activity, container);
    }

    public void showInterstitial(Activity activity) {
        adProvider.showInterstitial(activity, null);
    }
}
