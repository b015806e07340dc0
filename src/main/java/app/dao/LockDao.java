package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** WorkManager's delete of one work's progress (the work id is bound as the statement's argument). */
public final class LockDao extends SharedSQLiteStatement {
    public final int kind;

    public LockDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE from WorkProgress where work_spec_id=?";
    }
}
