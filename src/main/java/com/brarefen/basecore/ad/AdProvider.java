/*
 * Declares the contract an ad backend implements: loading a reward video with settings and a load
 * callback, showing reward, banner, express banner, interstitial and splash ads in an activity or
 * container, and releasing them with destroy.
 */
package com.brarefen.basecore.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import com.brarefen.basecore.entity.AdSettings;

public interface AdProvider {

  void setDebugMode(Context context, boolean debug);

  /**
   * The outcome comes back through onSuccess or onError on adListener, not as a return value;
   * portrait is a boxed Boolean, so callers may pass null.
   */
  void loadRewardVideo(Context context, Boolean portrait, AdSettings ad, AdLoadListener adListener);

  void showRewardVideo(Activity activity, RewardAdListener listener);

  void showBanner(Activity activity, FrameLayout container);

  void showExpressBanner(Activity activity, FrameLayout container);

  void showInterstitial(Activity activity, VideoAdListener listener);

  boolean isReady(Context activity);

  void showSplashAd(Activity activity, FrameLayout container, CloseListener listener);

  void destroy(Activity activity);

  interface CloseListener {
    void onClose();
  }

  interface VideoAdListener {
    void onAdShow();

    void onAdClick();

    void onAdVideoBarClick();

    void onSkippedVideo();

    void onVideoComplete();

    void onAdClose();
  }

  interface RewardAdListener {

    void onAdShow();

    void onAdClick();

    void onAdVideoBarClick();

    void onVideoComplete();//播放完成

    /**
     * A single callback carries both the verification flag with the reward amount and name, and an
     * error code and message.
     */
    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);//奖励校验

    void onSkippedVideo();

    void onAdClose();

  }

  interface AdLoadListener {
    void onSuccess();

    void onError(String msg);

  }


}
