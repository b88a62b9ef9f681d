/*
 * Room database class whose only data access is one note query object.
 */
package com.galdavio.usacalendar.noteDataBase;

import app.calendar.core.notes.NoteQuery;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase
{
    public abstract NoteQuery noteDao() ;
}
