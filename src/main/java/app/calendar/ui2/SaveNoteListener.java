/*
 * Validates the note dialog before saving. It checks for a date, an icon and note text in that
 * order, and shows a toast for the first one missing. When all three are present, it hands the
 * text, the icon held by the fragment's icon adapter and the date to SaveNoteTask.
 */
package app.calendar.ui2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.databinding.AbstractNoteEditorBinding;

public class SaveNoteListener implements View.OnClickListener {

    public final CalendarFragment calendarFragment;
    public final AbstractNoteEditorBinding dialogBinding;
    public final Dialog dialog;


    public SaveNoteListener(CalendarFragment calendarFragment, AbstractNoteEditorBinding dialogBinding, Dialog dialog) {
        this.calendarFragment = calendarFragment;
        this.dialogBinding = dialogBinding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(dialogBinding.tvSelectDate.getText().toString())) {
            Toast.makeText(calendarFragment.context, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (calendarFragment.iconAdapter.selectedIcon.equalsIgnoreCase("")) {
            Toast.makeText(calendarFragment.context, "Please select icon", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(dialogBinding.edtHint.getText().toString())) {
            Toast.makeText(calendarFragment.context, "Please enter note", Toast.LENGTH_SHORT).show();
        } else {
            new SaveNoteTask(calendarFragment,
                    dialogBinding.edtHint.getText().toString()
                    , calendarFragment.iconAdapter.selectedIcon,
                    dialogBinding.tvSelectDate.getText().toString(),
                    dialog).execute();
        }
    }
}
