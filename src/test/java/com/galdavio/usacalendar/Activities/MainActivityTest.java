/*
 * Tests MainActivity's shell under Robolectric. The tests cover the consent lookup at start, the
 * four bottom-menu items switching fragments and titles and re-tinting icons and labels, and the
 * drawer opening, closing on back and firing its link intents. They also check that back with the
 * drawer closed finishes the activity and that rating falls back to the web listing. settle drives
 * drawer animations, and assertActive compares the tint and text colours against the active or
 * disabled colour resources.
 */
package com.galdavio.usacalendar.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import app.calendar.ui2.CalendarFragment;
import app.calendar.ui2.HistoryFragment;
import app.calendar.ui2.HomeFragment;
import app.calendar.ui2.SettingsFragment;
import com.galdavio.usacalendar.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private MainActivity start() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /**
   * 60 steps of 16 ms advance about 960 ms. computeScroll is called at each step to advance the
   * drawer's slide, which otherwise progresses only while drawing.
   */
  private void settle(MainActivity a) {
    for (int i = 0; i < 60; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      a.drawerLayout.computeScroll();
    }
  }

  private void assertActive(MainActivity a, ImageView icon, TextView text, boolean active) {
    int iconColor = a.getColor(active ? R.color.colorMenuIconActive : R.color.colorMenuIconDisable);
    // An inactive label uses the disabled icon colour, not a separate text colour.
    int textColor = a.getColor(active ? R.color.colorMenuTextActive : R.color.colorMenuIconDisable);
    assertEquals(iconColor, icon.getImageTintList().getDefaultColor());
    assertEquals(textColor, text.getCurrentTextColor());
  }

  /** At start consent is requested and Home shown; each bottom-menu item shows its fragment and title, marks itself active and greys the previous one. */
  @Test
  public void bottomMenuSwitchesScreens() {
    MainActivity a = start();
    // The activity holds the UserMessagingPlatform instance, whose status is NOT_REQUIRED under
    // the test.
    assertSame(UserMessagingPlatform.getConsentInformation(a), a.consentInformation);
    assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, a.consentInformation.getConsentStatus());
    assertTrue(a.fragmentManager.findFragmentByTag("HOME") instanceof CalendarFragment);
    assertActive(a, a.imgHome, a.homeText, true);
    // The parallel arrays follow the click order Events, History, Settings and back to Home.
    int[] buttons = {R.id.btnVacations, R.id.btnHistory, R.id.btnSettings, R.id.btnHome};
    String[] tags = {"Events", "History", "SETTINGS", "HOME"};
    Class<?>[] types = {HomeFragment.class, HistoryFragment.class, SettingsFragment.class, CalendarFragment.class};
    ImageView[] icons = {a.vacationImage, a.historyImage, a.settingsImage, a.imgHome};
    TextView[] texts = {a.vacationText, a.historyText, a.settingsText, a.homeText};
    String[] titles = {a.getString(R.string.events), a.getString(R.string.history), a.getString(R.string.settings),
        a.getString(R.string.app_name_toolbar) + " " + MainActivity.toolbarSubtitle};
    for (int i = 0; i < buttons.length; i++) {
      assertTrue(a.findViewById(buttons[i]).performClick());
      shadowOf(Looper.getMainLooper()).idle();
      Fragment shown = a.fragmentManager.findFragmentById(R.id.frameLayoutFragment);
      assertTrue(types[i].isInstance(shown) && shown == a.fragmentManager.findFragmentByTag(tags[i]));
      assertEquals(titles[i], a.activityTitle.getText().toString());
      assertActive(a, icons[i], texts[i], true);
      // (i + 3) % 4 is the item clicked just before. For i = 0 it is Home, which was active at
      // start.
      assertActive(a, icons[(i + 3) % 4], texts[(i + 3) % 4], false);
    }
  }

  /** The hamburger opens the drawer; back closes it; its entries fire their intents; back with it closed finishes. */
  @Test
  public void drawerOpensClosesAndFiresIntents() {
    MainActivity a = start();
    a.hamburgerIcon.performClick();
    settle(a);
    assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
    // Back with the drawer open only closes it; the activity keeps running.
    a.onBackPressed();
    settle(a);
    assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
    assertFalse(a.isFinishing());
    a.hamburgerIcon.performClick();
    settle(a);
    // A drawer entry closes the drawer as it fires its intent.
    a.rateNav.performClick();
    settle(a);
    assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
    Intent rate = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW + " market://details?id=com.galdavio.usacalendar", rate.getAction() + " " + rate.getDataString());
    a.moreAppsNav.performClick();
    assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
    a.shareNav.performClick();
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.galdavio.usacalendar"));
    a.privacyPolicyNav.performClick();
    assertEquals(a.getString(R.string.privacy_policy), shadowOf(app).getNextStartedActivity().getDataString());
    // With the drawer closed, back finishes the activity.
    a.onBackPressed();
    assertTrue(a.isFinishing());
  }

  /** Without a store app, rate falls back to the web listing. */
  @Test
  public void rateFallsBackToWebWithoutStore() {
    MainActivity a = start();
    // With activity checks on, starting an intent that nothing resolves throws. Only the web
    // intent is registered, so the store-app intent fails and the web one is the one started.
    shadowOf(app).checkActivities(true);
    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.galdavio.usacalendar"));
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
    a.rateIcon.performClick();
    assertEquals(web.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
  }
}
