/*
 * Maps rows of the diary_entries SQLite table to and from DiaryEntryEntity objects and a few
 * narrower row types, using Room's runtime helpers. Writes go through two entity adapters and four
 * reusable statements created in the constructor. Each write runs inside its own database
 * transaction and suspends the caller through a Kotlin Continuation. One-shot reads borrow a
 * pooled RoomSQLiteQuery, bind their arguments before handing a Callable to CoroutinesRoom, and
 * copy each Cursor row into a new object by column index. They then close the cursor and return
 * the query to the pool; observeAll instead returns a Flow that runs its query again whenever
 * diary_entries changes. Many queries tell journeys from visits by the category value 'journey',
 * and open entries from finished ones by the inProgress flag.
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

import com.cyreren.app.ai.PastJourney;
import com.cyreren.app.ai.PastVisit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Silences raw-type and unchecked-conversion warnings for every member of the class, including the
 * anonymous adapters, statements and callables created below, so new code added here will not
 * report those warnings either.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DiaryDao_Impl implements DiaryDao {
  // The RoomDatabase that every adapter, shared statement and query in this class runs against;
  // the write methods also use it to begin, mark and end their transactions.
  private final RoomDatabase __db;

  // Writes one DiaryEntryEntity as a new row with the INSERT defined in the constructor and
  // reports the new row id; only insert uses it.
  private final EntityInsertionAdapter<DiaryEntryEntity> __insertionAdapterOfDiaryEntryEntity;

  // Rewrites every column of the row whose id matches the entity; only update uses it. Rows are
  // matched by id alone, so an entity whose id is not in the table changes nothing.
  private final EntityDeletionOrUpdateAdapter<DiaryEntryEntity> __updateAdapterOfDiaryEntryEntity;

  // Reusable DELETE with no WHERE clause, acquired and released by clearAll.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Reusable DELETE keyed on id, with its one placeholder bound on each call by deleteById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable UPDATE that marks open entries as finished; its single placeholder is the cutoff time
  // bound by closeInProgressBefore.
  private final SharedSQLiteStatement __preparedStmtOfCloseInProgressBefore;

  // Reusable DELETE of journey rows inside a time window; its two placeholders are the window ends
  // bound by deleteJourneysArrivingBetween.
  private final SharedSQLiteStatement __preparedStmtOfDeleteJourneysArrivingBetween;

  // Stores the database and creates the two entity adapters and four shared statements. Each one
  // supplies its SQL through a createQuery override, which Room calls when the statement is first
  // acquired, so building this object does not touch the database yet.
  public DiaryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaryEntryEntity = new EntityInsertionAdapter<DiaryEntryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind positions 1 to 22 in bind below. nullif(?, 0) turns an
        // id of 0 into NULL, so SQLite assigns a fresh row id when id is the table's integer
        // primary key; a nonzero id is inserted as given. OR ABORT means a constraint clash, such
        // as an id already present, fails the statement and throws instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `diary_entries` (`id`,`text`,`placeName`,`category`,`latitude`,`longitude`,`arrivalTimeMillis`,`departureTimeMillis`,`durationMinutes`,`isHome`,`followUpAppended`,`generatedByAi`,`createdAtMillis`,`inProgress`,`distanceMeters`,`editedByUser`,`userNote`,`originPlaceName`,`destinationPlaceName`,`viaPlaceName`,`viaLatitude`,`viaLongitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DiaryEntryEntity entity) {
        // The id is bound as its raw value; the nullif in the SQL, not this line, decides that 0
        // means a new row.
        statement.bindLong(1, entity.getId());
        // text and placeName are bound without a null test, unlike the nullable columns below, so
        // these two are treated as always present on the entity.
        statement.bindString(2, entity.getText());
        statement.bindString(3, entity.getPlaceName());
        // category may be absent. An absent category is stored as SQL NULL, which the visit
        // queries later accept through their category IS NULL test.
        if (entity.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory());
        }
        // Primitive coordinates are bound as they are, with no NULL case. recentEditedVisits later
        // skips rows whose latitude or longitude is exactly 0.
        statement.bindDouble(5, entity.getLatitude());
        statement.bindDouble(6, entity.getLongitude());
        // Arrival, departure and duration are bound as longs. arrivalTimeMillis drives the
        // ordering and range filters of many queries in this class.
        statement.bindLong(7, entity.getArrivalTimeMillis());
        statement.bindLong(8, entity.getDepartureTimeMillis());
        statement.bindLong(9, entity.getDurationMinutes());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; for
        // example, isHome true binds 1. The reading code treats any nonzero value as true.
        final int _tmp = entity.isHome() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.getFollowUpAppended() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.getGeneratedByAi() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        // createdAtMillis is stored and read back, but no query in this class filters or sorts on
        // it.
        statement.bindLong(13, entity.getCreatedAtMillis());
        // inProgress must be written as exactly 1 or 0, because the queries test inProgress = 1
        // and inProgress = 0 rather than any nonzero value.
        final int _tmp_3 = entity.getInProgress() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        // distanceMeters is a boxed Double. A null is written as SQL NULL, because passing it to
        // bindDouble would unbox it and throw a NullPointerException.
        if (entity.getDistanceMeters() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getDistanceMeters());
        }
        // editedByUser is later matched as editedByUser = 1 in recentEditedVisits, so only the 1
        // written here for true qualifies.
        final int _tmp_4 = entity.getEditedByUser() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        // userNote is optional text, and a null is stored as SQL NULL.
        if (entity.getUserNote() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUserNote());
        }
        // The three journey place names (origin, destination and via) are each optional and kept
        // as NULL when absent; visit rows can leave all three empty.
        if (entity.getOriginPlaceName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOriginPlaceName());
        }
        if (entity.getDestinationPlaceName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDestinationPlaceName());
        }
        if (entity.getViaPlaceName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getViaPlaceName());
        }
        // The via coordinates are boxed Doubles, tested for null before binding to avoid an
        // unboxing failure. Each coordinate is checked on its own, so a latitude with a null
        // longitude stores one number and one NULL.
        if (entity.getViaLatitude() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getViaLatitude());
        }
        if (entity.getViaLongitude() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getViaLongitude());
        }
      }
    };
    this.__updateAdapterOfDiaryEntryEntity = new EntityDeletionOrUpdateAdapter<DiaryEntryEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all 22 columns, including id set to its own value, and matches the row through the
        // 23rd placeholder. OR ABORT makes a constraint failure throw and undo this statement. An
        // id with no row updates nothing and raises no error.
        return "UPDATE OR ABORT `diary_entries` SET `id` = ?,`text` = ?,`placeName` = ?,`category` = ?,`latitude` = ?,`longitude` = ?,`arrivalTimeMillis` = ?,`departureTimeMillis` = ?,`durationMinutes` = ?,`isHome` = ?,`followUpAppended` = ?,`generatedByAi` = ?,`createdAtMillis` = ?,`inProgress` = ?,`distanceMeters` = ?,`editedByUser` = ?,`userNote` = ?,`originPlaceName` = ?,`destinationPlaceName` = ?,`viaPlaceName` = ?,`viaLatitude` = ?,`viaLongitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DiaryEntryEntity entity) {
        // Positions 1 to 22 are bound exactly as in the insert adapter. Any column added to the
        // table has to be added to both bind methods and both column lists at the same position.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getText());
        statement.bindString(3, entity.getPlaceName());
        if (entity.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory());
        }
        statement.bindDouble(5, entity.getLatitude());
        statement.bindDouble(6, entity.getLongitude());
        statement.bindLong(7, entity.getArrivalTimeMillis());
        statement.bindLong(8, entity.getDepartureTimeMillis());
        statement.bindLong(9, entity.getDurationMinutes());
        final int _tmp = entity.isHome() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.getFollowUpAppended() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.getGeneratedByAi() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        // createdAtMillis is rewritten from the entity on each update, so an update carries
        // whatever creation time the caller's copy holds.
        statement.bindLong(13, entity.getCreatedAtMillis());
        final int _tmp_3 = entity.getInProgress() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        if (entity.getDistanceMeters() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getDistanceMeters());
        }
        final int _tmp_4 = entity.getEditedByUser() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        if (entity.getUserNote() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUserNote());
        }
        if (entity.getOriginPlaceName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOriginPlaceName());
        }
        if (entity.getDestinationPlaceName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDestinationPlaceName());
        }
        if (entity.getViaPlaceName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getViaPlaceName());
        }
        if (entity.getViaLatitude() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getViaLatitude());
        }
        if (entity.getViaLongitude() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getViaLongitude());
        }
        // Position 23 fills WHERE id = ?. With an entity whose id is 42, both SET id and WHERE id
        // receive 42, so the row keeps its key.
        statement.bindLong(23, entity.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of diary_entries and leaves the table itself in place.
        final String _query = "DELETE FROM diary_entries";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by id; an id that has no row deletes nothing.
        final String _query = "DELETE FROM diary_entries WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCloseInProgressBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Closes only rows that are still open (inProgress = 1) and arrived strictly before the
        // cutoff; departure time and duration are left as they are. With a cutoff of 1000, a row
        // arriving at 999 is closed and a row arriving at 1000 stays open.
        final String _query = "UPDATE diary_entries SET inProgress = 0 WHERE inProgress = 1 AND arrivalTimeMillis < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteJourneysArrivingBetween = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both ends of the window are inclusive, so with a window of 100 to 200 a journey arriving
        // at exactly 200 is deleted. Only rows whose category equals 'journey' match, open and
        // finished alike. A NULL category never equals 'journey', so such rows are kept.
        final String _query = "\n"
                + "        DELETE FROM diary_entries\n"
                + "        WHERE category = 'journey'\n"
                + "        AND arrivalTimeMillis >= ?\n"
                + "        AND arrivalTimeMillis <= ?\n"
                + "        ";
        return _query;
      }
    };
  }

  // Adds one entry and resumes the caller with the id of the new row, which is the id SQLite chose
  // when the entity carried 0.
  @Override
  public Object insert(final DiaryEntryEntity entry, final Continuation<? super Long> $completion) {
    // The true flag tells CoroutinesRoom that the block is a transaction, so it runs the block the
    // way Room runs its transactions. The Callable still opens the transaction itself on the next
    // lines.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The commit happens only if setTransactionSuccessful runs before endTransaction. If the
        // insert throws, that call is skipped, endTransaction in finally rolls the insert back,
        // and the exception reaches the caller.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity into the adapter's INSERT, executes it and returns
          // the id of the inserted row.
          final Long _result = __insertionAdapterOfDiaryEntryEntity.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction sits in finally so the transaction is closed on both paths; leaving it
          // open would keep the database tied up for the next write.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row that has the same id as entry and resumes with Unit. The count of
  // changed rows returned by handle is dropped, so callers cannot tell whether any row matched.
  @Override
  public Object update(final DiaryEntryEntity entry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity into the UPDATE, including the trailing id for the WHERE
          // clause, and executes it.
          __updateAdapterOfDiaryEntryEntity.handle(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every diary entry in one transaction. Like any write to diary_entries, it causes
  // observeAll's Flow to query again once the change is committed.
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if the shared one is
        // already held elsewhere. It has to be handed back with release, which the outer finally
        // does even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          // The transaction sits inside the acquire/release pair, so the statement is released
          // only after the transaction has ended, whether it committed or rolled back.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of deleted rows, which is ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the entry with the given id; an unknown id is not an error and leaves the table
  // unchanged.
  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Position 1 is the WHERE id = ? placeholder. The argument is bound after acquire, so it
        // applies to the statement this call holds.
        _stmt.bindLong(_argIndex, id);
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
          // Releasing in the outermost finally returns the statement even if beginning the
          // transaction fails, so later calls can reuse it.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes journey entries whose arrival lies in the closed range from fromMillis to toMillis. If
  // fromMillis is greater than toMillis, nothing matches and nothing is deleted.
  @Override
  public Object deleteJourneysArrivingBetween(final long fromMillis, final long toMillis,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJourneysArrivingBetween.acquire();
        int _argIndex = 1;
        // fromMillis fills the >= placeholder and toMillis the <= placeholder, matching their
        // order in the SQL; swapped, any window with from less than to would match nothing.
        _stmt.bindLong(_argIndex, fromMillis);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, toMillis);
        try {
          __db.beginTransaction();
          try {
            // The delete runs inside its own transaction, so all rows in the window go at once or
            // none do if it fails.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteJourneysArrivingBetween.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every entry with the oldest arrival first and resumes with them as a list; an empty
  // table gives an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<DiaryEntryEntity>> $completion) {
    // Rows with equal arrivalTimeMillis have no second sort column, so their order relative to
    // each other is not fixed.
    final String _sql = "SELECT * FROM diary_entries ORDER BY arrivalTimeMillis ASC";
    // Borrows a query object from Room's pool; the 0 is the number of placeholders in the SQL. The
    // finally block after reading returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new signal is made for each call and handed to CoroutinesRoom, which ties it to the
    // calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks a plain read that CoroutinesRoom runs without a transaction; the Callable does
    // all the work of querying and mapping.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryEntryEntity>>() {
      @Override
      public List<DiaryEntryEntity> call() throws Exception {
        // The cursor is not copied into memory first; rows are read from it directly, and it is
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, before the row loop.
          // getColumnIndexOrThrow throws if a name is missing from the SELECT * result, so a
          // renamed column fails here instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          // The list is sized from the cursor's row count so it does not have to grow while rows
          // are added.
          final List<DiaryEntryEntity> _result = new ArrayList<DiaryEntryEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and does
          // nothing on an empty result.
          while (_cursor.moveToNext()) {
            final DiaryEntryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            // text and placeName are read with getString and no NULL test, matching how they were
            // written without one.
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            // Nullable text columns test isNull first and turn SQL NULL into a Java null.
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            // Any nonzero integer reads back as true, so a stored 2 would still mean true; 0 is
            // the only false value.
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            // The isNull test is needed because getDouble cannot report NULL; without it, a
            // missing distance would become a number instead of null.
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            // Arguments follow the same 22-column order the adapters bind, starting with id and
            // ending with viaLongitude; DiaryEntryEntity's constructor has to keep that order.
            _item = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both happen in finally, so the pooled query
          // goes back even if reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one entry by id and resumes with it, or with null when no row has that id.
  @Override
  public Object getById(final long id, final Continuation<? super DiaryEntryEntity> $completion) {
    final String _sql = "SELECT * FROM diary_entries WHERE id = ?";
    // Declares one placeholder, which is bound with the id on the next lines before the Callable
    // is handed off, so the query carries its argument into the background read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DiaryEntryEntity>() {
      @Override
      public DiaryEntryEntity call() throws Exception {
        // The query already has its argument, so nothing is bound inside the Callable; it only
        // reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          final DiaryEntryEntity _result;
          // moveToFirst returns false when no row matched, which is the only path to a null
          // result.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            _result = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the entry with the greatest arrivalTimeMillis, whether journey or visit and open or
  // finished, or null when the table is empty.
  @Override
  public Object getLatest(final Continuation<? super DiaryEntryEntity> $completion) {
    // DESC with LIMIT 1 reads only the newest row; with arrivals at 100, 300 and 200 it returns
    // the 300 row.
    final String _sql = "SELECT * FROM diary_entries ORDER BY arrivalTimeMillis DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DiaryEntryEntity>() {
      @Override
      public DiaryEntryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          final DiaryEntryEntity _result;
          // An empty table gives a cursor with no rows, which leads to the null result below.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            _result = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds the newest visit still marked in progress that arrived at or after sinceMillis, skipping
  // journeys; resumes with null when none qualifies.
  @Override
  public Object latestOpenVisit(final long sinceMillis,
      final Continuation<? super DiaryEntryEntity> $completion) {
    // The category IS NULL branch is needed because NULL != 'journey' evaluates to NULL in SQL,
    // which WHERE treats as false, so a visit with no category would otherwise never be found.
    // Example with sinceMillis 500: among open rows arriving at 400, at 600 as a journey and at
    // 700 with NULL category, the 700 row is returned.
    final String _sql = "\n"
            + "        SELECT * FROM diary_entries\n"
            + "        WHERE inProgress = 1 AND (category IS NULL OR category != 'journey') AND arrivalTimeMillis >= ?\n"
            + "        ORDER BY arrivalTimeMillis DESC LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // sinceMillis fills the single >= placeholder, so the lower bound is inclusive.
    _statement.bindLong(_argIndex, sinceMillis);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DiaryEntryEntity>() {
      @Override
      public DiaryEntryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          final DiaryEntryEntity _result;
          // The SQL caps the result at one row, so only the first row is read, and it is the
          // newest qualifying arrival.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            _result = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the non-journey entry with inProgress = 0 that departed last, or null when there is
  // none.
  @Override
  public Object latestFinishedVisit(final Continuation<? super DiaryEntryEntity> $completion) {
    // This query orders by departureTimeMillis, unlike the arrival-based queries around it, so a
    // visit that started early but ended late wins over a later short one. Example: A arrives at
    // 100 and departs at 900, B arrives at 500 and departs at 600; A is returned.
    final String _sql = "\n"
            + "        SELECT * FROM diary_entries\n"
            + "        WHERE inProgress = 0 AND (category IS NULL OR category != 'journey')\n"
            + "        ORDER BY departureTimeMillis DESC\n"
            + "        LIMIT 1\n"
            + "        ";
    // No placeholders; the filter uses only fixed values, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DiaryEntryEntity>() {
      @Override
      public DiaryEntryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          final DiaryEntryEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            _result = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a cold Flow that emits the full entry list, newest arrival first, when collected and
  // again after each committed change to diary_entries. Each emission is a new list built by one
  // run of the callable below.
  @Override
  public Flow<List<DiaryEntryEntity>> observeAll() {
    // Sorted newest first, the reverse of getAll, which sorts oldest first.
    final String _sql = "SELECT * FROM diary_entries ORDER BY arrivalTimeMillis DESC";
    // Acquired once when observeAll is called, not once per collection. Every run of the callable
    // reuses it, and there are no arguments to rebind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<DiaryEntryEntity>> _callable = new Callable<List<DiaryEntryEntity>>() {
      @Override
      public List<DiaryEntryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          // Each emission gets its own list, so a list a collector has already received is not
          // changed by later runs.
          final List<DiaryEntryEntity> _result = new ArrayList<DiaryEntryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DiaryEntryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            _item = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor before returning its list, so no cursor stays open
          // between emissions.
          _cursor.close();
        }
      }

      // The query is shared by every emission, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // The table-name array tells Room's invalidation tracker what to watch: a committed write to
    // diary_entries triggers a new run, and writes to other tables do not. false means the
    // callable is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"diary_entries"}, _callable);
  }

  // Returns every entry, journeys and visits, open and finished, that arrived at or after
  // sinceMillis, in ascending arrival order; an empty list when there are none.
  @Override
  public Object entriesSince(final long sinceMillis,
      final Continuation<? super List<DiaryEntryEntity>> $completion) {
    // With sinceMillis 1000, rows arriving at 1000 and 1500 come back in that order, and a row
    // arriving at 999 does not.
    final String _sql = "SELECT * FROM diary_entries WHERE arrivalTimeMillis >= ? ORDER BY arrivalTimeMillis ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The cutoff is bound before the Callable is created, so the background read sees exactly the
    // value passed in.
    _statement.bindLong(_argIndex, sinceMillis);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryEntryEntity>>() {
      @Override
      public List<DiaryEntryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          final List<DiaryEntryEntity> _result = new ArrayList<DiaryEntryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DiaryEntryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            _item = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns finished journeys that arrived at or after sinceMillis, oldest first; open journeys
  // and all visits are left out.
  @Override
  public Object journeysSince(final long sinceMillis,
      final Continuation<? super List<DiaryEntryEntity>> $completion) {
    // category = 'journey' on its own excludes NULL categories, since a comparison with NULL is
    // never true; together with inProgress = 0, only completed journey rows remain.
    final String _sql = "\n"
            + "        SELECT * FROM diary_entries\n"
            + "        WHERE inProgress = 0 AND category = 'journey' AND arrivalTimeMillis >= ?\n"
            + "        ORDER BY arrivalTimeMillis ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceMillis);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryEntryEntity>>() {
      @Override
      public List<DiaryEntryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          final List<DiaryEntryEntity> _result = new ArrayList<DiaryEntryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DiaryEntryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            _item = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts non-journey entries, open or finished, whose arrival lies between the two bounds, both
  // ends included.
  @Override
  public Object countVisitsBetween(final long fromMillis, final long toMillis,
      final Continuation<? super Integer> $completion) {
    // BETWEEN ? AND ? includes both ends and matches nothing when the first bound is larger.
    // Example: from 100 to 200 counts arrivals at 100, 150 and 200; from 200 to 100 counts none.
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM diary_entries\n"
            + "        WHERE (category IS NULL OR category != 'journey') AND arrivalTimeMillis BETWEEN ? AND ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromMillis);
    _argIndex = 2;
    // toMillis fills the second BETWEEN placeholder, the upper bound.
    _statement.bindLong(_argIndex, toMillis);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so moveToFirst succeeds and column 0 holds the count;
          // the 0 in the else branch applies only if the cursor came back with no rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to 40 finished journeys, newest arrival first, as PastJourney values that hold only
  // the columns named in the SELECT instead of whole entities.
  @Override
  public Object recentJourneys(final Continuation<? super List<PastJourney>> $completion) {
    // The column order in this SELECT is what the fixed indexes below depend on; adding or moving
    // a column here means renumbering those indexes.
    final String _sql = "\n"
            + "        SELECT text, arrivalTimeMillis, editedByUser, placeName, userNote, originPlaceName, destinationPlaceName,\n"
            + "            viaPlaceName, viaLatitude, viaLongitude, distanceMeters, durationMinutes\n"
            + "        FROM diary_entries\n"
            + "        WHERE inProgress = 0 AND category = 'journey'\n"
            + "        ORDER BY arrivalTimeMillis DESC\n"
            + "        LIMIT 40\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PastJourney>>() {
      @Override
      public List<PastJourney> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are fixed positions instead of name lookups because the SELECT lists its
          // columns explicitly; text is at 0 and durationMinutes at 11.
          final int _cursorIndexOfText = 0;
          final int _cursorIndexOfArrivalTimeMillis = 1;
          final int _cursorIndexOfEditedByUser = 2;
          final int _cursorIndexOfPlaceName = 3;
          final int _cursorIndexOfUserNote = 4;
          final int _cursorIndexOfOriginPlaceName = 5;
          final int _cursorIndexOfDestinationPlaceName = 6;
          final int _cursorIndexOfViaPlaceName = 7;
          final int _cursorIndexOfViaLatitude = 8;
          final int _cursorIndexOfViaLongitude = 9;
          final int _cursorIndexOfDistanceMeters = 10;
          final int _cursorIndexOfDurationMinutes = 11;
          // At most 40 rows come back because of the LIMIT, so the list never holds more than 40
          // journeys.
          final List<PastJourney> _result = new ArrayList<PastJourney>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PastJourney _item;
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final boolean _tmpEditedByUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp != 0;
            final String _tmpDestinationPlaceName;
            // The placeName column is read into this variable and passed as PastJourney's fourth
            // argument; the destinationPlaceName column is read separately further down and passed
            // as the seventh.
            _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName_1;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName_1 = null;
            } else {
              _tmpDestinationPlaceName_1 = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            // durationMinutes is read here as a boxed Long with a NULL test, so a NULL in that
            // column reaches PastJourney as null instead of 0.
            final Long _tmpDurationMinutes;
            if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
              _tmpDurationMinutes = null;
            } else {
              _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            }
            // Twelve arguments, one per selected column: text, arrival time, edited flag,
            // placeName, userNote, origin, destinationPlaceName, via name, via latitude, via
            // longitude, distance, duration.
            _item = new PastJourney(_tmpText,_tmpArrivalTimeMillis,_tmpEditedByUser,_tmpDestinationPlaceName,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName_1,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude,_tmpDistanceMeters,_tmpDurationMinutes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to limit finished entries of any category that arrived at or after sinceMillis,
  // newest arrival first, leaving out the row whose id is excludeId.
  @Override
  public Object recentTimelineSince(final long sinceMillis, final long excludeId, final int limit,
      final Continuation<? super List<DiaryTimelineRow>> $completion) {
    // The placeholders appear in the order id, arrival, limit, which is not the order of the
    // method's parameters; the binds below follow the SQL.
    final String _sql = "\n"
            + "        SELECT arrivalTimeMillis, departureTimeMillis, placeName, text, userNote, category\n"
            + "        FROM diary_entries\n"
            + "        WHERE id != ? AND arrivalTimeMillis >= ? AND inProgress = 0\n"
            + "        ORDER BY arrivalTimeMillis DESC\n"
            + "        LIMIT ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // excludeId goes to position 1 even though it is the second parameter, and sinceMillis goes to
    // position 2.
    _statement.bindLong(_argIndex, excludeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceMillis);
    _argIndex = 3;
    // SQLite treats a negative LIMIT as no limit, so a limit of -1 returns every matching row, and
    // a limit of 0 returns none.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryTimelineRow>>() {
      @Override
      public List<DiaryTimelineRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArrivalTimeMillis = 0;
          final int _cursorIndexOfDepartureTimeMillis = 1;
          final int _cursorIndexOfPlaceName = 2;
          final int _cursorIndexOfText = 3;
          final int _cursorIndexOfUserNote = 4;
          final int _cursorIndexOfCategory = 5;
          // Only six columns per row are read, which is why this uses DiaryTimelineRow instead of
          // a full entity.
          final List<DiaryTimelineRow> _result = new ArrayList<DiaryTimelineRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DiaryTimelineRow _item;
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final String _tmpDestinationPlaceName;
            // placeName is read into a variable named for the destination and passed as
            // DiaryTimelineRow's third argument.
            _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            // Six arguments in the SELECT's column order: arrival, departure, placeName, text,
            // userNote, category.
            _item = new DiaryTimelineRow(_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDestinationPlaceName,_tmpText,_tmpUserNote,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns only the text of up to limit finished entries that arrived at or after sinceMillis and
  // are not excludeId, newest first.
  @Override
  public Object recentFinishedTextsSince(final long sinceMillis, final long excludeId,
      final int limit, final Continuation<? super List<String>> $completion) {
    // The filters are those of recentTimelineSince in a different written order; the binds still
    // go id, then arrival, then limit, because that is the order of the placeholders here.
    final String _sql = "\n"
            + "        SELECT text FROM diary_entries\n"
            + "        WHERE inProgress = 0 AND id != ? AND arrivalTimeMillis >= ?\n"
            + "        ORDER BY arrivalTimeMillis DESC\n"
            + "        LIMIT ?\n"
            + "        ";
    // Three placeholders: the excluded id, the lower arrival bound and the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, excludeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceMillis);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The result has a single column, so each text is read at index 0 with no NULL test.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to 40 finished entries of any category that arrived at or after sinceMillis, oldest
  // arrival first, leaving out excludeId.
  @Override
  public Object finishedSince(final long sinceMillis, final long excludeId,
      final Continuation<? super List<DiaryTimelineRow>> $completion) {
    // Uses the same row filter and columns as recentTimelineSince, but sorts ascending with a
    // fixed cap of 40, so when more rows match it keeps the 40 earliest instead of the newest.
    // Example: with 50 matches, the first 40 by arrival are returned.
    final String _sql = "\n"
            + "        SELECT arrivalTimeMillis, departureTimeMillis, placeName, text, userNote, category\n"
            + "        FROM diary_entries\n"
            + "        WHERE id != ? AND arrivalTimeMillis >= ? AND inProgress = 0\n"
            + "        ORDER BY arrivalTimeMillis ASC\n"
            + "        LIMIT 40\n"
            + "        ";
    // Only two placeholders; the limit is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, excludeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceMillis);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryTimelineRow>>() {
      @Override
      public List<DiaryTimelineRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArrivalTimeMillis = 0;
          final int _cursorIndexOfDepartureTimeMillis = 1;
          final int _cursorIndexOfPlaceName = 2;
          final int _cursorIndexOfText = 3;
          final int _cursorIndexOfUserNote = 4;
          final int _cursorIndexOfCategory = 5;
          final List<DiaryTimelineRow> _result = new ArrayList<DiaryTimelineRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DiaryTimelineRow _item;
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final String _tmpDestinationPlaceName;
            _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            // Rows are built in ascending arrival order, so the list runs from the earliest
            // qualifying entry forward.
            _item = new DiaryTimelineRow(_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDestinationPlaceName,_tmpText,_tmpUserNote,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to 40 finished, user-edited visits whose coordinates are both nonzero, newest
  // arrival first, as full entities.
  @Override
  public Object recentEditedVisits(final Continuation<? super List<DiaryEntryEntity>> $completion) {
    // latitude != 0 AND longitude != 0 drops any row where either value is exactly 0, so a row at
    // latitude 0.0 and longitude 12.5 is left out. The journey test lets NULL categories through,
    // as in the other visit queries.
    final String _sql = "\n"
            + "        SELECT * FROM diary_entries\n"
            + "        WHERE editedByUser = 1\n"
            + "        AND inProgress = 0\n"
            + "        AND latitude != 0\n"
            + "        AND longitude != 0\n"
            + "        AND (category IS NULL OR category != 'journey')\n"
            + "        ORDER BY arrivalTimeMillis DESC\n"
            + "        LIMIT 40\n"
            + "        ";
    // No placeholders; every filter value and the limit of 40 are written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DiaryEntryEntity>>() {
      @Override
      public List<DiaryEntryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          final List<DiaryEntryEntity> _result = new ArrayList<DiaryEntryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DiaryEntryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            _item = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to limit finished visits whose place name matches placeName ignoring case, newest
  // first, as PastVisit values with text, arrival time and edited flag; the row with id excludeId
  // is skipped.
  @Override
  public Object pastVisitsAtPlace(final String placeName, final long excludeId, final int limit,
      final Continuation<? super List<PastVisit>> $completion) {
    // COLLATE NOCASE in SQLite folds only ASCII letters, so 'Harbor' matches 'HARBOR' but an
    // accented capital does not match its lower-case form. Leading and trailing spaces still count
    // in the comparison.
    final String _sql = "\n"
            + "        SELECT text, arrivalTimeMillis, editedByUser FROM diary_entries\n"
            + "        WHERE inProgress = 0\n"
            + "        AND id != ?\n"
            + "        AND placeName = ? COLLATE NOCASE\n"
            + "        AND (category IS NULL OR category != 'journey')\n"
            + "        ORDER BY arrivalTimeMillis DESC\n"
            + "        LIMIT ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order follows the placeholders: excludeId, then the name, then the limit, which differs
    // from the parameter order.
    _statement.bindLong(_argIndex, excludeId);
    _argIndex = 2;
    // placeName is bound as text for the NOCASE comparison.
    _statement.bindString(_argIndex, placeName);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PastVisit>>() {
      @Override
      public List<PastVisit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfText = 0;
          final int _cursorIndexOfArrivalTimeMillis = 1;
          final int _cursorIndexOfEditedByUser = 2;
          final List<PastVisit> _result = new ArrayList<PastVisit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PastVisit _item;
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final boolean _tmpEditedByUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp != 0;
            // Only three columns are kept per visit: text at index 0, arrival time at 1 and the
            // edited flag at 2, read as true when nonzero.
            _item = new PastVisit(_tmpText,_tmpArrivalTimeMillis,_tmpEditedByUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts finished visits at a place, matched ignoring ASCII case, that arrived at or after
  // sinceMillis; journeys are not counted.
  @Override
  public Object countFinishedVisitsSince(final long sinceMillis, final String placeName,
      final Continuation<? super Integer> $completion) {
    // Uses the same place and category tests as pastVisitsAtPlace but with a lower time bound and
    // no excluded id, so any finished, matching row is counted, including one the caller is
    // working on.
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM diary_entries\n"
            + "        WHERE inProgress = 0\n"
            + "        AND arrivalTimeMillis >= ?\n"
            + "        AND placeName = ? COLLATE NOCASE\n"
            + "        AND (category IS NULL OR category != 'journey')\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sinceMillis fills the first placeholder and placeName the second, in the order they appear
    // in the SQL.
    _statement.bindLong(_argIndex, sinceMillis);
    _argIndex = 2;
    _statement.bindString(_argIndex, placeName);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row, so the count is read from column 0; 0 is returned only if the
          // cursor has no rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Marks every still-open entry that arrived before beforeMillis as finished, journeys included,
  // in a single transaction; entries arriving at or after the cutoff keep their open flag.
  @Override
  public Object closeInProgressBefore(final long beforeMillis,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCloseInProgressBefore.acquire();
        int _argIndex = 1;
        // The only argument is the strict upper bound on arrival time.
        _stmt.bindLong(_argIndex, beforeMillis);
        try {
          __db.beginTransaction();
          try {
            // One statement closes every matching row, so inside the transaction they are all
            // closed together or, on failure, none are.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfCloseInProgressBefore.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the entry that arrived last strictly before beforeMillis, of any category and in any
  // state, or null if nothing arrived earlier.
  @Override
  public Object latestEntryBefore(final long beforeMillis,
      final Continuation<? super DiaryEntryEntity> $completion) {
    // The comparison is strict: with beforeMillis 500 and rows arriving at 400 and 500, the 400
    // row is returned.
    final String _sql = "\n"
            + "        SELECT * FROM diary_entries\n"
            + "        WHERE arrivalTimeMillis < ?\n"
            + "        ORDER BY arrivalTimeMillis DESC\n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, beforeMillis);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DiaryEntryEntity>() {
      @Override
      public DiaryEntryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfArrivalTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeMillis");
          final int _cursorIndexOfDepartureTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeMillis");
          final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMinutes");
          final int _cursorIndexOfIsHome = CursorUtil.getColumnIndexOrThrow(_cursor, "isHome");
          final int _cursorIndexOfFollowUpAppended = CursorUtil.getColumnIndexOrThrow(_cursor, "followUpAppended");
          final int _cursorIndexOfGeneratedByAi = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedByAi");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
          final int _cursorIndexOfEditedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editedByUser");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "userNote");
          final int _cursorIndexOfOriginPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "originPlaceName");
          final int _cursorIndexOfDestinationPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationPlaceName");
          final int _cursorIndexOfViaPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "viaPlaceName");
          final int _cursorIndexOfViaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLatitude");
          final int _cursorIndexOfViaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "viaLongitude");
          final DiaryEntryEntity _result;
          // No row means nothing arrived before the cutoff, which gives the null result.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpArrivalTimeMillis;
            _tmpArrivalTimeMillis = _cursor.getLong(_cursorIndexOfArrivalTimeMillis);
            final long _tmpDepartureTimeMillis;
            _tmpDepartureTimeMillis = _cursor.getLong(_cursorIndexOfDepartureTimeMillis);
            final long _tmpDurationMinutes;
            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
            final boolean _tmpIsHome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHome);
            _tmpIsHome = _tmp != 0;
            final boolean _tmpFollowUpAppended;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowUpAppended);
            _tmpFollowUpAppended = _tmp_1 != 0;
            final boolean _tmpGeneratedByAi;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneratedByAi);
            _tmpGeneratedByAi = _tmp_2 != 0;
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final boolean _tmpInProgress;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_3 != 0;
            final Double _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getDouble(_cursorIndexOfDistanceMeters);
            }
            final boolean _tmpEditedByUser;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditedByUser);
            _tmpEditedByUser = _tmp_4 != 0;
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            final String _tmpOriginPlaceName;
            if (_cursor.isNull(_cursorIndexOfOriginPlaceName)) {
              _tmpOriginPlaceName = null;
            } else {
              _tmpOriginPlaceName = _cursor.getString(_cursorIndexOfOriginPlaceName);
            }
            final String _tmpDestinationPlaceName;
            if (_cursor.isNull(_cursorIndexOfDestinationPlaceName)) {
              _tmpDestinationPlaceName = null;
            } else {
              _tmpDestinationPlaceName = _cursor.getString(_cursorIndexOfDestinationPlaceName);
            }
            final String _tmpViaPlaceName;
            if (_cursor.isNull(_cursorIndexOfViaPlaceName)) {
              _tmpViaPlaceName = null;
            } else {
              _tmpViaPlaceName = _cursor.getString(_cursorIndexOfViaPlaceName);
            }
            final Double _tmpViaLatitude;
            if (_cursor.isNull(_cursorIndexOfViaLatitude)) {
              _tmpViaLatitude = null;
            } else {
              _tmpViaLatitude = _cursor.getDouble(_cursorIndexOfViaLatitude);
            }
            final Double _tmpViaLongitude;
            if (_cursor.isNull(_cursorIndexOfViaLongitude)) {
              _tmpViaLongitude = null;
            } else {
              _tmpViaLongitude = _cursor.getDouble(_cursorIndexOfViaLongitude);
            }
            _result = new DiaryEntryEntity(_tmpId,_tmpText,_tmpPlaceName,_tmpCategory,_tmpLatitude,_tmpLongitude,_tmpArrivalTimeMillis,_tmpDepartureTimeMillis,_tmpDurationMinutes,_tmpIsHome,_tmpFollowUpAppended,_tmpGeneratedByAi,_tmpCreatedAtMillis,_tmpInProgress,_tmpDistanceMeters,_tmpEditedByUser,_tmpUserNote,_tmpOriginPlaceName,_tmpDestinationPlaceName,_tmpViaPlaceName,_tmpViaLatitude,_tmpViaLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the type converter classes this DAO needs. The list is empty because every column maps
  // straight to a string, number or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
