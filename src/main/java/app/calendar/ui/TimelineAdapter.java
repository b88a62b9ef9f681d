/*
 * Lists EventItem rows, each with a title, an optional date label, an image and its own ticker.
 * Once the event's date has passed, the ticker shows the elapsed days, hours, minutes and seconds
 * every second. Each holder is built for a single position: onCreateViewHolder passes the view
 * type, which equals the position, to the holder constructor, which colours the views from that
 * event. onBindViewHolder fills the row through bindEvent, which also replaces the row's ticker on
 * the shared handler. onViewRecycled removes that ticker.
 */
package app.calendar.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.EventItem;

import com.galdavio.usacalendar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TimelineAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * One handler is shared by all rows' tickers. It is tied to the looper of the thread that
     * constructs the adapter.
     */
    public Handler handler = new Handler();
    public Runnable ticker;
    public final ArrayList<EventItem> events;
    public final LayoutInflater inflater;


    public TimelineAdapter(Activity activity, ArrayList<EventItem> events) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.events = events;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position. onCreateViewHolder passes it on as the position whose
        // colour the new holder takes, and distinct types keep RecyclerView from reusing that
        // holder for another row.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    public class TimelineViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView dateText;
        public TextView dayCount;
        public TextView hourTitle;
        public TextView dayLabel;
        public TextView hourValue;
        public TextView minutesTitle;
        public TextView secondTitle;
        public TextView minutesValue;
        public TextView secondValue;
        public View divider;
        // this row's ticker, removed before the row is bound again or recycled
        public Runnable ticker;

        public TimelineViewHolder(View itemView, int position) {
            super(itemView);

            image = itemView.findViewById(R.id.mainIMG);
            title = itemView.findViewById(R.id.tvEventTitle);
            dateText = itemView.findViewById(R.id.tvEventDate);
            dayCount = itemView.findViewById(R.id.tvDayCount);
            hourTitle = itemView.findViewById(R.id.tvHourTitle);
            dayLabel = itemView.findViewById(R.id.tvDay);
            hourValue = itemView.findViewById(R.id.tvHour);
            minutesTitle = itemView.findViewById(R.id.tvMinutesTitle);
            secondTitle = itemView.findViewById(R.id.tvSecondTitle);
            minutesValue = itemView.findViewById(R.id.tvMinutes);
            secondValue = itemView.findViewById(R.id.tvSecond);
            divider = itemView.findViewById(R.id.viewDivider);


            Typeface fontDefault = Typeface.createFromAsset(activity.getAssets(), "fonts/artico_bold.otf");
            Typeface fontRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/artico_regular.otf");

            title.setTypeface(fontDefault);
            dayCount.setTypeface(fontDefault);
            hourTitle.setTypeface(fontDefault);
            dayLabel.setTypeface(fontRegular);
            hourValue.setTypeface(fontRegular);
            minutesTitle.setTypeface(fontDefault);
            minutesValue.setTypeface(fontRegular);
            secondTitle.setTypeface(fontDefault);
            secondValue.setTypeface(fontRegular);

            // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // otherwise. This runs from onCreateViewHolder outside any try, so a bad colour stops
            // the holder from being created.
            title.setTextColor(Color.parseColor(events.get(position).color));
            dayCount.setTextColor(Color.parseColor(events.get(position).color));
            hourTitle.setTextColor(Color.parseColor(events.get(position).color));
            dayLabel.setTextColor(Color.parseColor(events.get(position).color));
            hourValue.setTextColor(Color.parseColor(events.get(position).color));
            minutesTitle.setTextColor(Color.parseColor(events.get(position).color));
            minutesValue.setTextColor(Color.parseColor(events.get(position).color));
            secondTitle.setTextColor(Color.parseColor(events.get(position).color));
            secondValue.setTextColor(Color.parseColor(events.get(position).color));
            divider.setBackgroundColor(Color.parseColor(events.get(position).color));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimelineViewHolder(inflater.inflate(R.layout.layout_recylerview_new, parent, false), viewType);
    }

    /**
     * Fills one row and starts its ticker. onBindViewHolder catches any exception from here, so a
     * failure in the label or image steps means no ticker is started for this bind.
     */
    public final void bindEvent(int position, TimelineViewHolder holder) {
        holder.title.setText(events.get(position).title);

        // A null label hides the date line with GONE, so it takes no space. VISIBLE is set again
        // for a non-null label because an earlier bind may have hidden it.
        if (events.get(position).label != null) {
            holder.dateText.setVisibility(View.VISIBLE);

            holder.dateText.setText(events.get(position).label);
        } else {

            holder.dateText.setVisibility(View.GONE);

        }

        // An image string containing "jpg" is read as a URI. Anything else must be a drawable
        // resource id written as decimal digits; otherwise parseInt throws and the catch in
        // onBindViewHolder ends the bind.
        if (events.get(position).image.contains("jpg")) {
            holder.image.setImageURI(Uri.parse(events.get(position).image));
        } else {
            holder.image.setImageResource(Integer.parseInt(events.get(position).image));
        }

        // The ticker field holds only the most recent bind; the row's earlier ticker is removed
        // first, so each row runs one.
        handler.removeCallbacks(holder.ticker);
        // The runnable captures the position and the holder, so each tick rereads the event at
        // that position and writes into this holder's views.
        this.ticker = holder.ticker = new Runnable() {

            @Override
            public void run() {
                // Re-posts itself; only past events get the elapsed time shown
                handler.postDelayed(this, 1000);
                try {

                    // The event date must match "yyyy-MM-dd hh:mm:ss aa", for example "2023-12-24
                    // 12:07:00 AM", with English markers. A parse failure is caught, and the next
                    // tick is already scheduled.
                    Date inputDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH).parse(events.get(position).date);
                    Date currentDate = new Date();
                    // Before the date the tick writes nothing, so the fields keep the text left by
                    // the layout or by an earlier tick.
                    if (currentDate.after(inputDate)) {
                        long diffInMillis = inputDate.getTime() - currentDate.getTime();
                        // The parts stay negative because Java division truncates toward zero. For
                        // 2 days 3 h 4 min 5 s ago, the difference is -183845000 ms, which gives
                        // -2, -3, -4 and -5, shown as 02, 03, 04 and 05 after negation.
                        long days = diffInMillis / DateUtils.DAY_IN_MILLIS;
                        long dayRemainder = diffInMillis - (DateUtils.DAY_IN_MILLIS * days);

                        long hours = dayRemainder / DateUtils.HOUR_IN_MILLIS;
                        long hourRemainder = dayRemainder - (DateUtils.HOUR_IN_MILLIS * hours);

                        long minutes = hourRemainder / DateUtils.MINUTE_IN_MILLIS;
                        try {

                            holder.dayLabel.setText("-Day Ago");
                            holder.dayCount.setText("" + String.format("%02d", days * -1));
                            // The values go into hourTitle, minutesTitle and secondTitle.
                            // hourValue, minutesValue and secondValue only get a font and a colour
                            // in this adapter.
                            holder.hourTitle.setText(String.format("%02d", hours * -1));
                            holder.minutesTitle.setText(String.format("%02d", minutes * -1));
                            holder.secondTitle.setText(String.format("%02d", ((hourRemainder - (DateUtils.MINUTE_IN_MILLIS * minutes)) / DateUtils.SECOND_IN_MILLIS) * -1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.postDelayed(ticker, 1000);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Stops the recycled row's ticker so it no longer reposts itself or writes into that
        // holder's views.
        handler.removeCallbacks(((TimelineViewHolder) holder).ticker);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimelineViewHolder viewHolder = (TimelineViewHolder) holder;
        // Exceptions from bindEvent are dropped, leaving whatever it had set before the failing
        // step.
        try {
            bindEvent(position, viewHolder);
        } catch (Exception ignored) {
        }
    }
}
