package com.galdavio.usacalendar.noteDataBase;

import app.calendar.core.notes.NoteQuery;
import b.t.g;

/**
 * Abstract database; the concrete subclass supplies the DAO and the open helper.
 */
public abstract class AppDatabase extends g
{
    public abstract NoteQuery noteDao() ;
}
