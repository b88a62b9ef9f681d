/*
 * Tracks the activity in front through ActivityLifecycleCallbacks: start and resume record it, and
 * pause, stop and destroy clear it only if it is still the recorded one. That identity check
 * matters because the old activity's stop can arrive after the new one has resumed, and it must
 * not wipe out the newer one.
 */
package app.calendar.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity that is in front: set when one starts or resumes, cleared when that same one
 * pauses, stops or is destroyed.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public Activity currentActivity;

    public ForegroundTracker(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // After a pause the field is null until the next start or resume, so readers can see null
        // between screens.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
}
