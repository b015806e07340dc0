package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** WorkManager's delete of every work's progress. */
public final class ThreadLocalDao extends SharedSQLiteStatement {

    public ThreadLocalDao(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM WorkProgress";
    }
}
