package com.galdavio.usacalendar.AdmobAds;

import android.app.Application;
import android.os.RemoteException;

import app.calendar.core.lifecycle.ForegroundTracker;
import c.e.b.a.a.w.c_2;
import c.e.b.a.a.x.a.a2;
import c.e.b.a.a.x.a.b2;
import c.e.b.a.a.x.a.c2;
import c.e.b.a.a.x.a.d2;
import c.e.b.a.a.x.a.r;
import c.e.b.a.e.a.b5;
import c.e.b.a.e.a.f2;
import c.e.b.a.e.a.f5;
import c.e.b.a.e.a.s;
import c.e.b.a.e.a.x;

import java.util.Objects;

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

        // The listener ignores the status; it only has to be queued so the setting manager can
        // notify it.
        c_2 initializationListener = new c_2() {
            @Override
            public void a(c.e.b.a.a.w.b_2 initializationStatus)
            {

            }
        };

        // Mobile Ads SDK initialization
        d2 settingManager = d2.c() ;
        // The in-progress check and the setting of the flag share one lock, so a second caller
        // only queues its listener and never starts setup twice.
        synchronized (settingManager.a)
        {
            if (settingManager.c_4)
            {
                // Initialization already in progress: only queue the listener
                settingManager.b.add(initializationListener) ;
                return ;
            }
            if (settingManager.d)
            {
                // Already initialized
                settingManager.b() ;
                return ;
            }
            // Set before the lock is released, so any caller that arrives later takes the
            // queue-only branch above.
            settingManager.c_4 = true ;
            settingManager.b.add(initializationListener) ;
        }

        synchronized (settingManager.e)
        {
            try
            {
                // A RemoteException from any of these calls skips the rest of the block, but the
                // thread choice below still runs.
                settingManager.a(this) ;
                settingManager.f.e0(new c2(settingManager)) ;
                settingManager.f.q0(new f2()) ;
                Objects.requireNonNull(settingManager.g) ;
                Objects.requireNonNull(settingManager.g) ;
            }
            catch (RemoteException e)
            {
                f5.f("MobileAdsSettingManager initialization failed", e) ;
            }
            s.a(this) ;
            // Work goes to a background executor only when both flags are true, checked in order;
            // otherwise it runs inline on the main thread.
            if ((Boolean) x.a.c() && (Boolean) r.d.c.a(s.l))
            {
                f5.b("Initializing on bg thread") ;
                b5.a.execute(new a2(settingManager, this)) ;
            }
            else if ((Boolean) x.b.c() && (Boolean) r.d.c.a(s.l))
            {
                b5.b.execute(new b2(settingManager, this)) ;
            }
            else
            {
                f5.b("Initializing on calling thread") ;
                settingManager.e(this) ;
            }
        }
    }


}
