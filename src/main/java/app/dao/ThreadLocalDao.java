package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** WorkManager's delete of every work's progress. */
public final class ThreadLocalDao extends SharedSQLiteStatement {
    public final int kind;

    public ThreadLocalDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM WorkProgress";
    }
}
