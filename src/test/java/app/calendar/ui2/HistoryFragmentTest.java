/*
 * Tests the History screen under Robolectric. Rows are written straight into SQLite through the
 * save helper, MainActivity is built, and the bottom-bar button opens the History fragment, whose
 * RecyclerView is then read. RowGestures idles the main looper, draws frames and sends the touch
 * events that check row texts, the per-row ticker and the empty-state view. The first test opens
 * Events first so that the passed event reaches history. The second test deletes rows by swiping
 * and tapping.
 */
package app.calendar.ui2;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.ui.TimelineAdapter;
import app.db.FutureDbHelper;
import app.db.HistoryDbHelper;
import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.R;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
  private MainActivity activity;
  private RecyclerView list;

  /** An event that has passed goes from Events to History, where one ticker a row shows the time elapsed since it, on a Korean device too. */
  @Test
  @Config(qualifiers = "ko")
  public void listsPastEventsWithElapsedTime() {
    // The event is 1 day, 2 hours, 3 minutes and 1 second ago, because ((24 + 2) * 60 + 3) *
    // 60_000 = 93,780,000 ms, plus 1,000 ms. The "ss" pattern in save drops milliseconds, which
    // makes the stored time up to 999 ms later than this value. The extra second keeps the elapsed
    // time above 1 d 2 h 3 m, so the fields still read 01 02 03.
    save(new FutureDbHelper(RuntimeEnvironment.getApplication()), "futureTable", "Graduation",
        System.currentTimeMillis() - ((24 + 2) * 60 + 3) * 60_000L - 1_000);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Opening Events is the step that moves the passed futureTable row into history. Without it,
    // the History list would be empty.
    activity.findViewById(R.id.btnVacations).performClick();
    RowGestures.frame(activity, 0);
    openHistory();
    assertEquals(1, list.getAdapter().getItemCount());
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    // A 1000 ms frame lets the row's ticker run once, so the elapsed fields are filled before they
    // are read.
    RowGestures.frame(activity, 1000);
    assertEquals("Graduation -Day Ago 01 02 03", RowGestures.text(row, R.id.tvEventTitle) + " " + RowGestures.text(row, R.id.tvDay) + " "
        + RowGestures.text(row, R.id.tvDayCount) + " " + RowGestures.text(row, R.id.tvHourTitle) + " " + RowGestures.text(row, R.id.tvMinutesTitle));
    // consHistory is hidden while rows exist; the second test expects it VISIBLE once the list is
    // empty.
    assertEquals(View.GONE, activity.findViewById(R.id.consHistory).getVisibility());
    TimelineAdapter adapter = (TimelineAdapter) list.getAdapter();
    // The test keeps the current ticker and rebinds row 0. It then checks that a new ticker
    // replaced the old one and that the old one is no longer posted, so a rebind never leaves two
    // tickers on a row.
    Runnable ticker = adapter.ticker;
    adapter.notifyItemChanged(0);
    RowGestures.frame(activity, 1000);
    assertNotSame(ticker, adapter.ticker);
    assertFalse(adapter.handler.hasCallbacks(ticker));
  }

  /** Swiping a history row and tapping Delete removes that event from the list and historyTable; a tap where the button was deletes nothing more. */
  @Test
  public void swipeDeleteRemovesPastEvent() {
    HistoryDbHelper history = new HistoryDbHelper(RuntimeEnvironment.getApplication());
    // Graduation is one day ago and Wedding one hour ago. The assertion below finds Wedding at
    // position 0, so the most recent event is listed first.
    save(history, "historyTable", "Graduation", System.currentTimeMillis() - 86_400_000L);
    save(history, "historyTable", "Wedding", System.currentTimeMillis() - 3_600_000L);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    openHistory();
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Wedding", RowGestures.text(row, R.id.tvEventTitle));
    // The swipe reveals the row's buttons. A tap 75 px from the right edge hits Delete.
    RowGestures.swipe(activity, list, row);
    RowGestures.tap(activity, list, row, 75);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Graduation", history.getHistoryEvents().get(0).title);
    assertEquals(1, history.getHistoryEvents().size());
    // A second tap on the same spot, after the row is gone, must delete nothing more, so
    // Graduation stays.
    RowGestures.tap(activity, list, row, 75);
    assertEquals(1, history.getHistoryEvents().size());
    row = list.findViewHolderForAdapterPosition(0).itemView;
    RowGestures.swipe(activity, list, row);
    RowGestures.tap(activity, list, row, 75);
    assertEquals(0, list.getAdapter().getItemCount());
    assertTrue(history.getHistoryEvents().isEmpty());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.consHistory).getVisibility());
    // A tap on the now-empty list has no assertion; the test only requires that it throws nothing.
    RowGestures.tap(activity, list, row, 75);
  }

  /**
   * Stores the date as English 12-hour text such as "yyyy-MM-dd hh:mm:ss aa". Locale.ENGLISH keeps
   * the AM/PM marker in English under the "ko" qualifier. The image column gets the drawable id as
   * a string. The table name is spliced into the SQL, while the values are bound.
   */
  private static void save(SQLiteOpenHelper helper, String table, String title, long when) {
    SQLiteDatabase db = helper.getWritableDatabase();
    db.execSQL("INSERT INTO " + table + " (title, color, future_date, image) VALUES (?, '#2962ff', ?, ?)",
        new Object[] {title, new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH).format(when), String.valueOf(R.drawable.bg3)});
    db.close();
  }

  /**
   * The frame lets the fragment transaction commit before the fragment is looked up by its
   * "History" tag.
   */
  private void openHistory() {
    activity.findViewById(R.id.btnHistory).performClick();
    RowGestures.frame(activity, 0);
    list = ((HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("History")).recyclerView;
  }
}
