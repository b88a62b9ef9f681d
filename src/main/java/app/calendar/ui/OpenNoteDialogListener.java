/*
 * Opens the note editor dialog from the day-info dialog. For an existing note it fills in the text
 * and icon and shows the delete area instead of Save; when there is no note it shows Save. Save
 * requires text and an icon before it starts SaveNoteTask, while Update and Delete start their
 * tasks with the loaded note. Each task closes this dialog and the day-info dialog held by
 * ShowDayInfoTask when it finishes.
 */
package app.calendar.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar.core.database.NoteEntity;
import app.databinding.AbstractNoteEditorBinding;

import com.galdavio.usacalendar.R;

import java.util.ArrayList;

public class OpenNoteDialogListener implements View.OnClickListener {
    /**
     * The note that ShowDayInfoTask loaded for the day, or null when the day has no note.
     */
    public final NoteEntity note;
    public final ShowDayInfoTask holder;

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(holder.host.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final AbstractNoteEditorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(holder.host.context), R.layout.dialog_add_note, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog fills the full width and is as tall as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        if (note != null) {
            binding.edtHint.setText(note.title);
            binding.llDelete.setVisibility(View.VISIBLE);
            binding.btnSave.setVisibility(View.GONE);
        } else {
            binding.llDelete.setVisibility(View.GONE);
            binding.btnSave.setVisibility(View.VISIBLE);
        }
        // A fixed set of six drawable names; the chosen name is stored in the note and later
        // resolved with getIdentifier.
        ArrayList<String> iconNames = new ArrayList();
        iconNames.add("ic_note1");
        iconNames.add("ic_note2");
        iconNames.add("ic_note3");
        iconNames.add("ic_note4");
        iconNames.add("ic_note5");
        iconNames.add("ic_note6");
        binding.rcNoteIcons.setLayoutManager(new LinearLayoutManager(holder.host.context, LinearLayoutManager.HORIZONTAL, false));
        final IconAdapter adapter = new IconAdapter(holder.host.context, iconNames);
        // Preselects the saved icon, so an update that does not change the icon keeps it.
        if (note != null) {
            adapter.selectedIcon = note.icon;
        }
        binding.rcNoteIcons.setAdapter(adapter);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.edtHint.getText().toString())) {
                    Toast.makeText(holder.host.context, "Please enter note", Toast.LENGTH_SHORT).show();
                } else if (adapter.selectedIcon.equalsIgnoreCase("")) {
                    Toast.makeText(holder.host.context, "Please select icon", Toast.LENGTH_SHORT).show();
                } else {
                    // Stores the note under the day's fullDate, which is the key that LoadNoteTask
                    // and ShowDayInfoTask query.
                    new SaveNoteTask(holder.host, binding.edtHint.getText().toString(), adapter.selectedIcon,
                            holder.calendarDay.fullDate, dialog, holder.dialog).execute(new Void[0]);
                }
            }
        });
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update does none of Save's checks, so the title and icon are written exactly as
                // they stand in the editor.
                new UpdateNoteTask(holder.host, binding.edtHint.getText().toString(), note, adapter.selectedIcon,
                        holder.calendarDay.fullDate, dialog, holder.dialog).execute(new Void[0]);
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the note loaded for this day; both dialogs close when the task finishes.
                new DeleteNoteTask(holder.host, note, dialog, holder.dialog).execute(new Void[0]);
            }
        });
    }

    public OpenNoteDialogListener(ShowDayInfoTask showDayInfoTask, NoteEntity entity) {
        holder = showDayInfoTask;
        note = entity;
    }
}
