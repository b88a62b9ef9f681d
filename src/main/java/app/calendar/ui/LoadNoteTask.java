/*
 * Looks up the note saved for one calendar date on a background thread. If a note exists, it draws
 * the note into a day cell: the title goes into the given label, the icon name is resolved to a
 * drawable and loaded with Glide, and the cell gets the note background. With no note, the cell
 * keeps whatever CalendarAdapter bound to it.
 */
package app.calendar.ui;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.calendar.core.database.AppDatabase;
import app.calendar.core.database.NoteEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galdavio.usacalendar.R;

public class LoadNoteTask extends AsyncTask<Void, Void, NoteEntity> {
    public final CalendarAdapter host;
    public final String date;
    public final TextView titleView;
    public final ImageView iconView;
    public final RelativeLayout layout;

    public LoadNoteTask(CalendarAdapter host, String date, TextView titleView, ImageView iconView, RelativeLayout layout) {
        this.host = host;
        this.date = date;
        this.titleView = titleView;
        this.iconView = iconView;
        this.layout = layout;
    }

    @Override
    public NoteEntity doInBackground(Void... voids) {
        // date is the day's fullDate, the same key that SaveNoteTask stores.
        return AppDatabase.getInstance(host.context).database.noteDao().getNoteByDate(date);
    }

    @Override
    public void onPostExecute(NoteEntity noteEntity) {
        super.onPostExecute(noteEntity);
        // Runs on the main thread, so changing the views here is allowed.
        if (noteEntity != null) {
            Log.e("jordan: ", noteEntity.title + " date:" + noteEntity.date);
            titleView.setText(noteEntity.title);
            iconView.setVisibility(View.VISIBLE);
            Glide.with(iconView.getContext())
                    .load(host.context.getResources().getIdentifier(noteEntity.icon, "drawable", host.context.getPackageName()))
                    .placeholder(R.drawable.ic_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.ic_placeholder)
                    .into(iconView);

            layout.setBackgroundResource(R.drawable.bg_calendar_note_item);

        }
    }
}
