/*
 * Updates one EventAdapter row's day, hour, minute and second fields once per second with the
 * distance to a fixed moment, which is parsed again on every run. The adapter creates the ticker
 * with a row holder and posts it on its handler. Each run first reschedules itself on that same
 * handler, so it keeps running until the adapter removes it. After the moment the difference is
 * negative and each part is negated for display; before it, the parts are shown as computed.
 */
package app.calendar.ui;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
            Date inputDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH).parse("2023-12-24 12:07:00 AM");
            Date currentDate = new Date();
            if (currentDate.after(inputDate)) {
                // The difference is negative here, and each part keeps that sign because Java
                // division truncates toward zero. For example, -90061000 ms gives days -1, hours
                // -1, minutes -1 and seconds -1, each shown as 01 after the negation.
                long diffInMillis = inputDate.getTime() - currentDate.getTime();
                long days = diffInMillis / DateUtils.DAY_IN_MILLIS;
                long dayRemainder = diffInMillis - (DateUtils.DAY_IN_MILLIS * days);

                long hours = dayRemainder / DateUtils.HOUR_IN_MILLIS;
                long hourRemainder = dayRemainder - (DateUtils.HOUR_IN_MILLIS * hours);

                long minutes = hourRemainder / DateUtils.MINUTE_IN_MILLIS;
                try {

                    holder.binding.tvDays.setText("" + String.format("%02d", days * -1));
                    holder.binding.tvHours.setText(String.format("%02d", hours * -1));
                    holder.binding.tvMinutes.setText(String.format("%02d", minutes * -1));
                    holder.binding.tvSeconds.setText(String.format("%02d", ((hourRemainder - (DateUtils.MINUTE_IN_MILLIS * minutes)) / DateUtils.SECOND_IN_MILLIS) * -1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Before the target the difference is positive and is split the same way.
                long diffInMillis = inputDate.getTime() - currentDate.getTime();
                long days = diffInMillis / DateUtils.DAY_IN_MILLIS;
                long dayRemainder = diffInMillis - (DateUtils.DAY_IN_MILLIS * days);
                long hours = dayRemainder / DateUtils.HOUR_IN_MILLIS;
                long hourRemainder = dayRemainder - (DateUtils.HOUR_IN_MILLIS * hours);
                long minutes = hourRemainder / DateUtils.MINUTE_IN_MILLIS;
                try {

                    holder.binding.tvDays.setText("" + String.format("%02d", days));
                    holder.binding.tvHours.setText(String.format("%02d", hours));
                    holder.binding.tvMinutes.setText(String.format("%02d", minutes));
                    // Seconds come from what is left after whole minutes. "%02d" pads to at least
                    // two digits, so 5 shows as 05 and 123 days as 123.
                    holder.binding.tvSeconds.setText(String.format("%02d", (hourRemainder - (DateUtils.MINUTE_IN_MILLIS * minutes)) / DateUtils.SECOND_IN_MILLIS));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            // A parse failure lands here after the next run has already been posted, so the fields
            // keep their previous text and the ticker still fires a second later.
            e3.printStackTrace();
        }
    }

    public CountdownTicker(EventAdapter eventAdapter, EventAdapter.EventViewHolder eventViewHolder) {
        adapter = eventAdapter;
        holder = eventViewHolder;
    }
}
