/*
 * Deletes one note row through the note DAO on AsyncTask's background thread. Back on the main
 * thread, it shows a toast, refreshes the month pager and dismisses the note dialog. The
 * fragment's monthPagerAdapter must exist first, which setupCalendar ensures once year data has
 * loaded.
 */
package app.calendar.ui2;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;

public class DeleteNoteTask extends AsyncTask<Void, Void, Void> {
    public final CalendarFragment calendarFragment;
    public final NoteEntity noteRecord;
    public final Dialog dialog;


    @Override
    protected Void doInBackground(Void... voids) {
        AppDatabase.getInstance(calendarFragment.context).database.noteDao().delete(noteRecord);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Toast.makeText(calendarFragment.context, "Note deleted", Toast.LENGTH_LONG).show();
        // notify the pager adapter that its data changed
        calendarFragment.monthPagerAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    public DeleteNoteTask(CalendarFragment calendarFragment, NoteEntity noteRecord, Dialog dialog) {
        this.calendarFragment = calendarFragment;
        this.noteRecord = noteRecord;
        this.dialog = dialog;
    }
}
