package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

/** WorkManager's insert of a work's progress into its WorkProgress table. */
public final class TaskDao extends EntityInsertionAdapter<WorkProgress> {

    public TaskDao(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, WorkProgress progress) {
        if (progress.getWorkSpecId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, progress.getWorkSpecId());
        }
        byte[] bytes = Data.toByteArrayInternal(progress.getProgress());
        statement.bindBlob(2, bytes);
    }
}
