/*
 * Owns the SQLite database "futureDB", whose single table futureTable holds upcoming events as a
 * title, color, date text and image string under an autoincrement id. getFutureEvents turns every
 * row into an EventItem, deleteEvent removes one row by id, and the schema is created on first
 * open and rebuilt whenever the version number changes.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class FutureDbHelper extends SQLiteOpenHelper {

    public FutureDbHelper(Context context) {
        super(context, "futureDB", null, 1);
    }

    public ArrayList<EventItem> getFutureEvents() {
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
                "futureTable",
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

        // Walks the cursor from its last row back to the first, so the list comes out in reverse
        // of the query's row order; on an empty table isBeforeFirst is already true and the list
        // stays empty.
        myCursor.moveToLast();

        while ( !myCursor.isBeforeFirst()) {
            // The label field is not read from the table and stays null.
            EventItem item = new EventItem();
            item.title = myCursor.getString(columnTitle);
            item.color = myCursor.getString(columnColor);
            item.date = myCursor.getString(columnDate);
            item.image = myCursor.getString(columnImage);
            item.id = myCursor.getInt(columnID);
            items.add(item);

            myCursor.moveToPrevious();
        }
        myCursor.close();
        // Closing here closes the helper's cached connection; the next getWritableDatabase call
        // opens a new one.
        db.close();
        return items;
    }
    /**
     * Returns how many rows were removed, 0 when no row has that id; "ID" matches the id column
     * because SQLite column names are case-insensitive.
     */
    public Integer deleteEvent(String id) {
        return getWritableDatabase().delete("futureTable", "ID = ?", new String[] {id});
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
            db.execSQL(
                    "CREATE TABLE futureTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, color TEXT, future_date TEXT, image TEXT);"
            );


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops and recreates the table, so every stored future event is lost on any version
        // change.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS futureTable");
        sqLiteDatabase.execSQL(
                "CREATE TABLE futureTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, color TEXT, future_date TEXT, image TEXT);"
        );
    }


}
