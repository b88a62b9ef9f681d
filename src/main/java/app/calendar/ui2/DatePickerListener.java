/*
 * Opens a date picker set to today. When the user picks a date, it writes that date into the note
 * dialog's date field as yyyy-MM-dd and starts LoadNoteTask to fetch any note already stored for
 * that date. The fragment, binding and dialog are passed on to LoadNoteTask, which binds the
 * update and delete buttons.
 */
package app.calendar.ui2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import app.calendar.model.CalendarDay;
import app.databinding.AbstractNoteEditorBinding;

import java.util.Calendar;

public class DatePickerListener implements View.OnClickListener {

    public final CalendarFragment calendarFragment;
    public final AbstractNoteEditorBinding dialogBinding;
    public final Dialog dialog;

    public DatePickerListener(CalendarFragment calendarFragment, AbstractNoteEditorBinding dialogBinding, Dialog dialog) {
        this.calendarFragment = calendarFragment;
        this.dialogBinding = dialogBinding;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(calendarFragment.context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String dateStr;
                        // the picker's month is zero-based
                        monthOfYear++;
                        // Pads the month and the day to two digits, then puts the year in front.
                        // For example, picker month 2 becomes 3 and then "03", day 5 becomes
                        // "-05", and day 12 stays "-12".
                        if (monthOfYear < 10) {
                            dateStr = "0" + monthOfYear;
                        } else {
                            dateStr = "" + monthOfYear;
                        }

                        if (dayOfMonth < 10) {
                            dateStr = dateStr + "-0" + dayOfMonth;
                        } else {
                            dateStr = dateStr + "-" + dayOfMonth;


                        }
                        dateStr = year + "-" + dateStr;
                        dialogBinding.tvSelectDate.setText(dateStr);
                        // Reads the key back from the field just set, so it equals dateStr.
                        // LoadNoteTask queries notes by this fullDate.
                        CalendarDay calendarDate = new CalendarDay();
                        calendarDate.fullDate = dialogBinding.tvSelectDate.getText().toString();
                        new LoadNoteTask(calendarFragment, calendarDate, dialogBinding, dialog).execute();

                    }
                }, year, month, day);
        datePickerDialog.show();

    }
}
