/*
 * Initializes the mobile ads SDK when the process starts, using a callback that ignores the
 * result, then creates an AppOpenManager bound to the application.
 */
package com.elberio.pos.helper;

import android.app.Application;

import app.confirm.AdInitCallback;

import com.elberio.pos.helper.Util.AppOpenManager;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AdInitCallback initCallback = new AdInitCallback();
        MobileAds.initialize(this, initCallback);

        new AppOpenManager(this);
    }
}
