/*
 * Keeps past events in the SQLite database "historyDB", table historyTable, with the same columns
 * as the future-event store, including the future_date name for the date. getHistoryEvents reads
 * every row into EventItem objects, and the schema is created on first open and dropped and
 * rebuilt on a version change.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class HistoryDbHelper extends SQLiteOpenHelper {

    public HistoryDbHelper(Context context) {
        // Version 3: a database file created at any other version goes through onUpgrade, which
        // empties the history.
        super(context, "historyDB", null, 3);
    }

    public ArrayList<EventItem> getHistoryEvents() {
        ArrayList<EventItem> items = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        String[] projection = {
                "id",
                "title",
                "color",
                "future_date",
                "image"
        };

        Cursor myCursor = db.query(
                "historyTable",
                projection,
                null,
                null,
                null,
                null,
                null
        );

        int columnTitle = myCursor.getColumnIndexOrThrow(
                "title"
        );
        int columnColor = myCursor.getColumnIndexOrThrow(
                "color"
        );

        int columnDate = myCursor.getColumnIndexOrThrow(
                "future_date"
        );

        int columnImage = myCursor.getColumnIndexOrThrow(
                "image"
        );

        int columnID = myCursor.getColumnIndexOrThrow("id");

        // Iterating from the last row backwards reverses the query's row order; an empty table
        // gives an empty list because isBeforeFirst is true on an empty cursor.
        myCursor.moveToLast();

        while ( !myCursor.isBeforeFirst()) {

            EventItem item = new EventItem();
            // The label field is never filled here and stays null.
            item.title = myCursor.getString(columnTitle);
            item.color = myCursor.getString(columnColor);
            item.date = myCursor.getString(columnDate);
            item.image = myCursor.getString(columnImage);
            item.id = myCursor.getInt(columnID);

            items.add(item);

            myCursor.moveToPrevious();
        }
        myCursor.close();
        // Closes the helper's cached connection; a later getWritableDatabase call reopens it.
        db.close();
        return items;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE historyTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, color TEXT, future_date TEXT, image TEXT);"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Existing history rows are discarded, not migrated.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS historyTable");
        sqLiteDatabase.execSQL(
                "CREATE TABLE historyTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, color TEXT, future_date TEXT, image TEXT);"
        );
    }
}
