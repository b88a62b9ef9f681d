/*
 * Robolectric tests of the month calendar on the HOME CalendarFragment. They cover switching the
 * year, paging months with the arrows, and checking that month's holiday list and countdown texts.
 * They also save, edit and delete a note from a day cell's info dialog. Helpers find a day cell by
 * its fullDate on the current month page and open dialogs by clicking and waiting for a new one to
 * show. Notes are read through the DAO off the main thread. Expected countdown values are whole
 * days elapsed since a fixed time, computed when each assertion runs.
 */
package app.calendar.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;
import app.calendar.ui.CalendarAdapter;
import app.calendar.ui.EventAdapter;
import app.calendar.ui.EventAdapter2;
import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.R;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalendarFragmentTest {
  private MainActivity activity;
  private CalendarFragment fragment;

  @Before
  public void start() {
    // Resets the database singleton so each test opens its own database.
    AppDatabase.instance = null;
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    fragment = (CalendarFragment) activity.getSupportFragmentManager().findFragmentByTag("HOME");
  }

  /** The year toggle loads that year, the arrows turn the month page and its holidays follow; on a Korean device too. */
  @Test
  @Config(qualifiers = "+ko")
  public void yearToggleAndArrowsChangeMonthAndHolidays() throws Exception {
    assertEquals("USA Calendar 2024", activity.activityTitle.getText().toString());
    // Switching to 2023 reloads both the calendar's year data and the dashboard's year-specific
    // file names, as the next asserts check.
    activity.findViewById(R.id.rb2023).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("USA Calendar 2023", activity.activityTitle.getText().toString());
    assertEquals("2023", CalendarFragment.yearData.days.get(0).yearName);
    assertEquals("images2023", fragment.dashboardData.days.get(0).file);
    // Twelve clicks reach the last month from any starting page, and the pager stays on index 11,
    // December.
    for (int i = 0; i < 12; i++) {
      fragment.nextButton.performClick();
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("December-2023", fragment.monthNameText.getText().toString());
    assertEquals(11, fragment.monthPager.getCurrentItem());
    // adCounter is zeroed so the single previous click below can be shown to add exactly one.
    fragment.adCounter = 0;
    fragment.previousButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, fragment.adCounter);
    assertEquals(10, fragment.monthPager.getCurrentItem());
    assertEquals("November-2023", fragment.monthNameText.getText().toString());
    assertEquals(3, fragment.festivalList.getAdapter().getItemCount());
    EventAdapter2.EventViewHolder row = (EventAdapter2.EventViewHolder) fragment.festivalList.findViewHolderForAdapterPosition(0);
    assertEquals("Veterans Day (observed)", row.binding.tvEventTitle.getText().toString());
    EventAdapter months = fragment.monthPagerAdapter;
    // The current ticker is kept so the test can check that a data refresh replaces it and removes
    // the old one from the handler.
    Runnable ticker = months.ticker;
    months.notifyDataSetChanged();
    // Two seconds of looper time let the new ticker run and fill in the countdown texts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNotSame(ticker, months.ticker);
    assertFalse(months.handler.hasCallbacks(ticker));
    assertEquals("Friday", row.binding.tvDay.getText().toString());
    // Expects whole days since midnight on 10 November 2023, printed with at least two digits.
    assertEquals(daysSince("2023-11-10 00:00"), row.binding.tvDayCount.getText().toString());
    // The pager's first child is the RecyclerView that holds the month pages, and position 10 is
    // the November page.
    EventAdapter.EventViewHolder page = (EventAdapter.EventViewHolder) ((RecyclerView) fragment.monthPager.getChildAt(0)).findViewHolderForAdapterPosition(10);
    assertEquals(daysSince("2023-12-24 00:07"), page.binding.tvDays.getText().toString());
  }

  /** A day cell opens its info, and a note is refused when empty or iconless, then saved, edited and deleted. */
  @Test
  public void dayCellNoteIsSavedEditedAndDeleted() throws Exception {
    // Pages forward to December 2024, the last month, so the Christmas cell is on screen.
    for (int i = 0; i < 12; i++) {
      fragment.nextButton.performClick();
    }
    Dialog info = openDay("2024-12-25");
    // A day without a note offers to add one.
    assertEquals("Add Emoji and Note", ((TextView) info.findViewById(R.id.tvAddNote)).getText().toString());
    RecyclerView festivals = info.findViewById(R.id.rcFestivals);
    assertEquals(View.VISIBLE, festivals.getVisibility());
    assertEquals("Christmas Day", ((TextView) festivals.getChildAt(0).findViewById(R.id.tvFestival)).getText().toString());
    Dialog editor = openEditor(info);
    editor.findViewById(R.id.btnSave).performClick();
    // Here the text is checked before the icon, the reverse of the birthday editor's order.
    assertEquals("Please enter note", ShadowToast.getTextOfLatestToast());
    ((EditText) editor.findViewById(R.id.edtHint)).setText("Party");
    editor.findViewById(R.id.btnSave).performClick();
    assertEquals("Please select icon", ShadowToast.getTextOfLatestToast());
    RecyclerView icons = editor.findViewById(R.id.rcNoteIcons);
    // Selects the second icon, which is stored as ic_note2.
    icons.getChildAt(1).findViewById(R.id.ivNoteIcon).performClick();
    editor.findViewById(R.id.btnSave).performClick();
    waitFor(() -> "Note saved".equals(ShadowToast.getTextOfLatestToast()));
    // A successful save closes both the editor and the day info dialog.
    assertTrue(!editor.isShowing() && !info.isShowing());
    NoteEntity saved = note("2024-12-25");
    assertEquals("Party", saved.title);
    assertEquals("ic_note2", saved.icon);
    // The cell's fourth label shows the note text once the grid reloads, and it shows the holiday
    // name again after the note is deleted.
    waitFor(() -> "Party".equals(cell("2024-12-25").binding.labelFourth.getText().toString()));
    info = openDay("2024-12-25");
    assertEquals("Edit Emoji and Note", ((TextView) info.findViewById(R.id.tvAddNote)).getText().toString());
    assertEquals("Party", ((TextView) info.findViewById(R.id.tvNote)).getText().toString());
    editor = openEditor(info);
    // With a note present, the editor opens in edit mode with Save hidden.
    assertEquals(View.GONE, editor.findViewById(R.id.btnSave).getVisibility());
    ((EditText) editor.findViewById(R.id.edtHint)).setText("Dinner");
    editor.findViewById(R.id.btnUpdate).performClick();
    waitFor(() -> "Note updated".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("Dinner", note("2024-12-25").title);
    // Changing only the text keeps the icon chosen earlier.
    assertEquals("ic_note2", note("2024-12-25").icon);
    editor = openEditor(openDay("2024-12-25"));
    editor.findViewById(R.id.btnDelete).performClick();
    waitFor(() -> "Note deleted".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(note("2024-12-25"));
    waitFor(() -> "Christmas Day".equals(cell("2024-12-25").binding.labelFourth.getText().toString()));
  }

  private static String daysSince(String time) throws Exception {
    // Elapsed milliseconds divided by 86,400,000 gives whole days, rounded down; for example,
    // 400.7 days prints 400 and 5 days prints 05.
    return String.format("%02d", (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime()) / 86_400_000L);
  }

  private CalendarAdapter.DayViewHolder cell(String date) {
    RecyclerView pages = (RecyclerView) fragment.monthPager.getChildAt(0);
    // Uses the view holder of the page now showing; its rvDays holds that month's day grid.
    EventAdapter.EventViewHolder page = (EventAdapter.EventViewHolder) pages.findViewHolderForAdapterPosition(fragment.monthPager.getCurrentItem());
    CalendarAdapter days = (CalendarAdapter) page.binding.rvDays.getAdapter();
    for (int i = 0; i < days.days.size(); i++) {
      // The day is matched on its fullDate string, given here in yyyy-MM-dd form.
      if (date.equals(days.days.get(i).fullDate)) {
        return (CalendarAdapter.DayViewHolder) page.binding.rvDays.findViewHolderForAdapterPosition(i);
      }
    }
    // Fails with the date as the message when no cell on the current page has it.
    throw new AssertionError(date);
  }

  private Dialog openDay(String date) throws Exception {
    shadowOf(Looper.getMainLooper()).idle();
    // The previous dialog is remembered so the wait below passes only once a new one is showing.
    Dialog before = ShadowDialog.getLatestDialog();
    cell(date).binding.topLayout.performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
    return ShadowDialog.getLatestDialog();
  }

  private Dialog openEditor(Dialog info) {
    // The add or edit text opens the note editor, which becomes the newest dialog.
    info.findViewById(R.id.tvAddNote).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowDialog.getLatestDialog();
  }

  private NoteEntity note(String date) throws Exception {
    // Runs the DAO lookup on a worker thread, since Room rejects main-thread queries, and blocks
    // until it returns.
    return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(activity).database.noteDao().getNoteByDate(date)).get();
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Up to 100 rounds of 20 ms, each idling the main looper so posted work runs, followed by a
    // final assert that fails on timeout.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
