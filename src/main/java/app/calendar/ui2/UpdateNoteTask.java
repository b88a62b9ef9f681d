/*
 * Rewrites an existing note on a background thread. It builds a fresh entity with the new title,
 * icon and date plus the loaded note's id, and passes it to the DAO's update. Only the id is taken
 * from noteRecord. Afterwards, on the main thread, it shows a toast, refreshes the month pager and
 * dismisses the dialog.
 */
package app.calendar.ui2;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;

public class UpdateNoteTask extends AsyncTask<Void, Void, Void> {
    public final CalendarFragment calendarFragment;
    public final String noteTitle;
    public final NoteEntity noteRecord;
    public final String noteIcon;
    public final String noteDate;
    public final Dialog dialog;

    @Override
    protected Void doInBackground(Void... voids) {
        NoteEntity note = new NoteEntity();
        note.title = noteTitle;
        note.id = noteRecord.id;
        note.icon = noteIcon;
        note.date = noteDate;
        AppDatabase.getInstance(calendarFragment.context).database.noteDao().update(note);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Toast.makeText(calendarFragment.context, "Note updated", Toast.LENGTH_LONG).show();
        // notify the pager adapter that its data changed
        calendarFragment.monthPagerAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    public UpdateNoteTask(CalendarFragment calendarFragment, String title, NoteEntity note, String icon, String date, Dialog dialog) {
        this.calendarFragment = calendarFragment;
        this.noteTitle = title;
        this.noteRecord = note;
        this.noteIcon = icon;
        this.noteDate = date;
        this.dialog = dialog;
    }
}
