/*
 * Tests ReminderReceiver by inserting futureTable rows and calling onReceive directly with an
 * empty Intent. Posted notifications are read back from the NotificationManager shadow, and each
 * custom content view is inflated to read its title, day and hour fields. Events a couple of hours
 * or 30 hours ahead each post one notification. An event an hour past or 50 hours ahead posts
 * none.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.db.FutureDbHelper;
import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {
  private static final long HOUR = 60 * 60 * 1000L;
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

  private void addEvent(String title, long fromNow) {
    ContentValues cv = new ContentValues();
    cv.put("title", title);
    cv.put("color", "#FF0000");
    // The date is formatted in the default locale, unlike the ui2 tests, which pin Locale.ENGLISH.
    cv.put("future_date", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa").format(new Date(System.currentTimeMillis() + fromNow)));
    cv.put("image", String.valueOf(R.drawable.ic_app_icon));
    new FutureDbHelper(app).getWritableDatabase().insert("futureTable", null, cv);
  }

  private String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** An event under a day away posts a countdown notification that opens MainActivity on its own channel. */
  @Test
  public void eventWithinDayIsNotified() {
    // The event is 2 hours and 30 seconds ahead, so the fields read 00 days and 02 hours. The 30 s
    // margin keeps the hours at 02 while the test runs.
    addEvent("Party", 2 * HOUR + 30_000);
    new ReminderReceiver().onReceive(app, new Intent());
    List<Notification> posted = shadowOf(nm).getAllNotifications();
    assertEquals(1, posted.size());
    Notification n = posted.get(0);
    // The channel named by the notification must already be registered with the manager.
    assertNotNull(nm.getNotificationChannel(n.getChannelId()));
    Intent open = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    // The RemoteViews are applied into a FrameLayout parent to get real views whose text can be
    // read.
    View view = n.contentView.apply(app, new FrameLayout(app));
    assertEquals("Party", text(view, R.id.tvEventTitle));
    assertEquals("00", text(view, R.id.tvDayCount));
    assertEquals("02", text(view, R.id.tvHourTitle));
  }

  /** Events past or two days off post nothing; one a day away posts a notification counting one day. */
  @Test
  public void onlyEventsUnderTwoDaysAreNotified() {
    // One event an hour past and one 50 hours ahead: the receiver must post nothing for either.
    addEvent("Past", -HOUR);
    addEvent("Later", 50 * HOUR);
    new ReminderReceiver().onReceive(app, new Intent());
    assertEquals(0, shadowOf(nm).getAllNotifications().size());
    // 30 hours and 30 seconds ahead is 24 + 6 hours, so the fields read 01 days and 06 hours.
    addEvent("Tomorrow", 30 * HOUR + 30_000);
    new ReminderReceiver().onReceive(app, new Intent());
    List<Notification> posted = shadowOf(nm).getAllNotifications();
    // Past and Later are still in the table on this second call, yet the total stays at one.
    assertEquals(1, posted.size());
    View view = posted.get(0).contentView.apply(app, new FrameLayout(app));
    assertEquals("Tomorrow", text(view, R.id.tvEventTitle));
    assertEquals("01", text(view, R.id.tvDayCount));
    assertEquals("06", text(view, R.id.tvHourTitle));
  }
}
