/*
 * Tests the Settings screen under Robolectric. The fragment is opened from MainActivity's bottom
 * bar and fetched by its "SETTINGS" tag. Results are read from the "settings_" preferences and
 * from Robolectric's alarm, dialog, toast and activity shadows. The tests check that a picked
 * notification time is stored and shown and leaves a single daily RTC_WAKEUP alarm aimed at
 * ReminderReceiver. They also check that the reminder checkbox persists, that Clear asks before
 * emptying historyTable, and that the link rows start their intents.
 */
package app.calendar.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import app.db.HistoryDbHelper;
import app.notify.ReminderReceiver;
import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.R;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * This is the preferences file the fragment writes; the tests read the NOTIFY_TIME and
   * ONE_DAY_BEFORE keys from it.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("settings_", Context.MODE_PRIVATE);

  private SettingsFragment open() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.findViewById(R.id.btnSettings).performClick();
    // Idling commits the fragment transaction so the tag lookup finds the fragment.
    shadowOf(Looper.getMainLooper()).idle();
    return (SettingsFragment) activity.fragmentManager.findFragmentByTag("SETTINGS");
  }

  /** A picked time is stored and shown, and the host schedules the daily alarm for it, replacing the earlier one. */
  @Test
  public void pickedTimeSchedulesDailyAlarm() {
    SettingsFragment f = open();
    AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    // The test picks the hour before now and the hour after, at minute 5. At 14:xx that means
    // 13:05, which has already passed today, then 15:05. At 23:xx it means 22:05 and 00:05. Both
    // cases must land within one day ahead.
    for (int h : new int[] {(hour + 23) % 24, (hour + 1) % 24}) {
      f.getView().findViewById(R.id.notifyLayout).performClick();
      TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
      dialog.updateTime(h, 5);
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The hour is zero-padded, so 9 becomes "09:05".
      String time = String.format("%02d:05", h);
      assertEquals(time, prefs.getString("NOTIFY_TIME", null));
      assertTrue(f.notifyDateDetails.getText().toString().startsWith(time + "\n"));
      assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" " + time));
      // Only one alarm exists after the second pick, so scheduling a new time replaced the earlier
      // alarm.
      assertEquals(1, shadowOf(am).getScheduledAlarms().size());
      ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
      assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
      assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
      Calendar at = Calendar.getInstance();
      at.setTimeInMillis(alarm.getTriggerAtMs());
      // The trigger time must fall exactly at hour h, minute 5, second 0.
      assertEquals(h + ":5:0", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE) + ":" + at.get(Calendar.SECOND));
      long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
      // A time already past today must roll forward, so the trigger is never behind now and never
      // more than a day ahead.
      assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
      assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
  }

  /** The reminder checkbox starts checked and its state is persisted as ONE_DAY_BEFORE. */
  @Test
  public void reminderCheckboxPersists() {
    SettingsFragment f = open();
    // The box starts checked. Each getBoolean default is the opposite of the expected value, so a
    // missing key would fail the assertion.
    assertTrue(f.remindCheckBox.isChecked());
    f.remindCheckBox.performClick();
    assertFalse(prefs.getBoolean("ONE_DAY_BEFORE", true));
    f.remindCheckBox.performClick();
    assertTrue(prefs.getBoolean("ONE_DAY_BEFORE", false));
  }

  /** Cancel keeps the history rows; Clear empties historyTable and says so. */
  @Test
  public void clearEmptiesHistory() {
    SettingsFragment f = open();
    ContentValues row = new ContentValues();
    row.put("title", "Past");
    // A row with only a title is enough for the clear test.
    new HistoryDbHelper(app).getWritableDatabase().insert("historyTable", null, row);
    View clear = f.getView().findViewById(R.id.clearHistoryLinearLayout);
    clear.performClick();
    // Cancel must leave the row in place.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertEquals(1, new HistoryDbHelper(app).getHistoryEvents().size());
    clear.performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling runs any posted work before the table and the toast are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, new HistoryDbHelper(app).getHistoryEvents().size());
    assertEquals(app.getString(R.string.clear_history), ShadowToast.getTextOfLatestToast());
    assertFalse(dialog.isShowing());
  }

  /** The share, rate, more-apps and both privacy links fire their intents. */
  @Test
  public void linksFireIntents() {
    View root = open().getView();
    root.findViewById(R.id.llShareNav).performClick();
    // The fragment's intents are recorded on the application's shadow.
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.galdavio.usacalendar"));
    root.findViewById(R.id.llRateNav).performClick();
    assertEquals("market://details?id=com.galdavio.usacalendar", shadowOf(app).getNextStartedActivity().getDataString());
    root.findViewById(R.id.llMoreAppsNav).performClick();
    assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
    root.findViewById(R.id.llPrivacyPolicy).performClick();
    assertEquals(app.getString(R.string.privacy_policy), shadowOf(app).getNextStartedActivity().getDataString());
    // The second privacy row opens a fixed web page rather than the privacy_policy string used by
    // llPrivacyPolicy.
    root.findViewById(R.id.privacyPolicyLinearLayout).performClick();
    assertEquals("https://examplestudio.example/privacy.html", shadowOf(app).getNextStartedActivity().getDataString());
  }
}
