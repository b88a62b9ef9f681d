/*
 * Looks up the stored note for the chosen day's fullDate in the background and adapts the note
 * dialog to the result. With a note, its title fills the text field, the delete row shows, save
 * hides and the shared icon choice takes the note's icon. Without one, save shows and delete
 * hides. In both cases it binds the update and delete buttons to listeners that hold this task and
 * the found note, which is null when none exists.
 */
package app.calendar.ui2;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import app.calendar.model.CalendarDay;
import app.databinding.AbstractNoteEditorBinding;
import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;

public class LoadNoteTask extends AsyncTask<Void, Void, NoteEntity> {

    public final CalendarFragment calendarFragment;
    public final AbstractNoteEditorBinding dialogBinding;
    public final CalendarDay noteEntry;
    public final Dialog dialog;


    public LoadNoteTask(
            CalendarFragment calendarFragment,
            CalendarDay noteEntry,
            AbstractNoteEditorBinding dialogBinding,
            Dialog dialog) {
        this.calendarFragment = calendarFragment;
        this.noteEntry = noteEntry;
        this.dialogBinding = dialogBinding;
        this.dialog = dialog;
    }

    @Override
    protected NoteEntity doInBackground(Void... voids) {
        // Matches on the string the caller set. DatePickerListener sets it to the yyyy-MM-dd text.
        return AppDatabase.getInstance(calendarFragment.context).database.noteDao().getNoteByDate(noteEntry.fullDate);
    }

    @Override
    protected void onPostExecute(final NoteEntity noteEntity) {
        super.onPostExecute(noteEntity);
        if (noteEntity != null) {
            dialogBinding.edtHint.setText(noteEntity.title);
            dialogBinding.llDelete.setVisibility(View.VISIBLE);
            dialogBinding.btnSave.setVisibility(View.GONE);
        } else {
            dialogBinding.llDelete.setVisibility(View.GONE);
            dialogBinding.btnSave.setVisibility(View.VISIBLE);
        }
        if (noteEntity != null) {
            calendarFragment.iconAdapter.selectedIcon = noteEntity.icon;
        }
        // New listeners on every load replace those from any earlier load, so the buttons act on
        // the note found by the latest completed lookup.
        dialogBinding.btnUpdate.setOnClickListener(new UpdateNoteListener(this, noteEntity));
        dialogBinding.btnDelete.setOnClickListener(new DeleteNoteListener(this, noteEntity));
    }

}
