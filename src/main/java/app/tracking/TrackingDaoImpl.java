/*
 * Maps Tracker objects to and from rows of the `tracking` table through Room's adapter and query
 * classes, all bound to the one RoomDatabase passed to the constructor. The constructor prepares
 * the write statements once. Each write method runs one of them inside a transaction that is
 * marked successful only if the statement returns normally, so a thrown error rolls it back. Reads
 * build a query, turn each cursor row into a Tracker in column order and close the cursor in a
 * finally block. observeAll instead hands its query to a LiveData that re-runs it whenever the
 * table changes.
 */
package app.tracking;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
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

import app.model.Tracker;

public final class TrackingDaoImpl implements TrackingDao {

    /**
     * Every statement and query in this class runs against this database. It also supplies the
     * transaction calls and the invalidation tracker behind observeAll.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Tracker> __insertionAdapterOfTracker;
    private final EntityDeletionOrUpdateAdapter<Tracker> __deletionAdapterOfTracker;
    private final EntityDeletionOrUpdateAdapter<Tracker> __updateAdapterOfTracker;
    /**
     * Compiled once and reused by updateLocation. A caller must acquire it and hand it back with
     * release, which updateLocation does in its finally block.
     */
    private final SharedSQLiteStatement __updateLocationStatement;


    public TrackingDaoImpl(RoomDatabase database) {
        this.__db = database;
        // nullif(?, 0) turns an id of 0 into NULL, so a Tracker built with id 0 gets a key chosen
        // by SQLite when id is the integer primary key. Any other id is inserted as given, and
        // with OR ABORT a duplicate makes the statement fail and throw.
        this.__insertionAdapterOfTracker = new EntityInsertionAdapter<Tracker>(database) {
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `tracking` (`id`,`name`,`phoneNumber`,`latitude`,`longitude`,`dateTimeStamp`,`GPS`,`message`,`accuracy`,`speed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 10 follow the column list in createQuery. Strings bind NULL when
            // absent, the boolean GPS flag is stored as 1 or 0, and the numeric getters are bound
            // as they are.
            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Tracker value) {
                stmt.bindLong(1, (long)value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhoneNumber());
                }

                stmt.bindDouble(4, value.getLatitude());
                stmt.bindDouble(5, value.getLongitude());
                if (value.getDateTimeStamp() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDateTimeStamp());
                }

                stmt.bindLong(7, value.getGps() ? 1 : 0);
                if (value.getMessage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMessage());
                }

                stmt.bindDouble(9, value.getAccuracy());
                stmt.bindDouble(10, value.getSpeed());
            }
        };
        // Deletes by primary key alone: only getId is bound, so the other fields of the passed
        // Tracker do not matter. A Tracker whose id matches no row deletes nothing.
        this.__deletionAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(database) {
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `tracking` WHERE `id` = ?";
            }

            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Tracker value) {
                stmt.bindLong(1, (long)value.getId());
            }
        };
        // Rewrites every column of the row whose id equals the Tracker's id. The id is bound
        // twice, at position 1 for SET and at position 11 for WHERE, so the key keeps its value.
        this.__updateAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(database) {
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `tracking` SET `id` = ?,`name` = ?,`phoneNumber` = ?,`latitude` = ?,`longitude` = ?,`dateTimeStamp` = ?,`GPS` = ?,`message` = ?,`accuracy` = ?,`speed` = ? WHERE `id` = ?";
            }

            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Tracker value) {
                stmt.bindLong(1, (long)value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhoneNumber());
                }

                stmt.bindDouble(4, value.getLatitude());
                stmt.bindDouble(5, value.getLongitude());
                if (value.getDateTimeStamp() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDateTimeStamp());
                }

                stmt.bindLong(7, value.getGps() ? 1 : 0);
                if (value.getMessage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMessage());
                }

                stmt.bindDouble(9, value.getAccuracy());
                stmt.bindDouble(10, value.getSpeed());
                stmt.bindLong(11, (long)value.getId());
            }
        };
        // Writes only the location-related columns and leaves id, name and phoneNumber untouched.
        // The placeholder order here, with id last, is the order updateLocation binds against.
        this.__updateLocationStatement = new SharedSQLiteStatement(database) {
            @NonNull
            public String createQuery() {
                return "UPDATE tracking SET latitude = (?), longitude = (?), dateTimeStamp = (?), GPS = (?), message=(?), accuracy=(?),speed=(?) WHERE id = (?)";
            }
        };
    }

    /**
     * Returns an empty list because every Tracker field is bound with a built-in string, long or
     * double binding, so no type converter is involved.
     */
    public static List getConverterClasses() {
        return Collections.emptyList();
    }

    /**
     * Removes the row with the Tracker's id inside its own transaction. The row count that handle
     * reports is discarded, so a missing row passes silently.
     */
    @Override
    public void delete(final Tracker mMovementEntity) {
        // This is Room's guard that throws if the blocking call is made from within a suspending
        // coroutine transaction. The other blocking methods start with the same check.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__deletionAdapterOfTracker.handle(mMovementEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            // The successful flag is set only after handle returns, so if handle throws,
            // endTransaction rolls the delete back.
            this.__db.endTransaction();
        }

    }

    /**
     * Rows with a NULL dateTimeStamp are left out. The rest are ordered by SQLite's comparison of
     * the stored values, which for text is character by character, so newest-first holds only if
     * the timestamp format sorts that way.
     */
    @Override
    public LiveData<List<Tracker>> observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tracking  WHERE dateTimeStamp NOT NULL ORDER BY dateTimeStamp DESC", 0);
        // The LiveData watches the `tracking` table and Room re-runs call() whenever that table
        // changes while the LiveData is observed. The false argument means the query is not
        // wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"tracking"}, false, new Callable<List<Tracker>>() {
            public List<Tracker> call() throws Exception {
                Cursor _cursor = DBUtil.query(TrackingDaoImpl.this.__db, _statement, false, null);

                List<Tracker> _items;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeStamp");
                    int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS");
                    int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    List<Tracker> _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        // Constructor arguments follow the table's column order. Nullable text
                        // columns become null when the value is SQL NULL, and GPS is true for any
                        // non-zero integer.
                        Tracker _item = new Tracker(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber), _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.isNull(_cursorIndexOfDateTimeStamp) ? null : _cursor.getString(_cursorIndexOfDateTimeStamp), _cursor.getInt(_cursorIndexOfGps) != 0, _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage), _cursor.getDouble(_cursorIndexOfAccuracy), _cursor.getDouble(_cursorIndexOfSpeed));
                        _result.add(_item);
                    }

                    _items = _result;
                } finally {
                    _cursor.close();
                }

                return _items;
            }

            // The same query object serves every re-run of call(), so it cannot be released after
            // one pass. It goes back to Room's pool only when this callable is garbage-collected.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * ID in the subquery names the same column as id, since SQLite column names ignore case. On an
     * empty table MAX(ID) is NULL, id = NULL matches nothing, the cursor is empty and the method
     * returns null.
     */
    @Override
    public Tracker getLatest() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tracking WHERE id = (SELECT MAX(ID)  FROM tracking)", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        Tracker _tracker;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeStamp");
            int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS");
            int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            if (_cursor.moveToFirst()) {
                Tracker _result = new Tracker(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber), _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.isNull(_cursorIndexOfDateTimeStamp) ? null : _cursor.getString(_cursorIndexOfDateTimeStamp), _cursor.getInt(_cursorIndexOfGps) != 0, _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage), _cursor.getDouble(_cursorIndexOfAccuracy), _cursor.getDouble(_cursorIndexOfSpeed));
                _tracker = _result;
            } else {
                _tracker = null;
            }
        } finally {
            _cursor.close();
            // Unlike the query in observeAll, this one runs once, so it goes back to the pool
            // right after the cursor is closed.
            _statement.release();
        }

        return _tracker;
    }

    /**
     * Returns the rowid that insertAndReturnId reports for the new row. If the insert throws, for
     * example on a duplicate id, the transaction is never marked successful and nothing is kept.
     */
    @Override
    public long insert(final Tracker mMovementEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        long _rowId;
        try {
            _rowId = this.__insertionAdapterOfTracker.insertAndReturnId(mMovementEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _rowId;
    }

    /**
     * Looks up one row by key and returns null when none exists. The cursor and the pooled query
     * are both released in the finally block, even if mapping a row throws.
     */
    @Override
    public Tracker getById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tracking WHERE id = (?)", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        Tracker _tracker;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfDateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeStamp");
            int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS");
            int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            if (_cursor.moveToFirst()) {
                Tracker _result = new Tracker(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber), _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.isNull(_cursorIndexOfDateTimeStamp) ? null : _cursor.getString(_cursorIndexOfDateTimeStamp), _cursor.getInt(_cursorIndexOfGps) != 0, _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage), _cursor.getDouble(_cursorIndexOfAccuracy), _cursor.getDouble(_cursorIndexOfSpeed));
                _tracker = _result;
            } else {
                _tracker = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _tracker;
    }

    /**
     * Updates the location fields of one row in place. If no row has this id the update changes
     * nothing and raises no error, because the affected-row count is ignored.
     */
    @Override
    public void updateLocation(double latitude, double longitude, String dateTimeStamp, boolean gps, long id, String message, float accuracy, float speed) {
        this.__db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. The binds below set all eight placeholders, so
        // values from an earlier call are always overwritten.
        SupportSQLiteStatement _stmt = this.__updateLocationStatement.acquire();
        // Bind positions follow the SQL text, not the method signature: id is the fifth argument
        // but the eighth placeholder, and message comes between gps and accuracy.
        _stmt.bindDouble(1, latitude);
        _stmt.bindDouble(2, longitude);
        if (dateTimeStamp == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, dateTimeStamp);
        }

        _stmt.bindLong(4, gps ? 1 : 0);
        if (message == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, message);
        }

        // The float accuracy and speed are widened to double for binding. For example, 3.5f is
        // stored as exactly 3.5, while 0.1f becomes 0.10000000149011612.
        _stmt.bindDouble(6, accuracy);
        _stmt.bindDouble(7, speed);
        _stmt.bindLong(8, id);

        try {
            this.__db.beginTransaction();

            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // The statement returns to its shared slot whether the update succeeds or throws, so
            // the next caller can reuse it.
            this.__updateLocationStatement.release(_stmt);
        }

    }

}
