/*
 * Checks how SplashActivity hands over to MainActivity in three cases. The first is online with an
 * ad load that ends without an ad, the second is offline with a fixed delay, and the third is a
 * loaded ad delivered straight to AdLoadCallback. getNextStartedActivity removes each intent it
 * returns, so a null from a later call shows that nothing else was started. The tests also read
 * the static SplashActivity.interstitialAd and the navigatedToMain flag, which mark the hand-over.
 */
package com.galdavio.usacalendar.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.countdown.AdLoadCallback;
import com.galdavio.usacalendar.AdmobAds.MyApplication;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** Online: MyApplication runs first, the failed ad load opens MainActivity once and the splash finishes. */
  @Test
  public void onlineLaunchOpensMainAfterAdFailure() {
    // Confirms that the manifest's application class is in use, so its setup has run before the
    // splash starts.
    assertTrue(app instanceof MyApplication);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Intent main = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertFalse(main.getBooleanExtra("isadloaded", true));
    assertTrue(splash.isFinishing() && splash.navigatedToMain);
    // A second call after the hand-over starts nothing.
    SplashActivity.goToMainActivity(splash);
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /** Offline: no ad is requested and MainActivity opens after the 2 s delay, not before. */
  @Test
  public void offlineLaunchOpensMainAfterDelay() {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network makes the activity take its offline path.
    shadowOf(cm).setActiveNetworkInfo(null);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // After 1900 ms nothing has started; the next 100 ms reach the 2000 ms delay and MainActivity
    // starts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
    assertNull(shadowOf(app).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    Intent main = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertTrue(splash.isFinishing());
    // Five more seconds of clock show that no second start was queued.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /** A loaded ad opens MainActivity with isadloaded, keeps the ad and drops it once shown. */
  @Test
  public void loadedAdOpensMainOnceAndKeepsAd() {
    // Only create() runs here, unlike setup() in the other tests, so the activity is neither
    // started nor resumed.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
    FullScreenContentCallback[] hooked = {null};
    // The ad's show does nothing and its callback setter keeps what the code installs, so the test
    // can fire the shown event itself.
    InterstitialAd ad = new InterstitialAd() {
      @Override public void show(Activity activity) {}
      @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { hooked[0] = callback; }
    };
    AdLoadCallback callback = new AdLoadCallback(splash);
    callback.onAdLoaded(ad);
    Intent main = shadowOf(app).getNextStartedActivity();
    assertTrue(main.getBooleanExtra("isadloaded", false));
    assertSame(ad, SplashActivity.interstitialAd);
    assertTrue(splash.isFinishing());
    // A second load on the same callback starts nothing more.
    callback.onAdLoaded(ad);
    assertNull(shadowOf(app).getNextStartedActivity());
    // Firing the shown event clears the static ad.
    hooked[0].onAdShowedFullScreenContent();
    assertNull(SplashActivity.interstitialAd);
  }
}
