/*
 * Tests the Events list under Robolectric. Rows are inserted into futureTable, and MainActivity is
 * built through an ActivityController so the tests can pause and resume it. The tests read the
 * Events fragment's RecyclerView and drive it with RowGestures. They check the countdown fields,
 * replacement of the adapter's refresh runnable, the one-time move of a passed event into history,
 * Share with its storage-permission request and chooser intent, Delete, and that a Delete button
 * revealed before a resume deletes nothing.
 */
package app.calendar.ui2;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.ui.EventAdapter2;
import app.db.FutureDbHelper;
import app.db.HistoryDbHelper;
import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.Activities.NewCountdownActivity;
import com.galdavio.usacalendar.R;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
  private ActivityController<MainActivity> controller;
  private MainActivity activity;
  private RecyclerView list;

  /** Saved events are listed with one running countdown each, on a Korean device too; a passed one moves to history once; + opens the new-event screen. */
  @Test
  @Config(qualifiers = "ko")
  public void listsEventsWithTimersAndMovesPassedOnesToHistory() throws Exception {
    long now = System.currentTimeMillis();
    save("Past party", now - 60_000);
    // The event is due in 2 days, 3 hours, 4 minutes and 59 seconds, because ((2 * 24 + 3) * 60 +
    // 4) * 60_000 = 183,840,000 ms, plus 59,000 ms. The remaining time shrinks while the test
    // runs, and the 59 s margin keeps the minutes field at 04.
    save("Summer trip", now + ((2 * 24 + 3) * 60 + 4) * 60_000L + 59_000);
    openEvents();
    // Only Summer trip stays in the list and in futureTable; Past party has moved to historyTable.
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals(1, new FutureDbHelper(activity).getFutureEvents().size());
    assertEquals("Past party", new HistoryDbHelper(activity).getHistoryEvents().get(0).title);
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Summer trip", RowGestures.text(row, R.id.tvEventTitle));
    RowGestures.frame(activity, 1000);
    // The fields are joined in this order: day count, day label, hours and minutes.
    assertEquals("02 -Day 03 04", RowGestures.text(row, R.id.tvDayCount) + " " + RowGestures.text(row, R.id.tvDay) + " "
        + RowGestures.text(row, R.id.tvHour) + " " + RowGestures.text(row, R.id.tvMinutes));
    String seconds = RowGestures.text(row, R.id.tvSecond);
    // The test sleeps more than a second of real time, so the seconds field differs after the next
    // tick.
    Thread.sleep(1100);
    RowGestures.frame(activity, 1000);
    assertNotEquals(seconds, RowGestures.text(row, R.id.tvSecond));
    EventAdapter2 adapter = (EventAdapter2) list.getAdapter();
    // A rebind must swap in a new runnable and unpost the old one, so each row keeps a single
    // countdown.
    Runnable ticker = adapter.refreshRunnable;
    adapter.notifyItemChanged(0);
    RowGestures.frame(activity, 1000);
    assertNotSame(ticker, adapter.refreshRunnable);
    assertFalse(adapter.handler.hasCallbacks(ticker));
    // The resume rebuilds the list, so the runnable of the adapter held here must no longer be
    // posted on its handler.
    controller.pause().resume();
    RowGestures.frame(activity, 0);
    assertFalse(adapter.handler.hasCallbacks(adapter.refreshRunnable));
    // The resume must not move Past party into history a second time.
    assertEquals(1, new HistoryDbHelper(activity).getHistoryEvents().size());
    assertEquals(View.GONE, activity.findViewById(R.id.consHistory).getVisibility());
    activity.findViewById(R.id.floatingActionButton).performClick();
    assertEquals(NewCountdownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  /** A swipe shows Share (asks for storage permission, then sends the drawn card to a chooser) and Delete (removes the event). */
  @Test
  public void swipeSharesAndDeletesEvent() {
    save("Summer trip", System.currentTimeMillis() + 86_400_000L);
    openEvents();
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    RowGestures.swipe(activity, list, row);
    // 225 px from the right edge is Share; 75 px is Delete.
    RowGestures.tap(activity, list, row, 225);
    // Without the storage grant, the tap only requests read and write permission and starts no
    // chooser.
    assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
        shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    // After the grant, the same tap starts the chooser.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    RowGestures.tap(activity, list, row, 225);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/png", send.getType());
    // The PNG is sent through a content URI from the app's file provider authority. The card is
    // also written as shared_card.png in the external files directory, and its length must be
    // non-zero.
    assertEquals("com.galdavio.usacalendar.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    assertTrue(new File(activity.getExternalFilesDir(null), "shared_card.png").length() > 0);
    RowGestures.tap(activity, list, row, 75);
    assertEquals("Event deleted", ShadowToast.getTextOfLatestToast());
    assertEquals(0, list.getAdapter().getItemCount());
    assertTrue(new FutureDbHelper(activity).getFutureEvents().isEmpty());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.consHistory).getVisibility());
  }

  /** A Delete button left from a list that a resume has rebuilt deletes nothing. */
  @Test
  public void staleDeleteButtonDeletesNothing() {
    save("Summer trip", System.currentTimeMillis() + 86_400_000L);
    save("Winter trip", System.currentTimeMillis() + 2 * 86_400_000L);
    openEvents();
    // Position 1 is swiped open before the resume. The tap lands where its Delete button was, on
    // the rebuilt row, and both events must remain in the table and in the list.
    RowGestures.swipe(activity, list, list.findViewHolderForAdapterPosition(1).itemView);
    controller.pause().resume();
    RowGestures.frame(activity, 0);
    RowGestures.tap(activity, list, list.findViewHolderForAdapterPosition(1).itemView, 75);
    assertEquals(2, new FutureDbHelper(activity).getFutureEvents().size());
    assertEquals(2, list.getAdapter().getItemCount());
  }

  /**
   * Writes a futureTable row with the same English 12-hour date text and drawable-id image as the
   * History tests.
   */
  private void save(String title, long when) {
    SQLiteDatabase db = new FutureDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    db.execSQL("INSERT INTO futureTable (title, color, future_date, image) VALUES (?, '#d50000', ?, ?)",
        new Object[] {title, new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH).format(when), String.valueOf(R.drawable.bg1)});
    db.close();
  }

  /**
   * The controller is kept so a test can pause and resume the same activity later.
   */
  private void openEvents() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    activity.findViewById(R.id.btnVacations).performClick();
    RowGestures.frame(activity, 0);
    list = ((HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("Events")).recyclerView;
  }
}
