package app.calendar.core.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the Note table: a title and icon name saved for a yyyy-MM-dd date.
 */
@Entity(tableName = "Note")
public class NoteEntity {
    /**
     * An id of 0 marks a row not yet saved; inserting it lets SQLite choose the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "note")
    public String title;

    public String icon;

    public String date;
}
