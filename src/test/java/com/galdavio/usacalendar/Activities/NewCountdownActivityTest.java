/*
 * Drives NewCountdownActivity through its own views under Robolectric. Each test types a title,
 * opens the date dialog and the image gallery through the pickDate and pickImage helpers, and taps
 * Add. It then checks the latest toast, what FutureDbHelper reads back and whether the activity is
 * finishing. Each test first builds an activity into the shared field, which both helpers read, so
 * that field must be set before either helper is called. The main looper is idled after clicks and
 * selections so that work the views posted has run before anything is asserted.
 */
package com.galdavio.usacalendar.Activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
import androidx.recyclerview.widget.RecyclerView;
import app.db.EventItem;
import app.db.FutureDbHelper;
import com.galdavio.usacalendar.R;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewCountdownActivityTest {
  /**
   * Every test sets this before the helpers use it. A test that builds a second activity replaces
   * it, so later helper calls and finishing checks act on the new one.
   */
  private NewCountdownActivity activity;

  /** Title, picked date and time (with English markers on a Korean device too), colour and a local image are saved to futureDB by Add, which closes the screen. */
  @Test
  @Config(qualifiers = "+ko")
  public void addStoresEventAndCloses() {
    // The "+ko" qualifier runs this test with a Korean locale, yet the expected date text below
    // still carries English AM/PM markers.
    activity = Robolectric.buildActivity(NewCountdownActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.etTitle)).setText("Summer trip");
    pickDate(2030, 5, 15, 21, 30);
    // The month argument is zero-based as in DatePicker, so 5 shows as 06, and hour 21 with minute
    // 30 shows as 09:30:00 PM.
    assertEquals("Selected date: 2030-06-15 09:30:00 PM", ShadowToast.getTextOfLatestToast());
    ((Spinner) activity.findViewById(R.id.spinnerColorSelector)).setSelection(2);
    // Runs the work the spinner selection queued on the main looper, so the colour is in place
    // before the image is picked.
    shadowOf(Looper.getMainLooper()).idle();
    pickImage(1);
    activity.findViewById(R.id.tvAdd).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    List<EventItem> saved = new FutureDbHelper(activity).getFutureEvents();
    assertEquals(1, saved.size());
    EventItem event = saved.get(0);
    // Colour position 2 is expected as #d50000 and gallery position 1 as the resource id of
    // R.drawable.bg2. Joining the fields into one string lets a single failure show every field
    // that differs.
    assertEquals("Summer trip|#d50000|2030-06-15 09:30:00 PM|" + R.drawable.bg2,
        event.title + "|" + event.color + "|" + event.date + "|" + event.image);
    assertEquals("Event added", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  /** A short title, a missing date or a missing image is refused with its message and nothing is stored. */
  @Test
  public void addRefusesIncompleteEvent() {
    // "Trip" has 4 characters, one short of the minimum, so it is refused even though a date is
    // set.
    activity = Robolectric.buildActivity(NewCountdownActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.etTitle)).setText("Trip");
    pickDate(2030, 5, 15, 9, 0);
    activity.findViewById(R.id.tvAdd).performClick();
    assertEquals("The title needs at least 5 characters", ShadowToast.getTextOfLatestToast());
    // A fresh activity has no date, while the first one already had one, so the missing-date
    // message can be reached.
    activity = Robolectric.buildActivity(NewCountdownActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.etTitle)).setText("Trips");
    activity.findViewById(R.id.tvAdd).performClick();
    assertEquals("Please select a date", ShadowToast.getTextOfLatestToast());
    // With a date set but no image picked, the image message is the one that comes next.
    pickDate(2030, 5, 15, 9, 0);
    activity.findViewById(R.id.tvAdd).performClick();
    assertEquals("Please select an image", ShadowToast.getTextOfLatestToast());
    // Both activities use the same application's database, so an empty list shows that neither of
    // them stored anything.
    assertTrue(new FutureDbHelper(activity).getFutureEvents().isEmpty());
    assertFalse(activity.isFinishing());
  }

  /** A gallery image that can no longer be read is refused with the image message; nothing is stored and the screen stays. */
  @Test
  public void addRefusesUnreadableGalleryImage() {
    activity = Robolectric.buildActivity(NewCountdownActivity.class).setup().get();
    shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    // The inserted row has a name and a type but no file content, which gives the gallery one
    // entry that cannot be read when Add uses it.
    ContentValues photo = new ContentValues();
    photo.put(MediaStore.Images.Media.DISPLAY_NAME, "gone.jpg");
    photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
    ((EditText) activity.findViewById(R.id.etTitle)).setText("Summer trip");
    pickDate(2030, 5, 15, 21, 30);
    ((Spinner) activity.findViewById(R.id.spinnerImageResource)).setSelection(1);
    // Advances the main-looper clock by 100 ms instead of only idling, so work posted with a short
    // delay also runs before the count is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertEquals(1, activity.galleryAdapter.getItemCount());
    pickImage(0);
    activity.findViewById(R.id.tvAdd).performClick();
    assertEquals("Please select an image", ShadowToast.getTextOfLatestToast());
    assertTrue(new FutureDbHelper(activity).getFutureEvents().isEmpty());
    assertFalse(activity.isFinishing());
  }

  /**
   * Month is zero-based, as DatePicker expects. The toast shown on confirming is left for the
   * caller to check.
   */
  private void pickDate(int year, int month, int day, int hour, int minute) {
    activity.findViewById(R.id.tvSelectDate).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The dialog is taken as the latest one shown, so no other dialog may open between the click
    // and this call.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
    TimePicker time = dialog.findViewById(R.id.time_picker);
    time.setHour(hour);
    time.setMinute(minute);
    dialog.findViewById(R.id.date_time_set).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }

  /**
   * findViewHolderForAdapterPosition gives null for a position with no bound view, so the position
   * must be among the items laid out on the fixed-size test screen. A null here ends in a
   * NullPointerException.
   */
  private void pickImage(int position) {
    RecyclerView gallery = activity.findViewById(R.id.recygallery);
    gallery.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.galleryIMG).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
