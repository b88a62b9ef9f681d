/*
 * Opens this app's store listing from the day-info dialog and then closes that dialog. It first
 * tries the store app's market URI, and if no activity can handle that, it opens the listing in
 * the web store instead.
 */
package app.calendar.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class RateAppListener implements View.OnClickListener {
    public final ShowDayInfoTask holder;

    @Override
    public void onClick(View view) {
        CalendarAdapter calendarAdapter = holder.host;
        try {
            calendarAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + calendarAdapter.context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app installed, open the store page in a browser
            calendarAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + calendarAdapter.context.getPackageName())));
        }
        // Runs after either branch, so the dialog closes once a listing has opened.
        holder.dialog.dismiss();
    }

    public RateAppListener(ShowDayInfoTask showDayInfoTask) {
        holder = showDayInfoTask;
    }
}
