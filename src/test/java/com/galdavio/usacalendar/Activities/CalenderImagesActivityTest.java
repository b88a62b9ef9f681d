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
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalenderImagesActivityTest {
  private Intent intent;

  @Before
  public void openFromDashboard() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    CalendarFragment home = (CalendarFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
    home.categoryList.findViewHolderForAdapterPosition(0).itemView.performClick();
    intent = shadowOf(main).getNextStartedActivity();
  }

  /** Job 6: pages show decoded images, arrows move the pager and every fourth page asks for an interstitial. */
  @Test
  public void pagesShowImagesAndEveryFourthPageAsksForAd() throws Exception {
    CalenderImagesActivity activity = Robolectric.buildActivity(CalenderImagesActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Calendar Images", CalenderImagesActivity.binding.progressBinding.titleView.getText().toString());
    assertEquals(12, activity.adapter.getItemCount());
    int month = Calendar.getInstance().get(Calendar.MONTH);
    assertEquals(month, CalenderImagesActivity.binding.viewPager.getCurrentItem());
    for (int i = 0; i < 100 && !(page().binding.ivCalenderImage.getDrawable() instanceof BitmapDrawable); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    BitmapDrawable image = (BitmapDrawable) page().binding.ivCalenderImage.getDrawable();
    assertNotEquals(R.drawable.ic_placeholder, shadowOf(image).getCreatedFromResId());
    assertTrue(image.getBitmap().getWidth() > 0);
    assertTrue(page().binding.tvMonthName.getText().toString().endsWith("2024"));
    int step = month < 11 ? 1 : -1;
    for (int i = 1; i <= 4; i++) {
      int forward = i % 2 == 1 ? step : -step;
      (forward > 0 ? page().binding.ivNext : page().binding.ivPervious).performClick();
      assertEquals(i % 2 == 1 ? month + step : month, CalenderImagesActivity.binding.viewPager.getCurrentItem());
      assertEquals(i == 4, activity.progressDialog != null && activity.progressDialog.isShowing());
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(activity.progressDialog.isShowing());
  }

  /** Job 6: a file that cannot be loaded leaves the pager empty but keeps the title. */
  @Test
  public void missingFileLeavesPagerEmpty() {
    intent.putExtra("file", "missing");
    CalenderImagesActivity activity = Robolectric.buildActivity(CalenderImagesActivity.class, intent).setup().get();
    assertNull(activity.adapter);
    assertNull(CalenderImagesActivity.binding.viewPager.getAdapter());
    assertEquals("Calendar Images", CalenderImagesActivity.binding.progressBinding.titleView.getText().toString());
  }

  private static CalendarImageAdapter.ImageViewHolder page() {
    RecyclerView pages = (RecyclerView) CalenderImagesActivity.binding.viewPager.getChildAt(0);
    return (CalendarImageAdapter.ImageViewHolder) pages.findViewHolderForAdapterPosition(CalenderImagesActivity.binding.viewPager.getCurrentItem());
  }
}
