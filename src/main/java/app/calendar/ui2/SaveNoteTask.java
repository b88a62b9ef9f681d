/*
 * Inserts a new note built from the captured title, icon and date through the note DAO on a
 * background thread. Then, on the main thread, it shows a toast, refreshes the month pager and
 * dismisses the dialog. No id is set on the entity it inserts.
 */
package app.calendar.ui2;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;

public class SaveNoteTask extends AsyncTask<Void, Void, Void> {
    public final CalendarFragment calendarFragment;
    public final String noteTitle;
    public final String noteIcon;
    public final String noteDate;
    public final Dialog editDialog;


    @Override
    protected Void doInBackground(Void... voids) {
        // Built inside doInBackground from the values the constructor captured, so later edits to
        // the dialog do not affect the saved note.
        NoteEntity note = new NoteEntity();
        note.title = noteTitle;
        note.icon = noteIcon;
        note.date = noteDate;
        AppDatabase.getInstance(calendarFragment.context).database.noteDao().insert(note);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Toast.makeText(calendarFragment.context, "Note saved", Toast.LENGTH_LONG).show();
        // notify the pager adapter that its data changed
        calendarFragment.monthPagerAdapter.notifyDataSetChanged();
        editDialog.dismiss();
    }

    public SaveNoteTask(CalendarFragment calendarFragment, String title, String icon, String date, Dialog editDialog) {
        this.calendarFragment = calendarFragment;
        this.noteTitle = title;
        this.noteIcon = icon;
        this.noteDate = date;
        this.editDialog = editDialog;
    }
}
