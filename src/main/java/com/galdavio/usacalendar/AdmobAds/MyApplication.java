package com.galdavio.usacalendar.AdmobAds;

import android.app.Application;

import app.calendar.core.lifecycle.ForegroundTracker;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Application subclass whose onCreate runs once per process, before any activity, so ad setup and
 * lifecycle tracking start here.
 */
public class MyApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate() ;

        // Registered before ad setup so the tracker sees the first activity that starts.
        registerActivityLifecycleCallbacks(new ForegroundTracker(this)) ;

        // The listener ignores the status; it only has to be passed so the SDK can notify it.
        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        };

        // Mobile Ads SDK initialization
        MobileAds.initialize(this, initializationListener) ;
    }


}
