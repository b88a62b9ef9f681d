/*
 * Overwrites an existing note with new text, icon and date off the main thread. Back on the main
 * thread it shows a toast, binds the calendar again, and closes both the editor dialog and the
 * day-info dialog.
 */
package app.calendar.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;

public class UpdateNoteTask extends AsyncTask<Void, Void, Void> {
    public final CalendarAdapter host;
    public final String title;
    public final NoteEntity note;
    public final String iconName;
    public final String date;
    public final Dialog addDialog;
    public final Dialog parentDialog;

    public UpdateNoteTask(CalendarAdapter host, String title, NoteEntity note, String iconName, String date, Dialog addDialog, Dialog parentDialog) {
        this.host = host;
        this.title = title;
        this.note = note;
        this.iconName = iconName;
        this.date = date;
        this.addDialog = addDialog;
        this.parentDialog = parentDialog;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Builds a new entity that carries the old note's id, so the update targets that row while
        // every other field comes from the editor.
        NoteEntity noteEntity = new NoteEntity();
        noteEntity.title = title;
        noteEntity.id = note.id;
        noteEntity.icon = iconName;
        noteEntity.date = date;
        AppDatabase.getInstance(host.context).database.noteDao().update(noteEntity);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        Toast.makeText(host.context, "Note updated", Toast.LENGTH_LONG).show();
        // Binding again reloads the note for each bound day, which shows the new title and icon.
        host.notifyDataSetChanged();
        addDialog.dismiss();
        parentDialog.dismiss();
    }
}
