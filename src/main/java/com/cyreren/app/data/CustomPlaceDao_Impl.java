/*
 * Backs each CustomPlaceDao method with SQLite statements run through Room. Writes go through
 * adapter objects built once in the constructor, and each write runs in its own transaction. Reads
 * go through readAll, which maps cursor rows to entities. The insert and update adapters share
 * bindPlace, so both statements depend on the same column order. getAll acquires a query on each
 * call and releases it after reading, while observeAll keeps one query for the life of its Flow
 * and re-runs it whenever custom_places changes.
 */
package com.cyreren.app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of CustomPlaceDao over the table custom_places, in the shape of DiaryDao_Impl.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CustomPlaceDao_Impl implements CustomPlaceDao {
  // Shared by getAll and observeAll, so both return the same order; NOCASE compares ASCII letters
  // without case, so "apple" sorts before "Banana".
  private static final String SELECT_ALL = "SELECT * FROM custom_places ORDER BY name COLLATE NOCASE ASC";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomPlaceEntity> __insertionAdapterOfCustomPlaceEntity;

  private final EntityDeletionOrUpdateAdapter<CustomPlaceEntity> __deletionAdapterOfCustomPlaceEntity;

  private final EntityDeletionOrUpdateAdapter<CustomPlaceEntity> __updateAdapterOfCustomPlaceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CustomPlaceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused for every insert call.
    this.__insertionAdapterOfCustomPlaceEntity = new EntityInsertionAdapter<CustomPlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns the next rowid. A new
        // entity with the default id 0 therefore gets a fresh key. A non-zero id is stored as
        // given, and OR ABORT fails the statement if that id already exists.
        return "INSERT OR ABORT INTO `custom_places` (`id`,`name`,`latitude`,`longitude`,`radiusMeters`,`note`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CustomPlaceEntity entity) {
        bindPlace(statement, entity);
      }
    };
    // Deletes by primary key only; the other fields of the passed entity play no part, and an id
    // with no row deletes nothing.
    this.__deletionAdapterOfCustomPlaceEntity = new EntityDeletionOrUpdateAdapter<CustomPlaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `custom_places` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CustomPlaceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCustomPlaceEntity = new EntityDeletionOrUpdateAdapter<CustomPlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites id to the same value it is matched on. A constraint conflict
        // aborts the statement, and the surrounding transaction is then rolled back.
        return "UPDATE OR ABORT `custom_places` SET `id` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`radiusMeters` = ?,`note` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CustomPlaceEntity entity) {
        bindPlace(statement, entity);
        // Position 7 is the WHERE id, bound after bindPlace fills the six SET positions; an entity
        // whose id has no row updates nothing.
        statement.bindLong(7, entity.getId());
      }
    };
    // One compiled statement that deleteAll borrows with acquire and returns with release, so it
    // is not recompiled on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM custom_places";
      }
    };
  }

  // Positions 1 to 6 follow the column list of the insert and update statements.
  private static void bindPlace(final SupportSQLiteStatement statement, final CustomPlaceEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindDouble(3, entity.getLatitude());
    statement.bindDouble(4, entity.getLongitude());
    statement.bindDouble(5, entity.getRadiusMeters());
    // A null note is bound as SQL NULL, and readAll maps NULL back to null, so an absent note
    // survives a round trip.
    if (entity.getNote() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getNote());
    }
  }

  @Override
  public Object insert(final CustomPlaceEntity place, final Continuation<? super Long> $completion) {
    // The true flag tells Room this callable opens its own transaction, so Room runs it on its
    // transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only after the insert returns; if the insert throws,
        // endTransaction in finally rolls the write back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCustomPlaceEntity.insertAndReturnId(place);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final CustomPlaceEntity place, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of updated rows is discarded, so updating a missing row completes with no
          // error.
          __updateAdapterOfCustomPlaceEntity.handle(place);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final CustomPlaceEntity place, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCustomPlaceEntity.handle(place);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it goes back to the pool even when
        // the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<CustomPlaceEntity>> $completion) {
    // Zero arguments because SELECT_ALL has no placeholders; each getAll call acquires its own
    // query and releases it in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
    // Cancelling the calling coroutine signals this, which lets Room stop waiting on the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false because a single read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CustomPlaceEntity>>() {
      @Override
      public List<CustomPlaceEntity> call() throws Exception {
        try {
          return readAll(__db, _statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CustomPlaceEntity>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ALL, 0);
    // The Flow calls this again on each table change, so the query cannot be released after the
    // first read.
    final Callable<List<CustomPlaceEntity>> _callable = new Callable<List<CustomPlaceEntity>>() {
      @Override
      public List<CustomPlaceEntity> call() throws Exception {
        return readAll(__db, _statement);
      }

      // Release is left to finalize, which runs once the callable is garbage collected after the
      // Flow is gone.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // Room's invalidation tracker watches the tables named here and re-runs the callable when any
    // write touches custom_places.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"custom_places"}, _callable);
  }

  private static List<CustomPlaceEntity> readAll(final RoomDatabase db, final RoomSQLiteQuery statement) {
    // false means the cursor is read directly rather than copied first.
    final Cursor _cursor = DBUtil.query(db, statement, false, null);
    try {
      // Indices are looked up by column name once, so the column order of SELECT * does not
      // matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRadiusMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "radiusMeters");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<CustomPlaceEntity> _result = new ArrayList<CustomPlaceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
        _result.add(new CustomPlaceEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
            _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude),
            _cursor.getDouble(_cursorIndexOfRadiusMeters), _tmpNote));
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if reading a row throws.
      _cursor.close();
    }
  }

  // Empty because every column maps to a plain Long, Double or String field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
