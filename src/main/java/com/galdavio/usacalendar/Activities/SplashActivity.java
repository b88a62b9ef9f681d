/*
 * Shows a red progress spinner. With a network connection it loads an interstitial ad through
 * AdLoadCallback; without one, a SplashDelayRunnable is posted to run after 2000 ms.
 * goToMainActivity starts MainActivity and finishes the splash only on its first call for a given
 * activity, tracked by navigatedToMain.
 */
package com.galdavio.usacalendar.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import app.countdown.AdLoadCallback;
import app.countdown.SplashDelayRunnable;
import app.network.NetworkUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.galdavio.usacalendar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

//Initial Screen
public class SplashActivity extends AppCompatActivity {

    //Interstitial Ad Instance
    public static InterstitialAd interstitialAd;
    public ProgressBar progressBar;
    public boolean navigatedToMain = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar=findViewById(R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ff0000"), PorterDuff.Mode.MULTIPLY);
        // with a connection, load the interstitial;
        // without one, continue after 2 seconds
        if (NetworkUtils.isNetworkAvailable(this)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            InterstitialAd.load(this, getResources().getString(R.string.interstitial_entry_screen), adRequest, new AdLoadCallback(this));
        } else {
            Handler goHomeHandler = new Handler();
            Runnable goHomeRunnable = new SplashDelayRunnable(this, goHomeHandler);
            goHomeHandler.postDelayed(goHomeRunnable, 2000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static ad reference so it does not outlive this screen.
        interstitialAd = null;
    }

    public static void goToMainActivity(SplashActivity splashActivity) {
        // Clears the static ad before the check. Once navigatedToMain is true, later calls skip
        // starting and finishing, so MainActivity starts at most once per splash instance.
        interstitialAd = null;
        if (!splashActivity.navigatedToMain) {
            Intent intent=new Intent(splashActivity,MainActivity.class);
            intent.putExtra("isadloaded",false);
            splashActivity.startActivity(intent);
            splashActivity.finish();
        }
        splashActivity.navigatedToMain = true;
    }

    // back is ignored on the splash screen
    @Override
    public void onBackPressed() {
    }
}
