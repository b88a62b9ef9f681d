/*
 * Finishes the day-info dialog that CalendarAdapter built. It loads the date's note in the
 * background, then on the main thread fills the note area, the festival list and the click
 * handlers, and finally shows the dialog. The dialog field is shared with OpenNoteDialogListener,
 * RateAppListener and the note tasks, which close the dialog when they are done. The title view
 * also acts as the button that opens the note editor, and its text says whether that editor will
 * add or edit a note.
 */
package app.calendar.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;
import app.calendar.model.CalendarDay;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galdavio.usacalendar.R;

public class ShowDayInfoTask extends AsyncTask<Void, Void, NoteEntity> {

    public final CalendarAdapter host;
    public final CalendarDay calendarDay;
    public final TextView titleView;
    public final TextView festivalView;
    public final ImageView iconView;
    public final RecyclerView festivalList;
    public final Dialog dialog;
    public final int position;
    public final TextView moreView;

    public ShowDayInfoTask(CalendarAdapter host, CalendarDay calendarDay, TextView titleView, TextView festivalView, ImageView iconView, RecyclerView festivalList, Dialog dialog, int position, TextView moreView) {
        this.host = host;
        this.calendarDay = calendarDay;
        this.titleView = titleView;
        this.festivalView = festivalView;
        this.iconView = iconView;
        this.festivalList = festivalList;
        this.dialog = dialog;
        this.position = position;
        this.moreView = moreView;
    }

    @Override
    public NoteEntity doInBackground(Void... voids) {
        return AppDatabase.getInstance(host.context).database.noteDao().getNoteByDate(calendarDay.fullDate);
    }

    @Override
    public void onPostExecute(NoteEntity noteEntity) {
        super.onPostExecute(noteEntity);
        // A saved note takes precedence: its title is shown, and its icon replaces the day's own
        // drawable.
        if (noteEntity != null) {
            titleView.setText("Edit Emoji and Note");
            festivalView.setVisibility(View.VISIBLE);
            festivalView.setText(noteEntity.title);
            iconView.setVisibility(View.VISIBLE);
            Glide.with(iconView.getContext())
                    .load(host.context.getResources().getIdentifier(noteEntity.icon, "drawable", host.context.getPackageName()))
                    .placeholder(R.drawable.ic_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.ic_placeholder)
                    .into(iconView);
        } else {
            // With no note, the note text is hidden and the icon falls back to the day's own
            // drawable from path, or is hidden when there is none.
            festivalView.setVisibility(View.GONE);
            titleView.setText("Add Emoji and Note");
            if (calendarDay.path == null || calendarDay.path.equalsIgnoreCase(""))
                iconView.setVisibility(View.INVISIBLE);
            else {
                iconView.setVisibility(View.VISIBLE);
                Glide.with(iconView.getContext())
                        .load(host.context.getResources().getIdentifier(calendarDay.path, "drawable", host.context.getPackageName()))
                        .placeholder(R.drawable.ic_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.ic_placeholder)
                        .into(iconView);
            }
        }

        // The dialog lists every festival for the day, while the cell shows only the first.
        if (calendarDay.festivals != null && calendarDay.festivals.size() != 0) {
            festivalList.setVisibility(View.VISIBLE);
            festivalList.setLayoutManager(new LinearLayoutManager(host.context));
            FestivalAdapter fAdapter = new FestivalAdapter(host.context, calendarDay.festivals);
            festivalList.setAdapter(fAdapter);
        } else {
            festivalList.setVisibility(View.GONE);
        }

        // noteEntity can be null, and the listener then opens the editor in add mode.
        titleView.setOnClickListener(new OpenNoteDialogListener(this, noteEntity));
        moreView.setOnClickListener(new RateAppListener(this));
        // The dialog is shown only after all the views above are set.
        dialog.show();
    }
}
