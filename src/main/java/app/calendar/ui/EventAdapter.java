package app.calendar.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CalendarBinding;
import app.calendar.model.CalendarDay;

import com.bumptech.glide.Glide;

import com.galdavio.usacalendar.R;

import java.util.ArrayList;

/**
 * Shows one month per row, with its image, labels and a five-column grid of days, and runs a
 * countdown ticker on each bound row.
 */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    public ArrayList<CalendarDay> events;
    public String highlight;
    public Context context;
    public Handler handler = new Handler();
    public Runnable ticker;

    public class EventViewHolder extends RecyclerView.ViewHolder {
        public CalendarBinding binding;
        // this page's countdown ticker, removed before the page is bound again or recycled
        public Runnable ticker;

        public EventViewHolder(CalendarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public EventAdapter(Context context, ArrayList<CalendarDay> events, String highlight) {
        LayoutInflater.from(context);
        this.events = events;
        this.highlight = highlight;
        this.context = context;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        CalendarBinding calendarBinding = CalendarBinding.inflate(from, parent, false);
        return new EventViewHolder(calendarBinding);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Glide.with(holder.binding.ivMonth.getContext()).load(context.getResources().getIdentifier(events.get(position).monthImage, "drawable", context.getPackageName())).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(holder.binding.ivMonth);
        // The grid has five columns and runs vertically.
        holder.binding.rvDays.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        // Each bind builds a new CalendarAdapter from that month's day list and the shared
        // highlight string.
        CalendarAdapter calendarAdapter = new CalendarAdapter(context, events.get(position).data, highlight);
        holder.binding.rvDays.setAdapter(calendarAdapter);
        holder.binding.tvYear.setText(events.get(position).yearName);
        holder.binding.tvMonthNumber.setText(events.get(position).monthNumber);
        holder.binding.tvMonthName.setText(events.get(position).monthName);

        // The ticker field holds only the most recent bind; the page's earlier ticker is removed
        // first, so each page runs one.
        handler.removeCallbacks(holder.ticker);
        this.ticker = holder.ticker = new CountdownTicker(this, holder);
        handler.postDelayed(ticker, 1000);

    }

    @Override
    public void onViewRecycled(EventViewHolder holder) {
        handler.removeCallbacks(holder.ticker);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
