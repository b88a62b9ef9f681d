/*
 * Builds the Room database note_database lazily and hands out one shared wrapper; getInstance is
 * synchronized, so concurrent first calls build it once, and instance is public, so it can be
 * reset to null.
 */
package app.calendar.core.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one Room notes database of the process; built on first use.
 */
public class AppDatabase {
    public static AppDatabase instance;
    public final com.galdavio.usacalendar.noteDataBase.AppDatabase database;

    private AppDatabase(Context context) {
        database = Room.databaseBuilder(context, com.galdavio.usacalendar.noteDataBase.AppDatabase.class, "note_database").build();
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than whatever context was passed, so the
            // database does not hold on to an activity.
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }
}
