/*
 * Declares the Room DAO contract for notes: insert, update and delete by entity, plus a lookup
 * that returns the note for an exact date string, or null when none matches.
 */
package app.calendar.core.notes;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.calendar.core.database.NoteEntity;

/**
 * Queries on the Note table; NoteDao implements them.
 */
@Dao
public interface NoteQuery {
    @Insert
    void insert(NoteEntity note);

    @Update
    void update(NoteEntity note);

    @Delete
    void delete(NoteEntity note);

    @Query("SELECT * FROM Note WHERE date = :date")
    NoteEntity getNoteByDate(String date);
}
