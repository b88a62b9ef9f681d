/*
 * Lists saved events as rows, each showing a live countdown to, or time since, the event's date.
 * Binding sets the title, the optional label and the image, then starts a per-row Runnable on the
 * adapter's Handler. That Runnable reposts itself every second and rewrites the day, hour, minute
 * and second fields. The holder keeps its ticker so that rebinding and recycling can remove it
 * before another one starts.
 */
package app.calendar.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventRowBinding;
import app.db.EventItem;

import com.galdavio.usacalendar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class EventAdapter2 extends RecyclerView.Adapter<EventAdapter2.EventViewHolder> {
    /**
     * The no-argument constructor ties it to the Looper of the thread that creates the adapter,
     * which must be the main thread for the tickers to touch views.
     */
    public Handler handler = new Handler();

    /**
     * Holds the ticker created by the most recent bind, whichever row that was.
     */
    public Runnable refreshRunnable;
    public final ArrayList<EventItem> events;


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class EventViewHolder extends RecyclerView.ViewHolder {


        public EventRowBinding binding;
        // this row's countdown ticker, removed before the row is bound again or recycled
        public Runnable ticker;

        public EventViewHolder(EventRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public EventAdapter2(Activity context, ArrayList<EventItem> events) {
        LayoutInflater.from(context);
        this.events = events;
    }

    public EventAdapter2(Context context, ArrayList<EventItem> events) {
        LayoutInflater.from(context);
        this.events = events;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recylerview, parent, false);
        return new EventViewHolder(EventRowBinding.bind(view));
    }


    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        try {
            bindEvent(position, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindEvent(final int position, final EventViewHolder holder) {
        try {

            holder.binding.tvEventTitle.setText(events.get(position).title);

            // With no label, tvDay is hidden, although the ticker still writes its suffix text
            // into it.
            if (events.get(position).label != null) {
                holder.binding.tvDay.setVisibility(View.VISIBLE);
                holder.binding.tvDay.setText(events.get(position).label);

            } else {
                holder.binding.tvDay.setVisibility(View.GONE);
            }
            // An image string containing "jpg" is taken as a URI; any other non-empty string must
            // be a decimal drawable resource id, and anything else throws NumberFormatException,
            // which is caught below with the image left as it was.
            if (events.get(position).image != null && !events.get(position).image.equalsIgnoreCase("")) {
                if (events.get(position).image.contains("jpg")) {

                    holder.binding.mainIMG.setImageURI(Uri.parse(events.get(position).image));
                } else {
                    holder.binding.mainIMG.setImageResource(Integer.parseInt(events.get(position).image));
                }
            } else {
                // Rows without an image cycle through four backgrounds by position, e.g. position
                // 5 gives 5 % 4 = 1 and so bg2.
                if (position % 4 == 0) {
                    holder.binding.mainIMG.setImageResource(R.drawable.bg1);

                } else if (position % 4 == 1) {
                    holder.binding.mainIMG.setImageResource(R.drawable.bg2);

                } else if (position % 4 == 2) {
                    holder.binding.mainIMG.setImageResource(R.drawable.bg3);

                } else  if (position % 4 == 3) {
                    holder.binding.mainIMG.setImageResource(R.drawable.bg4);
                }

            }


        } catch (Exception e) {
           e.printStackTrace();
        }
        // refresh the countdown every second; the row's earlier ticker is removed first, so each
        // row runs one
        handler.removeCallbacks(holder.ticker);
        // The new ticker is kept on the holder for later removal; it reads events at the position
        // captured when the row was bound.
        refreshRunnable = holder.ticker = new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the ticker running every second even when the parse below
                // throws; only removeCallbacks stops it.
                handler.postDelayed(this, 1000);
                try {
                    long days;
                    long hours;
                    long minutes;
                    long seconds;
                    // The event date must match "yyyy-MM-dd hh:mm:ss aa", a 12-hour clock with an
                    // English AM/PM marker; text that does not parse throws and that tick is
                    // skipped.
                    Date inputDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH)
                            .parse(events.get(position).date);
                    Date currentDate = new Date();
                    // For a past event the difference is negative, and Java division truncates
                    // toward zero, so each part comes out negative and is negated for display. For
                    // an event 1 day 2 hours ago the difference is -93,600,000 ms, so days is -1,
                    // the remaining -7,200,000 ms gives hours -2, and the fields show 01 and 02.
                    if (currentDate.after(inputDate)) {
                        long diffInMillis = inputDate.getTime() - currentDate.getTime();
                        // A day is 86,400,000 ms, which fits in an int; subtracting each whole
                        // unit leaves the remainder for the next smaller unit.
                        days = diffInMillis / (1000 * 60 * 60 * 24);
                        diffInMillis -= days * (1000 * 60 * 60 * 24);
                        hours = diffInMillis / (1000 * 60 * 60);
                        diffInMillis -= hours * (1000 * 60 * 60);
                        minutes = diffInMillis / (1000 * 60);
                        diffInMillis -= minutes * (1000 * 60);
                        seconds = diffInMillis / 1000;

                        // tvDay also shows a row's label, which the countdown leaves in place.
                        if (events.get(position).label == null) holder.binding.tvDay.setText("-Day Ago");

                        holder.binding.tvDayCount.setText("" + String.format("%02d", days * -1));
                        holder.binding.tvHour.setText(String.format("%02d", hours * -1));
                        holder.binding.tvMinutes.setText(String.format("%02d", minutes * -1));
                        holder.binding.tvSecond.setText(String.format("%02d", seconds * -1));


                    } else {
                        // Covers a future event, or one exactly now, which shows all zeros. For
                        // example, 2 days 3 hours 4 minutes 5 seconds ahead is 183,845,000 ms,
                        // which splits into 02, 03, 04 and 05; %02d pads to two digits but does
                        // not cut, so 120 days shows 120.
                        long diffInMillis = inputDate.getTime() - currentDate.getTime();
                        days = diffInMillis / (1000 * 60 * 60 * 24);
                        diffInMillis -= days * (1000 * 60 * 60 * 24);
                        hours = diffInMillis / (1000 * 60 * 60);
                        diffInMillis -= hours * (1000 * 60 * 60);
                        minutes = diffInMillis / (1000 * 60);
                        diffInMillis -= minutes * (1000 * 60);
                        seconds = diffInMillis / 1000;
                        if (events.get(position).label == null) holder.binding.tvDay.setText("-Day");
                        holder.binding.tvDayCount.setText("" + String.format("%02d", days));
                        holder.binding.tvHour.setText(String.format("%02d", hours));
                        holder.binding.tvMinutes.setText(String.format("%02d", minutes));
                        holder.binding.tvSecond.setText(String.format("%02d", seconds));


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The first tick comes one second after binding, so the countdown fields keep their
        // earlier text until then.
        handler.postDelayed(refreshRunnable, 1000);


    }

    @Override
    public void onViewRecycled(EventViewHolder holder) {
        // Stops a recycled row's ticker so that it no longer writes into a view that may then show
        // another event.
        handler.removeCallbacks(holder.ticker);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }
}
