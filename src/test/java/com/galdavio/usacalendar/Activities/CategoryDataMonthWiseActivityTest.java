/*
 * Tests the month-by-month category screen, built from the Intent that MainActivity records when
 * the home fragment's second category item is clicked. One test checks the toolbar title, the
 * twelve tabs and pages, the heading after March is selected, and March's single row. The other
 * test changes the "tag" extra, then the "file" extra, to show that rows are bound only for the
 * default tag and that an unloadable file gives neither pages nor tabs.
 */
package com.galdavio.usacalendar.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.calendar.ui.CategoryDataAdapter;
import app.calendar.ui2.CalendarFragment;
import app.calendar.ui2.CategoryDataFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryDataMonthWiseActivityTest {
  private Intent intent;

  @Before
  public void openFromDashboard() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    CalendarFragment home = (CalendarFragment) main.getSupportFragmentManager().findFragmentByTag("HOME");
    home.categoryList.findViewHolderForAdapterPosition(1).itemView.performClick();
    intent = shadowOf(main).getNextStartedActivity();
  }

  /** One tab and page per month, the heading follows the page and rows show that month's entries. */
  @Test
  public void tabsPagesHeadingAndRows() {
    CategoryDataMonthWiseActivity activity = Robolectric.buildActivity(CategoryDataMonthWiseActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Holidays & Observances", activity.binding.toolbarBinding.titleView.getText().toString());
    assertEquals(12, activity.binding.tabLayout.getTabCount());
    assertEquals(12, activity.binding.viewPager.getAdapter().getItemCount());
    // Tab 2 is March, since tabs count from 0. The one-second idle lets the pager finish scrolling
    // before the heading is read.
    activity.binding.tabLayout.getTabAt(2).select();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(2, activity.binding.viewPager.getCurrentItem());
    assertEquals("March-2024", activity.binding.monthName.getText().toString());
    // FragmentStateAdapter tags each page fragment as "f" plus its item id, and with default ids
    // that is the position, so "f2" is March.
    CategoryDataFragment page = (CategoryDataFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
    CategoryDataAdapter rows = (CategoryDataAdapter) page.binding.recyclerView.getAdapter();
    assertEquals(1, rows.getItemCount());
    CategoryDataAdapter.CategoryViewHolder row = (CategoryDataAdapter.CategoryViewHolder) page.binding.recyclerView.findViewHolderForAdapterPosition(0);
    // The row's fields hold the day of the month, the weekday and the observance name.
    assertEquals("17", row.binding.textFirst.getText().toString());
    assertEquals("Sunday", row.binding.textSecond.getText().toString());
    assertEquals("St. Patrick's Day", row.binding.textThird.getText().toString());
  }

  /** Rows are bound only for the monthlywise tag, and a file that cannot be loaded gives no pages. */
  @Test
  public void otherTagBindsNoRowsAndMissingFileNoPages() {
    intent.putExtra("tag", "other");
    CategoryDataMonthWiseActivity activity = Robolectric.buildActivity(CategoryDataMonthWiseActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(12, activity.binding.tabLayout.getTabCount());
    int current = activity.binding.viewPager.getCurrentItem();
    CategoryDataFragment page = (CategoryDataFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + current);
    // Under another tag the page's list gets no adapter, although all twelve tabs still exist.
    assertNull(page.binding.recyclerView.getAdapter());
    // The same Intent is reused, so the tag is still "other" when the missing file is tried.
    intent.putExtra("file", "missing");
    activity = Robolectric.buildActivity(CategoryDataMonthWiseActivity.class, intent).setup().get();
    assertNull(activity.binding.viewPager.getAdapter());
    assertEquals(0, activity.binding.tabLayout.getTabCount());
  }
}
