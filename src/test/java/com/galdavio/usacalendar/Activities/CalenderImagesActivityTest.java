/*
 * Tests the calendar images screen under Robolectric. Before each test, the first item of the home
 * fragment's category list is clicked and MainActivity's recorded start Intent is kept. Each test
 * then builds the activity from that Intent, sometimes with the "file" extra replaced. The tests
 * check the decoded page images, the arrow navigation, the progress dialog shown on every fourth
 * move, the empty pager for an unloadable file, and that a destroyed activity can be collected.
 */
package com.galdavio.usacalendar.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.ui.CalendarImageAdapter;
import app.calendar.ui2.CalendarFragment;
import com.galdavio.usacalendar.R;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CalenderImagesActivityTest {
  private Intent intent;

  @Before
  public void openFromDashboard() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    CalendarFragment home = (CalendarFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
    home.categoryList.findViewHolderForAdapterPosition(0).itemView.performClick();
    // Robolectric records the started Intent without launching it, so the tests can build the
    // target activity themselves.
    intent = shadowOf(main).getNextStartedActivity();
  }

  /** Pages show decoded images, arrows move the pager and every fourth page asks for an interstitial. */
  @Test
  public void pagesShowImagesAndEveryFourthPageAsksForAd() throws Exception {
    CalenderImagesActivity activity = Robolectric.buildActivity(CalenderImagesActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Calendar Images", activity.binding.toolbarBinding.titleView.getText().toString());
    // There are twelve pages, and the pager opens at the current month as Calendar.MONTH gives it,
    // starting at 0.
    assertEquals(12, activity.adapter.getItemCount());
    int month = Calendar.getInstance().get(Calendar.MONTH);
    assertEquals(month, activity.binding.viewPager.getCurrentItem());
    // The test polls up to 100 times, 20 ms apart (about 2 s of real time), idling the looper each
    // time, until the page shows a BitmapDrawable.
    for (int i = 0; i < 100 && !(page(activity).binding.ivCalenderImage.getDrawable() instanceof BitmapDrawable); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    BitmapDrawable image = (BitmapDrawable) page(activity).binding.ivCalenderImage.getDrawable();
    assertNotEquals(R.drawable.ic_placeholder, shadowOf(image).getCreatedFromResId());
    assertTrue(image.getBitmap().getWidth() > 0);
    // Month names on the pages end with the year 2024.
    assertTrue(page(activity).binding.tvMonthName.getText().toString().endsWith("2024"));
    // December (11) has no next page, so the steps go backwards from it instead.
    int step = month < 11 ? 1 : -1;
    for (int i = 1; i <= 4; i++) {
      // Odd clicks move one step and even clicks move back. From April (3), the pager goes 4, 3,
      // 4, 3, and the dialog must appear only on the fourth click.
      int forward = i % 2 == 1 ? step : -step;
      (forward > 0 ? page(activity).binding.ivNext : page(activity).binding.ivPervious).performClick();
      assertEquals(i % 2 == 1 ? month + step : month, activity.binding.viewPager.getCurrentItem());
      assertEquals(i == 4, activity.progressDialog != null && activity.progressDialog.isShowing());
      shadowOf(Looper.getMainLooper()).idle();
    }
    // After idling, the dialog has been dismissed.
    assertFalse(activity.progressDialog.isShowing());
  }

  /** A file that cannot be loaded leaves the pager empty but keeps the title. */
  @Test
  public void missingFileLeavesPagerEmpty() {
    intent.putExtra("file", "missing");
    CalenderImagesActivity activity = Robolectric.buildActivity(CalenderImagesActivity.class, intent).setup().get();
    assertNull(activity.adapter);
    assertNull(activity.binding.viewPager.getAdapter());
    assertEquals("Calendar Images", activity.binding.toolbarBinding.titleView.getText().toString());
  }

  /** A closed screen can be collected once it is destroyed. */
  @Test
  public void destroyedScreenIsReleased() throws Exception {
    ActivityController<CalenderImagesActivity> controller = Robolectric.buildActivity(CalenderImagesActivity.class, intent).setup();
    WeakReference<CalenderImagesActivity> screen = new WeakReference<>(controller.get());
    // The test destroys the activity and drops the controller, so only the weak reference still
    // points at it.
    controller.pause().stop().destroy();
    controller = null;
    // Up to 50 rounds of idle, gc and a 20 ms sleep give the collector time to clear the
    // reference.
    for (int i = 0; i < 50 && screen.get() != null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      System.gc();
      Thread.sleep(20);
    }
    assertNull(screen.get());
  }

  private static CalendarImageAdapter.ImageViewHolder page(CalenderImagesActivity activity) {
    RecyclerView pages = (RecyclerView) activity.binding.viewPager.getChildAt(0);
    return (CalendarImageAdapter.ImageViewHolder) pages.findViewHolderForAdapterPosition(activity.binding.viewPager.getCurrentItem());
  }
}
