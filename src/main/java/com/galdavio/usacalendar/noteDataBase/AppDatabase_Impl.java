package com.galdavio.usacalendar.noteDataBase;

import android.content.Context;

import app.calendar.core.notes.NoteDao;
import app.calendar.core.notes.NoteQuery;
import b.t.f;
import b.t.h;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase
{
  public volatile NoteQuery _noteDao;

  @Override
  public b.v.a.c_2 f(b.t.a_2 configuration) {
    // The 1 passed here is the schema version; the identity hash passed below must match the one
    // written into room_master_table.
    final h _openCallback = new h(configuration, new h.a_2(1) {
      @Override
      public void a(b.v.a.b_2 _db) {
        ((b.v.a.f.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note` TEXT, `icon` TEXT, `date` TEXT)");
        ((b.v.a.f.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((b.v.a.f.a_2) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5a8c18efe448b1b4142fd41866b98ab4\")");
      }

      @Override
      public void b(b.v.a.b_2 _db) {
        ((b.v.a.f.a_2) _db).b.execSQL("DROP TABLE IF EXISTS `Note`");
      }

      @Override
      public void c(b.v.a.b_2 _db) {
        // Only checks that each registered callback is non-null; none of them is invoked here.
        if (g_2 != null) {
          for (int _i = 0, _size = g_2.size(); _i < _size; _i++) {
            Objects.requireNonNull(g_2.get(_i));
          }
        }
      }

      @Override
      public void d(b.v.a.b_2 _db) {
        // The handle is stored before the callbacks run, so they can already use the database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.i(_db);
        if (g_2 != null) {
          for (int _i = 0, _size = g_2.size(); _i < _size; _i++) {
            g_2.get(_i).a(_db);
          }
        }
      }

      @Override
      public void h(b.v.a.b_2 _db) {
        // Expected Note schema: only id is a primary key (position 1), there are no foreign keys
        // or indices, and it is compared with what is actually on disk.
        final HashMap<String, b.t.m.c_2.a_2> _columnsNote = new HashMap<String, b.t.m.c_2.a_2>(4);
        _columnsNote.put("id", new b.t.m.c_2.a_2("id", "INTEGER", true, 1));
        _columnsNote.put("note", new b.t.m.c_2.a_2("note", "TEXT", false, 0));
        _columnsNote.put("icon", new b.t.m.c_2.a_2("icon", "TEXT", false, 0));
        _columnsNote.put("date", new b.t.m.c_2.a_2("date", "TEXT", false, 0));
        final HashSet<b.t.m.c_2.b_2> _foreignKeysNote = new HashSet<b.t.m.c_2.b_2>(0);
        final HashSet<b.t.m.c_2.d_2> _indicesNote = new HashSet<b.t.m.c_2.d_2>(0);
        final b.t.m.c_2 _infoNote = new b.t.m.c_2("Note", _columnsNote, _foreignKeysNote, _indicesNote);
        final b.t.m.c_2 _existingNote = b.t.m.c_2.a(_db, "Note");
        // A mismatch after a migration fails fast and reports both the expected and the found
        // schema.
        if (!_infoNote.equals(_existingNote)) {
          throw new IllegalStateException("Migration didn't properly handle Note(com.galdavio.usacalendar.noteDataBase.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
      }
    }, "5a8c18efe448b1b4142fd41866b98ab4", "af488c60715856076f87b6e1fb0f93a4");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context is checked before the helper is built, because the SQLite config cannot be
    // created without it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.v.a.c_2.b_2 _sqliteConfig = new b.v.a.c_2.b_2(_context, _name, _openCallback, false);
    final b.v.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new f(this, _shadowTablesMap, _viewTables, new String[]{"Note"});
  }

  /**
   * Double-checked lazy creation; the volatile field makes a published DAO visible to other
   * threads without taking the lock.
   */
  @Override
  public NoteQuery noteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao(this);
        }
        return _noteDao;
      }
    }
  }
}
