package app.calendar.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Ticks once a second and writes a days/hours/minutes/seconds countdown to a fixed moment into one
 * EventViewHolder.
 */
public class CountdownTicker implements Runnable {
    public final EventAdapter.EventViewHolder holder;
    public final EventAdapter adapter;

    @Override
    public void run() {
        // Re-posts itself so the countdown refreshes every second
        adapter.handler.postDelayed(this, 1000);
        try {
            // The "aa" marker makes "12:07:00 AM" mean seven minutes past midnight; English markers
            // are read whatever the device language.
            Date parse = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH).parse("2023-12-24 12:07:00 AM");
            Date date = new Date();
            if (date.after(parse)) {
                // After the target moment the difference is negative, and every part is negated
                // below. For example, -90061000 ms gives -1 day, -1 hour, -1 minute and -1 second,
                // shown as 01, 01, 01, 01.
                long time = parse.getTime() - date.getTime();
                long j = time / 86400000;
                long j2 = time - (86400000 * j);

                long j3 = j2 / 3600000;
                long j4 = j2 - (3600000 * j3);

                long j5 = j4 / 60000;
                try {

                    holder.binding.tvDays.setText("" + String.format("%02d", j * -1));
                    holder.binding.tvHours.setText(String.format("%02d", j3 * -1));
                    holder.binding.tvMinutes.setText(String.format("%02d", j5 * -1));
                    holder.binding.tvSeconds.setText(String.format("%02d", ((j4 - (60000 * j5)) / 1000) * -1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Before the target the difference is positive and is split the same way: 86400000
                // ms per day, 3600000 per hour, 60000 per minute.
                long time2 = parse.getTime() - date.getTime();
                long j6 = time2 / 86400000;
                long j7 = time2 - (86400000 * j6);
                long j8 = j7 / 3600000;
                long j9 = j7 - (3600000 * j8);
                long j10 = j9 / 60000;
                try {

                    holder.binding.tvDays.setText("" + String.format("%02d", j6));
                    holder.binding.tvHours.setText(String.format("%02d", j8));
                    holder.binding.tvMinutes.setText(String.format("%02d", j10));
                    holder.binding.tvSeconds.setText(String.format("%02d", (j9 - (60000 * j10)) / 1000));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public CountdownTicker(EventAdapter eventAdapter, EventAdapter.EventViewHolder eventViewHolder) {
        adapter = eventAdapter;
        holder = eventViewHolder;
    }
}
