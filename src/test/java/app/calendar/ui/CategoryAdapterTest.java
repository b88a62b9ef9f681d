/*
 * Robolectric tests of the dashboard list on the HOME CalendarFragment of MainActivity. One group
 * clicks rows and inspects the next started intent. Another walks the birthday note editor through
 * validation, save, load, update and delete. Each test starts from a fresh activity with the
 * database singleton cleared and checks stored notes through the DAO on a background thread.
 * Because saves finish off the main thread, helpers idle the main looper and poll until a toast or
 * view state appears.
 */
package app.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;
import app.calendar.ui2.CalendarFragment;
import com.galdavio.usacalendar.Activities.CalenderImagesActivity;
import com.galdavio.usacalendar.Activities.CategoryDataMonthWiseActivity;
import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.Activities.NewCountdownActivity;
import com.galdavio.usacalendar.R;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {
  private MainActivity activity;
  private CalendarFragment fragment;

  @Before
  public void start() {
    // Clears the shared singleton so this test builds its own database instead of reusing one
    // bound to an earlier test's context.
    AppDatabase.instance = null;
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Runs queued main-thread work so the fragment is attached before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    fragment = (CalendarFragment) activity.getSupportFragmentManager().findFragmentByTag("HOME");
  }

  /** Each dashboard row starts its screen or fires its store or share intent. */
  @Test
  public void rowsStartTheirScreensAndIntents() {
    // Rows 0 to 6 are images, monthly, countdown, birthday editor, rate, more apps and share; row
    // 3 opens a dialog rather than an activity, so it is exercised through openEditor.
    Intent images = click(0);
    assertEquals(CalenderImagesActivity.class.getName(), images.getComponent().getClassName());
    assertEquals("images2024", images.getStringExtra("file"));
    assertEquals("Calendar Images", images.getStringExtra("cat_name"));
    assertEquals("images", images.getStringExtra("tag"));
    Intent monthly = click(1);
    assertEquals(CategoryDataMonthWiseActivity.class.getName(), monthly.getComponent().getClassName());
    assertEquals("monthwise2024", monthly.getStringExtra("file"));
    assertEquals("monthlywise", monthly.getStringExtra("tag"));
    assertEquals(NewCountdownActivity.class.getName(), click(2).getComponent().getClassName());
    assertEquals(Uri.parse("market://details?id=com.galdavio.usacalendar"), click(4).getData());
    assertEquals(Uri.parse("market://search?q=pub:exampledev"), click(5).getData());
    // The share row starts a chooser, so the ACTION_SEND intent is found in the chooser's
    // EXTRA_INTENT extra.
    Intent share = click(6).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.galdavio.usacalendar"));
  }

  /** Without a store app, rate and more apps fall back to the web pages. */
  @Test
  public void storeRowsFallBackToWeb() {
    // With checkActivities on, starting an intent that nothing resolves throws, so the market
    // links fail and the rows must fall back to the two web URLs registered below.
    shadowOf(activity.getApplication()).checkActivities(true);
    String rate = "http://play.google.com/store/apps/details?id=com.galdavio.usacalendar";
    String more = "http://play.google.com/store/search?q=pub:exampledev";
    // A ResolveInfo that carries an ActivityInfo is enough for the package manager to report the
    // web intent as resolvable.
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    for (String url : new String[] {rate, more}) {
      shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }
    assertEquals(Uri.parse(rate), click(4).getData());
    assertEquals(Uri.parse(more), click(5).getData());
  }

  /** The birthday editor checks date, icon and text, saves a note and loads, edits and deletes it by date. */
  @Test
  public void birthdayEditorSavesAndLoadsNoteOfPickedDate() throws Exception {
    // Pressing save with nothing filled in must stop at the date check; in this editor the order
    // is date, then icon, then text.
    Dialog editor = openEditor();
    editor.findViewById(R.id.btnSave).performClick();
    assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
    // pickDate always chooses 5 March 2024, which the editor shows as 2024-03-05, the same key
    // that note() queries.
    pickDate(editor);
    assertEquals("2024-03-05", ((TextView) editor.findViewById(R.id.tvSelectDate)).getText().toString());
    editor.findViewById(R.id.btnSave).performClick();
    assertEquals("Please select icon", ShadowToast.getTextOfLatestToast());
    ((RecyclerView) editor.findViewById(R.id.rcNoteIcons)).getChildAt(2).findViewById(R.id.ivNoteIcon).performClick();
    editor.findViewById(R.id.btnSave).performClick();
    assertEquals("Please enter note", ShadowToast.getTextOfLatestToast());
    ((EditText) editor.findViewById(R.id.edtHint)).setText("Mom");
    editor.findViewById(R.id.btnSave).performClick();
    // The save completes asynchronously, so the toast is polled for instead of asserted at once.
    waitFor(() -> "Note saved".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(editor.isShowing());
    assertEquals("Mom", note().title);
    assertEquals("ic_note3", note().icon);
    // loaded is a final alias so the lambda below can read this dialog while editor is reassigned;
    // picking the same date again loads the stored note.
    Dialog loaded = editor = openEditor();
    pickDate(editor);
    waitFor(() -> "Mom".equals(((EditText) loaded.findViewById(R.id.edtHint)).getText().toString()));
    // Once a note is loaded, the delete row appears and Save is hidden in favour of Update.
    assertEquals(View.VISIBLE, editor.findViewById(R.id.llDelete).getVisibility());
    assertEquals(View.GONE, editor.findViewById(R.id.btnSave).getVisibility());
    // The icon adapter's selection is restored from the stored note's icon.
    assertEquals("ic_note3", fragment.iconAdapter.selectedIcon);
    ((EditText) editor.findViewById(R.id.edtHint)).setText("Dad");
    editor.findViewById(R.id.btnUpdate).performClick();
    waitFor(() -> "Note updated".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("Dad", note().title);
    Dialog toDelete = editor = openEditor();
    pickDate(editor);
    // Waits until the loaded note has switched the dialog into edit mode before pressing delete.
    waitFor(() -> toDelete.findViewById(R.id.llDelete).getVisibility() == View.VISIBLE);
    editor.findViewById(R.id.btnDelete).performClick();
    waitFor(() -> "Note deleted".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(note());
  }

  private Intent click(int row) {
    // The row must already be laid out, because findViewHolderForAdapterPosition returns null for
    // rows that are not.
    fragment.categoryList.findViewHolderForAdapterPosition(row).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Returns null when the click started no activity, as for the editor row, whose result
    // openEditor ignores.
    return shadowOf(activity).getNextStartedActivity();
  }

  private Dialog openEditor() {
    click(3);
    // The most recent dialog is taken to be the editor that row 3 opened.
    return ShadowDialog.getLatestDialog();
  }

  private void pickDate(Dialog editor) {
    editor.findViewById(R.id.tvSelectDate).performClick();
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months are zero-based, so 2 means March.
    picker.getDatePicker().updateDate(2024, 2, 5);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private NoteEntity note() throws Exception {
    // Room rejects queries on the main thread by default, so the lookup runs on a one-off executor
    // and get() blocks until it returns.
    return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(activity).database.noteDao().getNoteByDate("2024-03-05")).get();
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls up to 100 times at 20 ms intervals, about two seconds in all, and idles the main
    // looper each round so posted callbacks run; the final assert fails the test on timeout.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
