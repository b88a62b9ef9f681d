/*
 * Deletes one note from the database off the main thread. Back on the main thread it shows a
 * toast, binds the calendar grid again, and closes both the note editor dialog and the day-info
 * dialog beneath it.
 */
package app.calendar.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;

public class DeleteNoteTask extends AsyncTask<Void, Void, Void> {
    public final CalendarAdapter host;
    public final NoteEntity note;
    public final Dialog dialog;
    public final Dialog parentDialog;

    public DeleteNoteTask(CalendarAdapter host, NoteEntity note, Dialog dialog, Dialog parentDialog) {
        this.host = host;
        this.note = note;
        this.dialog = dialog;
        this.parentDialog = parentDialog;
    }

    @Override
    public Void doInBackground(Void... voids) {
        AppDatabase.getInstance(host.context).database.noteDao().delete(note);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        Toast.makeText(host.context, "Note deleted", Toast.LENGTH_LONG).show();
        // Binding again reruns each cell's LoadNoteTask, so the deleted note's title and icon no
        // longer appear.
        host.notifyDataSetChanged();
        dialog.dismiss();
        parentDialog.dismiss();
    }
}
