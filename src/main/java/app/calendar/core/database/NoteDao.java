/*
 * Implements NoteQuery over a RoomDatabase. The constructor builds three statement adapters:
 * insert, update and delete. Each write method runs its adapter inside a transaction.
 * getNoteByDate runs a bound SELECT and maps the first row to a NoteEntity. The shared bindNote
 * helper fills the note, icon and date parameters, so insert and update bind them in the same
 * order.
 */
package app.calendar.core.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.calendar.core.notes.NoteQuery;

/**
 * NoteQuery written the way Room generates a DAO implementation; every value is bound.
 */
public final class NoteDao implements NoteQuery {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;
    private final EntityDeletionOrUpdateAdapter<NoteEntity> __deletionAdapterOfNoteEntity;
    private final EntityDeletionOrUpdateAdapter<NoteEntity> __updateAdapterOfNoteEntity;

    public NoteDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new NoteEntity with the default
                // int id gets a generated key; a nonzero id is inserted as given, and OR ABORT
                // fails if that id already exists.
                return "INSERT OR ABORT INTO `Note` (`id`,`note`,`icon`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteEntity value) {
                // Slot 1 is the id; slots 2 to 4 are filled by bindNote.
                stmt.bindLong(1, value.id);
                bindNote(stmt, 2, value);
            }
        };
        this.__deletionAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Note` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteEntity value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Note` SET `id` = ?,`note` = ?,`icon` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteEntity value) {
                stmt.bindLong(1, value.id);
                bindNote(stmt, 2, value);
                // Slot 5 repeats the id for the WHERE clause, so the row is matched by its own id;
                // when no row has it, nothing changes.
                stmt.bindLong(5, value.id);
            }
        };
    }

    /** Binds note, icon and date from index {@code first} on. */
    static void bindNote(SupportSQLiteStatement stmt, int first, NoteEntity value) {
        // This order must match the column order note, icon, date in the INSERT and UPDATE
        // statements, and title is what goes into the note column.
        String[] values = {value.title, value.icon, value.date};
        for (int i = 0; i < values.length; i++) {
            // A missing title, icon or date is stored as SQL NULL rather than passed to
            // bindString.
            if (values[i] == null) {
                stmt.bindNull(first + i);
            } else {
                stmt.bindString(first + i, values[i]);
            }
        }
    }

    @Override
    public void insert(NoteEntity note) {
        // The begin, setTransactionSuccessful, end sequence commits only if the adapter call
        // returns normally; if it throws, endTransaction in the finally block rolls the write
        // back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNoteEntity.insert(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(NoteEntity note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE for the row whose id matches.
            __updateAdapterOfNoteEntity.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(NoteEntity note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfNoteEntity.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public NoteEntity getNoteByDate(String date) {
        // acquire hands out a pooled query with one argument slot, which must be given back
        // through release in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Note WHERE date = ?", 1);
        // With a null date the query becomes date = NULL, which matches no row, so the method
        // returns null.
        if (date == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            NoteEntity _result = null;
            // Only the first matching row is read, so if several notes share a date the others are
            // ignored; with no match the result stays null.
            if (_cursor.moveToFirst()) {
                _result = new NoteEntity();
                _result.id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
                // The stored column is named note, but it fills the title field.
                _result.title = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "note"));
                _result.icon = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "icon"));
                _result.date = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "date"));
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
