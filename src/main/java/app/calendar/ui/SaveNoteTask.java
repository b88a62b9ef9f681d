/*
 * Inserts a new note for a date off the main thread. Back on the main thread it shows a toast,
 * binds the calendar again so the day's cell picks up the note, and closes the add dialog and the
 * day-info dialog.
 */
package app.calendar.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;

public class SaveNoteTask extends AsyncTask<Void, Void, Void> {
    public final CalendarAdapter host;
    public final String title;
    public final String iconName;
    public final String date;
    public final Dialog addDialog;
    public final Dialog parentDialog;

    public SaveNoteTask(CalendarAdapter host, String title, String iconName, String date, Dialog addDialog, Dialog parentDialog) {
        this.host = host;
        this.title = title;
        this.iconName = iconName;
        this.date = date;
        this.addDialog = addDialog;
        this.parentDialog = parentDialog;
    }

    @Override
    public Void doInBackground(Void... voids) {
        NoteEntity noteEntity = new NoteEntity();
        noteEntity.title = title;
        noteEntity.icon = iconName;
        noteEntity.date = date;
        AppDatabase.getInstance(host.context).database.noteDao().insert(noteEntity);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        Toast.makeText(host.context, "Note saved", Toast.LENGTH_LONG).show();
        // Binding again reruns LoadNoteTask for each bound day, which reads the new note for this
        // date.
        host.notifyDataSetChanged();
        // The add dialog closes first, then the day-info dialog it was opened from.
        addDialog.dismiss();
        parentDialog.dismiss();
    }
}
