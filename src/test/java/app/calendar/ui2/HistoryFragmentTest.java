package app.calendar.ui2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.db.FutureDbHelper;
import app.db.HistoryDbHelper;
import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.R;
import java.text.SimpleDateFormat;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
  private MainActivity activity;
  private RecyclerView list;

  /** An event that has passed goes from Events to History, where it shows the time elapsed since it. */
  @Test
  public void listsPastEventsWithElapsedTime() {
    save(new FutureDbHelper(RuntimeEnvironment.getApplication()), "futureTable", "Graduation",
        System.currentTimeMillis() - ((24 + 2) * 60 + 3) * 60_000L - 1_000);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.findViewById(R.id.btnVacations).performClick();
    frame(0);
    openHistory();
    assertEquals(1, list.getAdapter().getItemCount());
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    frame(1000);
    assertEquals("Graduation -Day Ago 01 02 03", text(row, R.id.tvEventTitle) + " " + text(row, R.id.tvDay) + " "
        + text(row, R.id.tvDayCount) + " " + text(row, R.id.tvHourTitle) + " " + text(row, R.id.tvMinutesTitle));
    assertEquals(View.GONE, activity.findViewById(R.id.consHistory).getVisibility());
  }

  /** Swiping a history row and tapping Delete removes that event from the list and historyTable. */
  @Test
  public void swipeDeleteRemovesPastEvent() {
    HistoryDbHelper history = new HistoryDbHelper(RuntimeEnvironment.getApplication());
    save(history, "historyTable", "Graduation", System.currentTimeMillis() - 86_400_000L);
    save(history, "historyTable", "Wedding", System.currentTimeMillis() - 3_600_000L);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    openHistory();
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Wedding", text(row, R.id.tvEventTitle));
    swipe(row);
    tap(row, 75);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Graduation", history.getHistoryEvents().get(0).title);
    assertEquals(1, history.getHistoryEvents().size());
    row = list.findViewHolderForAdapterPosition(0).itemView;
    swipe(row);
    tap(row, 75);
    assertEquals(0, list.getAdapter().getItemCount());
    assertTrue(history.getHistoryEvents().isEmpty());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.consHistory).getVisibility());
  }

  private static void save(SQLiteOpenHelper helper, String table, String title, long when) {
    SQLiteDatabase db = helper.getWritableDatabase();
    db.execSQL("INSERT INTO " + table + " (title, color, future_date, image) VALUES (?, '#2962ff', ?, ?)",
        new Object[] {title, new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa").format(when), String.valueOf(R.drawable.bg3)});
    db.close();
  }

  private void openHistory() {
    activity.findViewById(R.id.btnHistory).performClick();
    frame(0);
    list = ((HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("History")).recyclerView;
  }

  private void swipe(View row) {
    touch(MotionEvent.ACTION_DOWN, row, row.getWidth() * 0.9f);
    for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, row, row.getWidth() * (0.9f - 0.08f * i));
    touch(MotionEvent.ACTION_UP, row, row.getWidth() * 0.1f);
    frame(640);
  }

  private void tap(View row, int fromRight) {
    touch(MotionEvent.ACTION_DOWN, row, row.getRight() - fromRight);
    touch(MotionEvent.ACTION_UP, row, row.getRight() - fromRight);
    frame(400);
  }

  private void touch(int action, View row, float x) {
    int[] at = new int[2];
    list.getLocationInWindow(at);
    long now = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x, at[1] + row.getTop() + row.getHeight() / 2f, 0));
    frame(16);
  }

  private void frame(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    View decor = activity.getWindow().getDecorView();
    decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }
}
