package com.cc.imagetopdf.jpgtopdf;

import android.app.Application;

import com.cc.imagetopdf.jpgtopdf.adutils.ads.AppOpenManager;

import app.shared.AppState;
import app.subscription.AppUtils;

/**
 * The Application class: publishes the app context, opens the document database and starts the
 * billing manager before any screen is created, then registers the app-open ad manager.
 */
public class MyApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppState.appContext = this;
        AppState.initDatabase();
        AppUtils.init(this);
        appOpenManager = new AppOpenManager(this);
    }
}
