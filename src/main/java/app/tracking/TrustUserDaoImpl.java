/*
 * Implements TrustUserDao against the `trust_user` table with Room's adapter and query classes,
 * all using the RoomDatabase given to the constructor. Writes go through the prepared insert and
 * delete-by-id adapters, each inside a transaction that is committed only when the adapter call
 * returns normally. Reads turn each cursor row into a TrustUserEntity in column order. getUsers
 * and findByPhoneNumber run once and release their query, while getAll keeps its query for a Flow
 * that re-runs it whenever the table changes.
 */
package app.tracking;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.TrustUserEntity;
import kotlinx.coroutines.flow.Flow;

public final class TrustUserDaoImpl implements TrustUserDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TrustUserEntity> __insertionAdapterOfTrustUserEntity;
    private final EntityDeletionOrUpdateAdapter<TrustUserEntity> __deletionAdapterOfTrustUserEntity;


    public TrustUserDaoImpl(RoomDatabase database) {
        this.__db = database;
        // nullif turns an id of 0 into NULL, so SQLite picks the key for a new user. Any non-zero
        // id is inserted as given, and with OR ABORT a clash fails and throws.
        this.__insertionAdapterOfTrustUserEntity = new EntityInsertionAdapter<TrustUserEntity>(database) {
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `trust_user` (`id`,`name`,`phoneNumber`) VALUES (nullif(?, 0),?,?)";
            }

            // Positions follow the column list: id first, then name and phoneNumber, each bound as
            // NULL when absent.
            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TrustUserEntity value) {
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

            }
        };
        // Matches only on id, so the name and phoneNumber of the passed entity are ignored.
        this.__deletionAdapterOfTrustUserEntity = new EntityDeletionOrUpdateAdapter<TrustUserEntity>(database) {
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `trust_user` WHERE `id` = ?";
            }

            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TrustUserEntity value) {
                stmt.bindLong(1, (long)value.getId());
            }
        };
    }

    /**
     * Returns an empty list because every bound field is a long or a string, so no type converter
     * is involved.
     */
    public static List getConverterClasses() {
        return Collections.emptyList();
    }

    /**
     * Uses insert rather than insertAndReturnId, so the new row's key is not reported to the
     * caller.
     */
    @Override
    public void insert(final TrustUserEntity trustUserEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfTrustUserEntity.insert(trustUserEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * All given entities are deleted in one transaction, so if any delete throws, none of the
     * deletions are kept. An empty argument list runs no statement and commits an empty
     * transaction.
     */
    @Override
    public void delete(final TrustUserEntity... trustUsers) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__deletionAdapterOfTrustUserEntity.handleMultiple(trustUsers);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Returns rows in whatever order SQLite yields them, since the query has no ORDER BY. An empty
     * table gives an empty list, never null.
     */
    @Override
    public List<TrustUserEntity> getUsers() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM trust_user", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        List<TrustUserEntity> _users;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            List<TrustUserEntity> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                // id is read with getInt to match the int the entity holds, and it is widened to
                // long only when bound for writes.
                TrustUserEntity _item = new TrustUserEntity(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
                _result.add(_item);
            }

            _users = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _users;
    }

    /**
     * A null phoneNumber binds SQL NULL, and `phoneNumber = NULL` is never true, so the method
     * then returns null even if rows with a NULL number exist. If several rows share a number, the
     * first row the cursor yields is returned.
     */
    @Override
    public TrustUserEntity findByPhoneNumber(String phoneNumber) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM trust_user WHERE phoneNumber = (?)", 1);
        if (phoneNumber == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, phoneNumber);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        TrustUserEntity _user;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            if (_cursor.moveToFirst()) {
                TrustUserEntity _result = new TrustUserEntity(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
                _user = _result;
            } else {
                _user = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _user;
    }


    /**
     * Room's Flow runs call() when it is collected and again after each change to `trust_user`.
     * The false argument means the query is not wrapped in a transaction.
     */
    @Override
    public Flow<List<TrustUserEntity>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM trust_user", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"trust_user"}, new Callable<List<TrustUserEntity>>() {
            public List<TrustUserEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(TrustUserDaoImpl.this.__db, _statement, false, null);

                List<TrustUserEntity> _users;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    List<TrustUserEntity> _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        TrustUserEntity _item = new TrustUserEntity(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
                        _result.add(_item);
                    }

                    _users = _result;
                } finally {
                    _cursor.close();
                }

                return _users;
            }

            // The query is shared by every re-run of call(), so it is released only when this
            // callable is garbage-collected, not after each pass.
            protected void finalize() {
                _statement.release();
            }
        });
    }


}
