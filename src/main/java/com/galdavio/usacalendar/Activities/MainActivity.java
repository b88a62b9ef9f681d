/*
 * Hosts the main screen. onCreate binds the toolbar, bottom-menu and drawer views, shows
 * CalendarFragment as the home tab, and makes this activity the click listener for the drawer and
 * toolbar items. Bottom-menu taps go through ClickBottomMenu, which swaps the fragment in
 * frameLayoutFragment, moves the highlight with resetMenuColors and then setActiveMenuItem, and
 * retitles the toolbar. Consent runs asynchronously: setupConsent stores consentInformation and
 * requests an update, and a successful update calls loadConsentForm, which reads that stored
 * object. scheduleReminder reads the notify time through prefs, so prefs must be created in
 * onCreate before it is called.
 */
package com.galdavio.usacalendar.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback.ActionCallback;
import app.calendar.ui2.CalendarFragment;
import app.calendar.ui2.HistoryFragment;
import app.calendar.ui2.HomeFragment;
import app.calendar.ui2.SettingsFragment;
import app.countdown.BaseAdActivity;
import app.notify.ReminderReceiver;
import app.util.PreferenceStore;

import com.galdavio.usacalendar.R;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Calendar;
import java.util.Date;

/**
 * Hosts the bottom-menu fragments, the navigation drawer and the consent flow, and schedules the
 * daily reminder alarm through scheduleReminder.
 */
public class MainActivity extends BaseAdActivity implements ActionCallback, View.OnClickListener {

    //TextView Variable
    public TextView homeText,vacationText,historyText,settingsText, activityTitle,activeMenuText;
    //Fragment Variables
    public FragmentManager fragmentManager;
    //Drawer
    public DrawerLayout drawerLayout;
    public ImageView hamburgerIcon,rateIcon, shareIcon,activeMenuIcon;
    public ConstraintLayout rateNav,shareNav,moreAppsNav,privacyPolicyNav;

    // subtitle of the toolbar
    public static String toolbarSubtitle = "";

    // Bottom Nav icons
    public ImageView imgHome, settingsImage, vacationImage, historyImage;
    //Consent and preference instances
    public ConsentInformation consentInformation;
    /**
     * Created in onCreate; scheduleReminder reads NOTIFY_TIME through its preferences, so this is
     * null until onCreate has run.
     */
    public PreferenceStore prefs;


    @Override
    public void onResume() {
        super.onResume();
    }

