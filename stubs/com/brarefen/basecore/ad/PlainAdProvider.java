package com.brarefen.basecore.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.brarefen.basecore.entity.AdSettings;

/**
 * Stand-in for the ad SDK behind AdProvider: it shows no ad. Banner containers stay empty,
 * interstitials and splash ads close at once, reward videos fail to load, nothing is ever ready.
 */
public class PlainAdProvider implements AdProvider {

    @Override
    public void setDebugMode(Context context, boolean debug) {
    }

    @Override
    public void loadRewardVideo(Context context, Boolean portrait, AdSettings ad, AdLoadListener adListener) {
        if (adListener != null) adListener.onError("no ads in this build");
    }

    @Override
    public void showRewardVideo(Activity activity, RewardAdListener listener) {
        if (listener != null) listener.onAdClose();
    }

    @Override
    public void showBanner(Activity activity, FrameLayout container) {
        container.removeAllViews();
    }

    @Override
    public void showExpressBanner(Activity activity, FrameLayout container) {
        container.removeAllViews();
    }

    @Override
    public void showInterstitial(Activity activity, VideoAdListener listener) {
        if (listener != null) listener.onAdClose();
    }

    @Override
    public boolean isReady(Context activity) {
        return false;
    }

    @Override
    public void showSplashAd(Activity activity, FrameLayout container, CloseListener listener) {
        if (listener != null) listener.onClose();
    }

    @Override
    public void destroy(Activity activity) {
    }
}
