/*
 * Delete-button handler created by LoadNoteTask for the note that task found. A click runs
 * DeleteNoteTask on that note with the same fragment and dialog.
 */
package app.calendar.ui2;

import android.view.View;

import app.calendar.core.database.NoteEntity;

public class DeleteNoteListener implements View.OnClickListener {
    public final LoadNoteTask  loadNoteTask;
    public final NoteEntity     note;

    @Override
    public void onClick(View view) {
        CalendarFragment calendarFragment = loadNoteTask.calendarFragment;
        new DeleteNoteTask(calendarFragment, note, loadNoteTask.dialog).execute();
    }

    public DeleteNoteListener(LoadNoteTask loadNoteTask, NoteEntity note) {
        this.loadNoteTask = loadNoteTask;
        this.note = note;
    }
}
