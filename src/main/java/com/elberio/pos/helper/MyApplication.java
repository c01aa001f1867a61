package com.elberio.pos.helper;

import android.app.Application;
import android.os.RemoteException;

import app.confirm.AdInitCallback;

import com.elberio.pos.helper.Util.AppOpenManager;

import h2.j2_2;
import h2.k2_2;
import h2.m2_2;
import h2.n2_2;
import h2.o_2;

import i3.hr;
import i3.l90;
import i3.qs;
import i3.t90;
import i3.x00;

/**
 * Starts or joins ad initialization when the process starts, then creates an AppOpenManager.
 */
public class MyApplication extends Application {
    public static final int INIT_FLAG = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        AdInitCallback initCallback = new AdInitCallback();
        n2_2 settingManager = n2_2.b();
        // only the first caller starts the initialization, later ones are queued
        boolean startInit = false;
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initCallback);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(initCallback);
                startInit = true;
            } else {
                settingManager.a();
            }
        }
        // Only the caller that took the start branch above runs this block; later callers only
        // queue their callback.
        if (startInit) {
            synchronized (settingManager.e) {
                try {
                    settingManager.e(this);
                    settingManager.f.M1(new m2_2(settingManager));
                    settingManager.f.G0(new x00());
                } catch (RemoteException e) {
                    t90.h("MobileAdsSettingManager initialization failed", e);
                }
                hr.b(this);
                // Both background branches require hr.Y7. Otherwise initialization runs on the
                // calling thread, which here is the main thread inside Application.onCreate.
                if ((Boolean) qs.a.d() && (Boolean) o_2.d.c.a(hr.Y7)) {
                    t90.b("Initializing on bg thread");
                    l90.a.execute(new j2_2(settingManager, this, initCallback));
                } else if ((Boolean) qs.b.d() && (Boolean) o_2.d.c.a(hr.Y7)) {
                    l90.b.execute(new k2_2(settingManager, this, initCallback));
                } else {
                    t90.b("Initializing on calling thread");
                    settingManager.d(this);
                }
            }
        }

        // Created only after initialization has been started or queued.
        new AppOpenManager(this);
    }
}
