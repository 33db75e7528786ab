/*
 * Keeps the running Application in static fields so other code can reach an application Context
 * and the shared AppOpenManager. Both fields are set only in onCreate, so getAppContext throws a
 * NullPointerException if called before then.
 */
package com.elmedex.terrariamodmaster;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.elmedex.terrariamodmaster.ads.AppOpenManager;

import androidx.multidex.MultiDex;

public class App extends Application {
    public static final String TAG = App.class.getSimpleName();
    public static App instance;
    public static AppOpenManager appOpenManager;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate and any other app code.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        instance = this;
        appOpenManager = new AppOpenManager(this);


    }
}
