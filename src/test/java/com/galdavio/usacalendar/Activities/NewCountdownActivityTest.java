package com.galdavio.usacalendar.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
import androidx.recyclerview.widget.RecyclerView;
import app.db.EventItem;
import app.db.FutureDbHelper;
import com.galdavio.usacalendar.R;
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
  private NewCountdownActivity activity;

  /** Title, picked date and time, colour and a local image are saved to futureDB by Add, which closes the screen. */
  @Test
  public void addStoresEventAndCloses() {
    activity = Robolectric.buildActivity(NewCountdownActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.etTitle)).setText("Summer trip");
    pickDate(2030, 5, 15, 21, 30);
    assertEquals("Selected date: 2030-06-15 09:30:00 PM", ShadowToast.getTextOfLatestToast());
    ((Spinner) activity.findViewById(R.id.spinnerColorSelector)).setSelection(2);
    shadowOf(Looper.getMainLooper()).idle();
    pickImage(1);
    activity.findViewById(R.id.tvAdd).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    List<EventItem> saved = new FutureDbHelper(activity).getFutureEvents();
    assertEquals(1, saved.size());
    EventItem event = saved.get(0);
    assertEquals("Summer trip|#d50000|2030-06-15 09:30:00 PM|" + R.drawable.bg2,
        event.title + "|" + event.color + "|" + event.date + "|" + event.image);
    assertEquals("Event added", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  /** A short title, a missing date or a missing image is refused with its message and nothing is stored. */
  @Test
  public void addRefusesIncompleteEvent() {
    activity = Robolectric.buildActivity(NewCountdownActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.etTitle)).setText("Trip");
    pickDate(2030, 5, 15, 9, 0);
    activity.findViewById(R.id.tvAdd).performClick();
    assertEquals("The title needs at least 5 characters", ShadowToast.getTextOfLatestToast());
    activity = Robolectric.buildActivity(NewCountdownActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.etTitle)).setText("Trips");
    activity.findViewById(R.id.tvAdd).performClick();
    assertEquals("Please select a date", ShadowToast.getTextOfLatestToast());
    pickDate(2030, 5, 15, 9, 0);
    activity.findViewById(R.id.tvAdd).performClick();
    assertEquals("Please select an image", ShadowToast.getTextOfLatestToast());
    assertTrue(new FutureDbHelper(activity).getFutureEvents().isEmpty());
    assertFalse(activity.isFinishing());
  }

  private void pickDate(int year, int month, int day, int hour, int minute) {
    activity.findViewById(R.id.tvSelectDate).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
    TimePicker time = dialog.findViewById(R.id.time_picker);
    time.setHour(hour);
    time.setMinute(minute);
    dialog.findViewById(R.id.date_time_set).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }

  private void pickImage(int position) {
    RecyclerView gallery = activity.findViewById(R.id.recygallery);
    gallery.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.galleryIMG).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
