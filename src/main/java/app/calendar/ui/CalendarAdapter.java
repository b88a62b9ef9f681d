/*
 * Shows a month grid of days in a RecyclerView, with each cell bound from a CalendarDay. A cell
 * with a date shows the day number, the daylight text, the first festival and an optional icon,
 * and today's cell gets its own background; a cell with no date is blank padding. Each dated cell
 * starts a LoadNoteTask, which lays the saved note's title and icon over the cell once the
 * database answers. Tapping a dated cell builds a day-info dialog and hands it to ShowDayInfoTask.
 * The note tasks then call notifyDataSetChanged on this adapter so the whole grid is bound again.
 */
package app.calendar.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DayCellBinding;
import app.calendar.model.CalendarDay;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galdavio.usacalendar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The list that every bind and every click reads by position; the adapter keeps this
     * reference, so changes to the list appear only after a notify call.
     */
    public ArrayList<CalendarDay> days;
    public Context context;
    /**
     * Captured once at construction, so the cell marked as today stays the same until a new
     * adapter is created.
     */
    public final Date today;
    /**
     * Formats today as a four-digit year, two-digit month and two-digit day joined by dashes; each
     * day's fullDate must use the same form to match.
     */
    public final SimpleDateFormat dateFormat;

    /**
     * Holds one cell's data binding; the click behaviour is wired on the top layout in the
     * constructor, not through this class's own onClick.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public DayCellBinding binding;

        public DayViewHolder(DayCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.topLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A cell without a position (the list is being refreshed) and padding cells
                    // with no date open no dialog.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (days.get(getAdapterPosition()).date != null &&
                            !days.get(getAdapterPosition()).date.equalsIgnoreCase("")) {
                        CalendarDay item = days.get(getAdapterPosition());
                        // The holder's current position is read on each click.
                        ShowFestivalsDialog(item, getAdapterPosition());
                    }

                }
            });

        }

        @Override
        public void onClick(View v) {
            // Day clicks are handled by the top layout listener.
        }
    }

    /**
     * Keeps the list and the context; the context is used later for dialogs, resource lookups and
     * the database.
     */
    public CalendarAdapter(Context context, ArrayList<CalendarDay> days, String state) {
        LayoutInflater.from(context);
        this.days = days;
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = new Date();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        DayCellBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.recyclerview_item, parent, false);

        return new DayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // The cast always succeeds, because onCreateViewHolder returns only DayViewHolder.
        DayViewHolder dHolder = (DayViewHolder) holder;
        Log.e("jordan onBindViewHolder", "" + days.get(pos));
        try {

            {
                // A dated cell shows the bottom layout and hides the list layout; the else branch
                // handles padding cells.
                if (days.get(pos).date != null && !days.get(pos).date.equalsIgnoreCase("")) {
                    dHolder.binding.labelFirst.setText(days.get(pos).date);
                    dHolder.binding.bottomLayout.setVisibility(View.VISIBLE);
                    dHolder.binding.listLayout.setVisibility(View.INVISIBLE);
                    // This is a string comparison, so a match needs fullDate in exactly the form
                    // that format(today) produces.
                    if (dateFormat.format(today).equalsIgnoreCase(days.get(pos).fullDate)) {
                        dHolder.binding.topLayout.setBackgroundResource(R.drawable.bg_calendar_item_today);
                    } else {
                        dHolder.binding.topLayout.setBackgroundResource(R.drawable.bg_calendar_item);
                    }
                    // A custom color must be a string that Color.parseColor accepts, such as
                    // #RRGGBB; any other string throws, and the catch below then leaves the rest
                    // of this bind undone.
                    if (days.get(pos).textColor != null && !days.get(pos).textColor.equalsIgnoreCase("")) {
                        dHolder.binding.labelFirst.setTextColor(Color.parseColor(days.get(pos).textColor));
                    } else {
                        dHolder.binding.labelFirst.setTextColor(Color.parseColor("#2379ff"));
                    }
                    if (days.get(pos).dayLight != null && !days.get(pos).dayLight.equalsIgnoreCase("")) {
                        dHolder.binding.labelSecond.setVisibility(View.VISIBLE);
                        dHolder.binding.labelSecond.setText(days.get(pos).dayLight);
                    } else {
                        dHolder.binding.labelSecond.setVisibility(View.INVISIBLE);
                    }
                    // The cell shows only the first festival, while the dialog lists them all.
                    // When there is no festival the label stays visible but is cleared, so a
                    // recycled cell drops the festival of an earlier day.
                    if (days.get(pos).festivals != null && days.get(pos).festivals.size() != 0) {
                        dHolder.binding.labelFourth.setVisibility(View.VISIBLE);
                        dHolder.binding.labelFourth.setText(days.get(pos).festivals.get(0));
                    } else {
                        dHolder.binding.labelFourth.setVisibility(View.VISIBLE);
                        dHolder.binding.labelFourth.setText("");
                    }
                    // path is a drawable name that getIdentifier resolves at run time; disk
                    // caching is turned off for these packaged resources.
                    if (days.get(pos).path == null || days.get(pos).path.equalsIgnoreCase("")) {
                        dHolder.binding.iconView.setVisibility(View.INVISIBLE);
                    } else {
                        dHolder.binding.iconView.setVisibility(View.VISIBLE);
                        Glide.with(dHolder.binding.iconView.getContext())
                                .load(context.getResources().getIdentifier(days.get(pos).path, "drawable", context.getPackageName()))
                                .placeholder(R.drawable.ic_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.drawable.ic_placeholder)
                                .into(dHolder.binding.iconView);

                    }
                    // Runs one database lookup for each bind. If a note exists for this fullDate,
                    // its title replaces the festival label, and its icon and the note background
                    // replace the cell's own.
                    new LoadNoteTask(this, days.get(pos).fullDate, dHolder.binding.labelFourth, dHolder.binding.iconView, dHolder.binding.topLayout).execute(new Void[0]);
                } else {
                    // Padding cell: every label and icon is hidden and the background is reset,
                    // because a recycled holder can still carry a dated day's views.
                    dHolder.binding.labelFirst.setText("");
                    dHolder.binding.topLayout.setBackgroundResource(R.drawable.bg_calendar_item);
                    dHolder.binding.bottomLayout.setVisibility(View.INVISIBLE);
                    dHolder.binding.listLayout.setVisibility(View.VISIBLE);
                    dHolder.binding.labelThird.setVisibility(View.INVISIBLE);
                    dHolder.binding.labelFourth.setVisibility(View.INVISIBLE);
                    dHolder.binding.labelFifth.setVisibility(View.INVISIBLE);
                    dHolder.binding.iconRight.setVisibility(View.INVISIBLE);
                    dHolder.binding.labelSecond.setVisibility(View.INVISIBLE);
                    dHolder.binding.iconLeft.setVisibility(View.INVISIBLE);
                    dHolder.binding.iconView.setVisibility(View.INVISIBLE);
                }

            }
        } catch (Exception e) {
            // Any failure leaves the cell partly bound and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Builds the day-info dialog and fills the fields it can take from the CalendarDay. It does
     * not show the dialog; ShowDayInfoTask calls show after loading the note.
     */
    private void ShowFestivalsDialog(CalendarDay item, final int pos) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_day_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvMore = (TextView) dialog.findViewById(R.id.tvMore);
        RecyclerView rcFestivals = (RecyclerView) dialog.findViewById(R.id.rcFestivals);
        TextView date = (TextView) dialog.findViewById(R.id.tvDate);
        TextView day = (TextView) dialog.findViewById(R.id.tvDay);
        TextView festival = (TextView) dialog.findViewById(R.id.tvFestival);
        TextView weather = (TextView) dialog.findViewById(R.id.tvWeather);
        TextView dayLight = (TextView) dialog.findViewById(R.id.tvDayLight);
        TextView moonPhases = (TextView) dialog.findViewById(R.id.tvMoonPhases);
        TextView tvCreateNote = (TextView) dialog.findViewById(R.id.tvAddNote);
        TextView tvNote = (TextView) dialog.findViewById(R.id.tvNote);
        ImageView ivPath = (ImageView) dialog.findViewById(R.id.ivPath);
        // Default date color, replaced by the day's textColor when that is set.
        String str = "#2379ff";

        if (item.textColor != null && !item.textColor.equalsIgnoreCase("")) {
            str = item.textColor;
        }
        date.setTextColor(Color.parseColor(str));
        date.setText(item.date);
        // HTML makes each heading bold and colored; a null value is appended as the text null.
        weather.setText(Html.fromHtml("<font color=#6e250d><b>Weather</b> - </font>" + item.weather));
        dayLight.setText(Html.fromHtml("<font color=#6e250d><b>DayLight</b> - </font>" + item.dayLight));
        moonPhases.setText(Html.fromHtml("<font color=#6e250d><b>Moon Phases</b> - </font>" + item.moonPhases));
        day.setText(item.dayNumber);
        // Hands over the dialog and its views; the task sets the note title, the icon, the
        // festival list and the button listeners, then shows the dialog.
        new ShowDayInfoTask(this, item, tvCreateNote, tvNote, ivPath, rcFestivals, dialog, pos, tvMore).execute(new Void[0]);
    }

    @Override
    public int getItemCount() {
        // Every entry, padding cells included, is one grid cell.
        return this.days.size();
    }



}
