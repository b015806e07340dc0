package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** WorkManager's delete of one work's progress (the work id is bound as the statement's argument). */
public final class LockDao extends SharedSQLiteStatement {

    public LockDao(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE from WorkProgress where work_spec_id=?";
    }
}
