/*
 * Runs when the reminder broadcast arrives: it reads every stored future event, works out how far
 * each one lies ahead, and posts a notification for each event due within the next two days. A
 * notification shows a custom layout with the event's image, title and a days, hours, minutes and
 * seconds countdown fixed at the moment it was built, and tapping it opens MainActivity. Events
 * already past produce nothing, and events two or more days away are only logged. All work happens
 * synchronously inside onReceive.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.db.EventItem;
import app.db.FutureDbHelper;

import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The platform level decides further down whether a notification channel is created before
        // posting.
        int buildSDK = android.os.Build.VERSION.SDK_INT;

        final FutureDbHelper futureDbHelper = new FutureDbHelper(context);

        // All rows of the future table, in the order getFutureEvents returns them, read from the
        // cursor's last row back to its first.
        ArrayList<EventItem> items = futureDbHelper.getFutureEvents();
        SimpleDateFormat simpleDateFormat;
        // Pattern uses a 12-hour clock with an AM/PM marker, so stored dates must carry the
        // marker in English, e.g. "2024-03-05 07:30:00 PM".
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.ENGLISH);
        for (int a = 0; a < items.size(); a++) {
            Date eventDate = null, currentDate = null;
            try {

                // The stored text has to match the pattern exactly; a ParseException is only
                // printed.
                eventDate = simpleDateFormat.parse(items.get(a).date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            currentDate = new Date();

            // Only events at or after the current instant go on; since after is strict, an event
            // whose time equals now still counts.
            if (!currentDate.after(eventDate)) {
                long diff = eventDate.getTime() - currentDate.getTime();

                // Splits the remaining milliseconds into whole days, hours, minutes and seconds,
                // removing each part before the next; for example 97,445,000 ms gives 1 day
                // (86,400,000), then 3 hours (10,800,000), then 4 minutes (240,000), leaving 5
                // seconds, and any leftover milliseconds are dropped.
                long days = diff / (24 * 60 * 60 * 1000);
                diff -= days * (24 * 60 * 60 * 1000);
                long hours = diff / (60 * 60 * 1000);
                diff -= hours * (60 * 60 * 1000);
                long minutes = diff / (60 * 1000);
                diff -= minutes * (60 * 1000);
                long seconds = diff / 1000;

                // Less than 24 hours left; this branch and the days == 1 branch below build the
                // same notification and differ only in their log text.
                if (days < 1) {
                    Log.i("NOTIFYHELPER", "days < 1");

                    RemoteViews smallView = new RemoteViews(
                            context.getPackageName(),
                            R.layout.remote_layout
                    );
                    smallView.setImageViewResource(
                            R.id.image,
                            R.drawable.ic_app_icon
                    );

                    // Image strings containing "jpg" are treated as a picture URI; anything else
                    // has to be a decimal drawable resource id, since Integer.parseInt throws
                    // NumberFormatException for other text.
                    if (items.get(a).image.contains("jpg")) {
                        smallView.setImageViewUri(
                                R.id.mainIMG,
                                Uri.parse(items.get(a).image)
                        );
                    } else {
                        smallView.setImageViewResource(
                                R.id.mainIMG,
                                Integer.parseInt(items.get(a).image)
                        );
                    }
                    // Zero-padded to two digits, so 0 days shows as "00" and 7 minutes as "07".
                    smallView.setTextViewText(
                            R.id.tvDayCount,
                            "" + String.format("%02d", days)
                    );

                    smallView.setTextViewText(R.id.tvHourTitle, String.format("%02d", hours));
                    smallView.setTextViewText(
                            R.id.tvMinutesTitle,
                            String.format("%02d", minutes)
                    );
                    smallView.setTextViewText(
                            R.id.tvSecondTitle,
                            String.format("%02d", seconds)
                    );

                    smallView.setTextViewText(R.id.tvEventTitle, items.get(a).title);

                    // Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so they all
                    // share one PendingIntent that starts MainActivity in a new task.
                    Intent notificationIntent = new Intent(context, MainActivity.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            0,
                            notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );

                    // Below Android O the channel id given here is ignored; on O and later
                    // setChannelId replaces it with the registered channel's id.
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                            context,
                            String.valueOf(System.currentTimeMillis())
                    );
                    mBuilder.setSmallIcon(R.drawable.ic_app_icon);
                    mBuilder.setContentTitle("Title");
                    mBuilder.setContent(smallView);
                    // With auto-cancel off, tapping the notification opens the app but leaves the
                    // notification in place.
                    mBuilder.setAutoCancel(false);
                    mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                    mBuilder.setContentIntent(pendingIntent);


                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Android O and later require a channel; a new high-importance channel with a
                    // red light and a vibration pattern is registered for every notification
                    // posted, because its id is taken from the clock.
                    if (buildSDK >= Build.VERSION_CODES.O) {
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        // The channel id and name are each read from the clock separately, so they
                        // can differ by a millisecond; the builder takes the channel's own id.
                        NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(
                                System.currentTimeMillis()
                        ), String.valueOf(
                                System.currentTimeMillis()
                        ), importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.RED);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500,
                                400, 300, 200, 400});

                        // The channel id goes on the builder before build(), so the posted
                        // notification belongs to the channel registered on the next line.
                        mBuilder.setChannelId(notificationChannel.getId());
                        nm.createNotificationChannel(notificationChannel);
                        // The id is the low 32 bits of the current time in milliseconds, so each
                        // post gets a new id and does not replace an earlier reminder unless two
                        // land in the same millisecond.
                        int r = (int) System.currentTimeMillis();
                        nm.notify(r, mBuilder.build());
                    } else {
                        int r = (int) System.currentTimeMillis();
                        nm.notify(r, mBuilder.build());
                    }


                } else if (days == 1) {
                    Log.i("NOTIFYHELPER", "days > 1");

                    RemoteViews smallView = new RemoteViews(
                            context.getPackageName(),
                            R.layout.remote_layout
                    );
                    smallView.setImageViewResource(
                            R.id.image,
                            R.drawable.ic_app_icon
                    );

                    if (items.get(a).image.contains("jpg")) {
                        smallView.setImageViewUri(R.id.mainIMG, Uri.parse(items.get(a).image));
                    } else {
                        smallView.setImageViewResource(
                                R.id.mainIMG,
                                Integer.parseInt(items.get(a).image)
                        );
                    }

                    smallView.setTextViewText(
                            R.id.tvDayCount,
                            "" + String.format("%02d", days)
                    );

                    smallView.setTextViewText(R.id.tvHourTitle, String.format("%02d", hours));
                    smallView.setTextViewText(
                            R.id.tvMinutesTitle,
                            String.format("%02d", minutes)
                    );
                    smallView.setTextViewText(
                            R.id.tvSecondTitle,
                            String.format("%02d", seconds)
                    );

                    smallView.setTextViewText(R.id.tvEventTitle, items.get(a).title);

                    Intent notificationIntent = new Intent(context, MainActivity.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            0,
                            notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );

                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                            context,
                            String.valueOf(System.currentTimeMillis())
                    );
                    mBuilder.setSmallIcon(R.drawable.ic_app_icon);
                    mBuilder.setContentTitle("Title");
                    mBuilder.setContent(smallView);
                    mBuilder.setAutoCancel(false);
                    mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                    mBuilder.setContentIntent(pendingIntent);


                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (buildSDK >= Build.VERSION_CODES.O) {
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(
                                System.currentTimeMillis()
                        ), String.valueOf(
                                System.currentTimeMillis()
                        ), importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.RED);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500,
                                400, 300, 200, 400});

                        mBuilder.setChannelId(notificationChannel.getId());
                        nm.createNotificationChannel(notificationChannel);

                        int r = (int) System.currentTimeMillis();
                        nm.notify(r, mBuilder.build());
                    } else {
                        int r = (int) System.currentTimeMillis();
                        nm.notify(r, mBuilder.build());
                    }


                } else {
                    // Two or more days ahead: nothing is posted, only a log line.
                    Log.i("NOTIFYHELPER", "No Found!");
                }
            }

        }
    }
}
