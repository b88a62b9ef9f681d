/*
 * Holds static helpers that move a finger across list rows. Every touch event goes through
 * Activity.dispatchTouchEvent and is followed by a 16 ms frame. Each gesture ends with a longer
 * frame so animations can settle before assertions.
 */
package app.calendar.ui2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;

/** Drives a list row as a finger does, through the activity, drawing a frame after each touch event. */
final class RowGestures {
  private RowGestures() {}

  /**
   * The swipe goes down at 90% of the row width, then makes ten moves 8% apart (82%, 74% … 10%),
   * lifts at 10%, and waits 640 ms for the row to settle open.
   */
  static void swipe(Activity activity, RecyclerView list, View row) {
    touch(activity, list, MotionEvent.ACTION_DOWN, row, row.getWidth() * 0.9f);
    for (int i = 1; i <= 10; i++) touch(activity, list, MotionEvent.ACTION_MOVE, row, row.getWidth() * (0.9f - 0.08f * i));
    touch(activity, list, MotionEvent.ACTION_UP, row, row.getWidth() * 0.1f);
    frame(activity, 640);
  }

  /**
   * fromRight is the distance in pixels left of the row's right edge, where the down and up events
   * both land.
   */
  static void tap(Activity activity, RecyclerView list, View row, int fromRight) {
    touch(activity, list, MotionEvent.ACTION_DOWN, row, row.getRight() - fromRight);
    touch(activity, list, MotionEvent.ACTION_UP, row, row.getRight() - fromRight);
    frame(activity, 400);
  }

  /**
   * x is relative to the list. Adding the list's window location turns it into window coordinates,
   * and y is the vertical middle of the row.
   */
  private static void touch(Activity activity, RecyclerView list, int action, View row, float x) {
    int[] at = new int[2];
    list.getLocationInWindow(at);
    long now = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x, at[1] + row.getTop() + row.getHeight() / 2f, 0));
    frame(activity, 16);
  }

  /**
   * Advances the paused main looper's clock by millis, running any work that falls due. It then
   * draws the whole decor view into an ARGB_8888 bitmap so drawing code runs as it would on a
   * screen.
   */
  static void frame(Activity activity, long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    View decor = activity.getWindow().getDecorView();
    decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }
}