    /** Handles clicks on the bottom menu.*/
    public void ClickBottomMenu(View view){
        // Each case builds a new fragment and replaces whatever is in frameLayoutFragment without
        // adding a back-stack entry, so back does not step through earlier tabs. An id not listed
        // here changes nothing.
        switch (view.getId()){
            case R.id.btnHome:
                CalendarFragment calendarFragment = new CalendarFragment();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frameLayoutFragment, calendarFragment, "HOME");
                fragmentTransaction.commit();
                // resetMenuColors must run before setActiveMenuItem. It greys the pair recorded by
                // the previous call, and setActiveMenuItem then overwrites that record with the
                // new pair.
                resetMenuColors();
                setActiveMenuItem(imgHome, homeText);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                activityTitle.startAnimation(animation);
                // onCreate shows the plain home string, but this tab shows the toolbar app name
                // plus the static toolbarSubtitle. That subtitle is last set by setSubtitle and is
                // empty until then.
                activityTitle.setText(getResources().getString(R.string.app_name_toolbar) + " " + toolbarSubtitle);

                break;
            case R.id.btnVacations:
                // The events tab hosts HomeFragment, tagged "Events". The home tab's
                // CalendarFragment uses the tag "HOME", the same tag onCreate uses.
                HomeFragment homeFragment = new HomeFragment();
                FragmentTransaction fragmentTran = fragmentManager.beginTransaction();
                fragmentTran.replace(R.id.frameLayoutFragment, homeFragment, "Events");
                fragmentTran.commit();
                resetMenuColors();
                setActiveMenuItem(vacationImage, vacationText);
                Animation animVacation = AnimationUtils.loadAnimation(this, R.anim.shake);
                activityTitle.startAnimation(animVacation);
                activityTitle.setText(getResources().getString(R.string.events));

                break;
            case R.id.btnHistory:
                HistoryFragment historyFragment = new HistoryFragment();
                FragmentTransaction fragmentT = fragmentManager.beginTransaction();
                fragmentT.replace(R.id.frameLayoutFragment, historyFragment, "History");
                fragmentT.commit();
                resetMenuColors();
                setActiveMenuItem(historyImage, historyText);
                Animation animHistory = AnimationUtils.loadAnimation(this, R.anim.shake);
                activityTitle.startAnimation(animHistory);
                activityTitle.setText(getResources().getString(R.string.history));
                break;
            case R.id.btnSettings:
                SettingsFragment settingsFragment = new SettingsFragment();
                FragmentTransaction fragmentTransact = fragmentManager.beginTransaction();
                fragmentTransact.replace(R.id.frameLayoutFragment, settingsFragment, "SETTINGS");
                fragmentTransact.commit();
                resetMenuColors();
                setActiveMenuItem(settingsImage, settingsText);
                Animation animSetting = AnimationUtils.loadAnimation(this, R.anim.shake);
                activityTitle.startAnimation(animSetting);
                activityTitle.setText(getResources().getString(R.string.settings));
                break;
        }
    }

    /**
     * Requests consent information with the builder flag left false; once it is updated the
     * success listener loads the consent form, and the failure listener does nothing.
     */
    public final void setupConsent() {
        // consent request parameters
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        // False tells the consent library that this request is not for a user under the age of
        // consent.
        builder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = builder.build();
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(context);
        // The consent information object is kept in consentInformation so loadConsentForm can later
        // read its status through getConsentStatus().
        consentInformation=consentInfo;
        ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccessListener=new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                loadConsentForm();
            }
        };
        ConsentInformation.OnConsentInfoUpdateFailureListener onFailureListener= new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(FormError formError) {}
        };
        // Both listeners run later through the library's callbacks, so setupConsent returns at
        // once. A failed update leaves the form unloaded.
        consentInfo.requestConsentInfoUpdate(this, params, onSuccessListener, onFailureListener);

    }

    public void loadConsentForm(){
        UserMessagingPlatform.OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener = new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                // For any status other than REQUIRED the loaded form is dropped without being
                // shown.
                if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {// show the form only when consent is required.
                    ConsentForm.OnConsentFormDismissedListener onDismissed = new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(FormError formError) {
                            MainActivity.this.consentInformation.getConsentStatus();
                            // Reloading re-enters the success listener, which shows the form again
                            // only while the status is still REQUIRED. So the form keeps returning
                            // until consent is no longer required.
                            MainActivity.this.loadConsentForm();
                        }
                    };
                    // Shows the form over this activity. The dismiss listener runs after the user
                    // closes the form.
                    consentForm.show(MainActivity.this, onDismissed);

                    return;
                }
            }
        };
        // Load failures are ignored, so no form appears and nothing is retried.
        UserMessagingPlatform.OnConsentFormLoadFailureListener onConsentFormLoadFailureListener = new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError e) {

            }
        };
        // Loading is asynchronous; the success listener runs later, so consentInformation must
        // already be set by setupConsent or the status read in the listener fails.
        UserMessagingPlatform.loadConsentForm(context, onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener);
    }

    // schedules the daily notification at the stored NOTIFY_TIME
    @Override
    public void scheduleReminder(){
        // NOTIFY_TIME must hold an hour and a minute separated by a colon, defaulting to "9:00".
        // That default splits into "9" and "00", which are parsed below as hour 9 and minute 0.
        String[] nt = prefs.preferences.getString("NOTIFY_TIME", "9:00").split(":");
        Log.i("NOTIFY TIME", ""+nt[0]+":"+nt[1]);
        // Alarm Scheduling
        Calendar calenderTarget = Calendar.getInstance();
        calenderTarget.set(Calendar.HOUR_OF_DAY, Integer.parseInt(nt[0]));
        calenderTarget.set(Calendar.MINUTE, Integer.parseInt(nt[1]));
        calenderTarget.set(Calendar.SECOND, 0);
        // If today's time has already passed, the first trigger moves to tomorrow. With "9:00" and
        // the clock at 10:15, the 9:00 target is earlier than now, so one day is added and the
        // alarm first fires at 9:00 tomorrow.
        if (calenderTarget.getTime().compareTo(new Date()) < 0)
            calenderTarget.add(Calendar.DATE, 1);

        Intent intent = new Intent(getApplicationContext(), ReminderReceiver.class);
        // Request code 0 with the same receiver intent gives a matching PendingIntent on every
        // call, and FLAG_UPDATE_CURRENT reuses it. setRepeating therefore replaces the earlier
        // alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // repeat every 24 hours
        if (alarmManager != null)
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calenderTarget.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            // Consent is started first, and any exception it throws is printed and ignored, so the
            // screen still loads.
            setupConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // interstitial loaded by the splash screen, if any
        if (SplashActivity.interstitialAd != null){
            SplashActivity.interstitialAd.show(this);
        }
        // initializing preferences
        prefs = new PreferenceStore(this);

        //Text_Views of Bottom Nav
        homeText = (TextView) findViewById(R.id.tvHome);
        vacationText = (TextView) findViewById(R.id.tvVacation);
        historyText = (TextView) findViewById(R.id.tvHistory);
        settingsText = (TextView) findViewById(R.id.tvSettings);
        activityTitle = (TextView) findViewById(R.id.tvActivityTitle);

        // Image Views of Bottom Nav
        imgHome = (ImageView) findViewById(R.id.imghome);
        vacationImage = (ImageView) findViewById(R.id.imgVacation);
        historyImage = (ImageView) findViewById(R.id.imgHistory);
        settingsImage = (ImageView) findViewById(R.id.imgSettings);


        // Connecting Drawer and its Interactive items.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        hamburgerIcon = (ImageView) findViewById(R.id.ivHamberg);
        rateIcon = (ImageView) findViewById(R.id.rate);
        shareIcon = (ImageView) findViewById(R.id.share);
        rateNav = (ConstraintLayout) findViewById(R.id.llRateNav);
        shareNav = (ConstraintLayout) findViewById(R.id.llShareNav);
        moreAppsNav = (ConstraintLayout) findViewById(R.id.llMoreAppsNav);
        privacyPolicyNav=(ConstraintLayout)findViewById(R.id.llPrivacyPolicy);


        // Must be set before the initial transaction below and before any ClickBottomMenu call,
        // since both use it.
        fragmentManager = MainActivity.this.getSupportFragmentManager();


        CalendarFragment fragment = new CalendarFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayoutFragment, fragment, "HOME");
        fragmentTransaction.commit();
        // Records the home pair as active so the first tab change can grey it in resetMenuColors.
        setActiveMenuItem(imgHome, homeText);
        activityTitle.setText(getResources().getString(R.string.home));


        // All seven drawer and toolbar views report to this activity's onClick, which switches on
        // their ids.
        hamburgerIcon.setOnClickListener(this);
        rateIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        rateNav.setOnClickListener(this);
        shareNav.setOnClickListener(this);
        moreAppsNav.setOnClickListener(this);
        privacyPolicyNav.setOnClickListener(this);

    }


    /**
     * Greys the icon and label stored by the last setActiveMenuItem call. Any exception thrown
     * here is caught and ignored, so the tab change carries on.
     */
    public void resetMenuColors() {
        try {
            activeMenuIcon.setImageTintList(getResources().getColorStateList(R.color.colorMenuIconDisable));
            activeMenuText.setTextColor(getResources().getColor(R.color.colorMenuIconDisable));
        }
        catch (Exception e){

        }
    }

    /**
     * Tints the given icon and label with the active colors and remembers them in activeMenuIcon
     * and activeMenuText. resetMenuColors reads these on the next change.
     */
    public void setActiveMenuItem(ImageView imageView, TextView textView) {
        activeMenuIcon = imageView;
        activeMenuText = textView;
        imageView.setImageTintList(getResources().getColorStateList(R.color.colorMenuIconActive));
        textView.setTextColor(getResources().getColorStateList(R.color.colorMenuTextActive));
    }

    /**
     * Stores title in the static toolbarSubtitle so a later home-tab tap shows it again. The
     * toolbar text becomes the app name, a space, then title.
     */
    public void setSubtitle(String title) {
        toolbarSubtitle = title;
        activityTitle.setText(getResources().getString(R.string.app_name_toolbar) + " " + title);
    }

    @Override
    public void onBackPressed() {
        // A back press closes an open start drawer first; only when the drawer is absent or closed
        // does it fall through to the activity's own back handling.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Drawer entries close the drawer before acting. The rate and share entries then fall
        // through to the same handling as the toolbar icons.
        switch (view.getId()) {
            case R.id.ivHamberg:
                // The second argument makes the drawer open with animation.
                drawerLayout.openDrawer(GravityCompat.START, true);
                break;
            case R.id.llRateNav:
                drawerLayout.closeDrawer(GravityCompat.START);
                // falls through: the drawer entry also rates
            case R.id.rate:
                rateApp();
                break;
            case R.id.llShareNav:
                drawerLayout.closeDrawer(GravityCompat.START);
                // falls through: the drawer entry also shares
            case R.id.share:
                shareApp();
                break;
            case R.id.llMoreAppsNav:
                drawerLayout.closeDrawer(GravityCompat.START);
                try {
                    // Tries the store app's publisher search first. If no activity handles that
                    // URI, the same search opens as a web address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "market://search?q=pub:examplepublisher")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/search?q=pub:examplepublisher")));
                }
                break;

            case R.id.llPrivacyPolicy:
                drawerLayout.closeDrawer(GravityCompat.START);
                // The privacy policy address comes from a string resource and is opened with
                // ACTION_VIEW.
                Intent goToPrivacyPolicy = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                startActivity(goToPrivacyPolicy);
                break;
        }
    }

    /**
     * Opens this package's store listing, found by package name. If no app handles the store URI,
     * it falls back to the web listing.
     */
    public final void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }

    public final void shareApp() {

        // Shares the app name and a web store link, built from the package name, as plain text
        // through a chooser. Any exception is caught, and the share then does nothing.
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = getString(R.string.app_name)+" \nhttps://play.google.com/store/apps/details?id="+getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        catch (Exception e){

        }
    }

}
