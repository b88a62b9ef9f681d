/*
 * Handles confirmation of the date-and-time dialog on the new-countdown screen. It reads the date
 * and time pickers from the dialog's view and formats the chosen moment with the given pattern
 * into the activity's futureDate string. It then shows that string in a toast and closes the
 * dialog.
 */
package app.countdown;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.galdavio.usacalendar.Activities.NewCountdownActivity;
import com.galdavio.usacalendar.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateConfirmListener implements View.OnClickListener {
    public final SimpleDateFormat format;
    public final NewCountdownActivity activity;
    public final AlertDialog dialog;
    public final View view;

    public DateConfirmListener(NewCountdownActivity activity, View view, SimpleDateFormat format, AlertDialog dialog) {
        this.activity = activity;
        this.view = view;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DatePicker datePicker = view.findViewById(R.id.date_picker);
        TimePicker timePicker = view.findViewById(R.id.time_picker);
        // Months are zero-based in both DatePicker and GregorianCalendar, so the value passes
        // through unchanged (month 2 is March in both). Seconds default to 0.
        Calendar calendar = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        activity.futureDate = format.format(calendar.getTime());
        Toast.makeText(activity, "Selected date: " + activity.futureDate, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
