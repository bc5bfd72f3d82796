/*
 * Sets up CoreManager as the process starts, before any screen runs, and exposes the channel name
 * and the privacy address as mutable static fields.
 */
package com.galvino.music.common;

import android.app.Application;

import com.brarefen.basecore.CoreManager;
import com.brarefen.basecore.ad.PlainAdProvider;

/**
 * The application: sets up CoreManager with the ad provider.
 */
public class App extends Application {
    public static String channel = "official";
    public static String privacyUrl = "file:///android_asset/privacy.txt";

    @Override
    public void onCreate() {
        super.onCreate();
        CoreManager.getInstance().init(this, new PlainAdProvider());
    }
}
