package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.TrackerYou;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the `tracker_you` table.
 */
public final class TrackerYouDaoImpl implements TrackerYouDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TrackerYou> __insertionAdapterOfTrackerYou;

    public TrackerYouDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTrackerYou = new EntityInsertionAdapter<TrackerYou>(database) {
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `tracker_you` (`id`,`name`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TrackerYou value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getTime());
            }
        };
    }

    @Override
    public void insert(final TrackerYou trackerYou) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTrackerYou.insert(trackerYou);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flow<List<TrackerYou>> getTrackers() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tracker_you ORDER BY time", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"tracker_you"}, new Callable<List<TrackerYou>>() {
            public List<TrackerYou> call() throws Exception {
                Cursor _cursor = DBUtil.query(TrackerYouDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    List<TrackerYou> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new TrackerYou(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfTime)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            protected void finalize() {
                _statement.release();
            }
        });
    }
}
