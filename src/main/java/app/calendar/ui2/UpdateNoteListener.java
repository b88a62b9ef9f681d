/*
 * Update-button handler bound by LoadNoteTask. A click reads the dialog text and the icon selected
 * at click time and sends them to UpdateNoteTask. With them go the loaded note, whose id picks the
 * row, and the date of that lookup.
 */
package app.calendar.ui2;

import android.view.View;

import app.calendar.core.database.NoteEntity;

public class UpdateNoteListener implements View.OnClickListener {
    public final LoadNoteTask    loadNoteTask;
    public final NoteEntity       note;

    @Override
    public void onClick(View view) {
        CalendarFragment calendarFragment = loadNoteTask.calendarFragment;
        new UpdateNoteTask(calendarFragment,
                loadNoteTask.dialogBinding.edtHint.getText().toString(),
                note, calendarFragment.iconAdapter.selectedIcon,
                loadNoteTask.noteEntry.fullDate, loadNoteTask.dialog).execute();
    }

    public UpdateNoteListener(LoadNoteTask loadNoteTask, NoteEntity note) {
        this.loadNoteTask = loadNoteTask;
        this.note = note;
    }
}
