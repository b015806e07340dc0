package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;
import app.reminder.DbHelper;
import app.reminder.DiaryEntry;

/**
 * Saves, updates, marks and deletes diary entries in the app's database (DbHelper's diary table)
 * and keeps DiaryRepository's in-memory list in step with it.
 */
public final class DiaryLoader {

    private DiaryLoader() {
    }

    private static ContentValues toValues(DiaryEntry entry) {
        ContentValues values = new ContentValues();
        values.put("uid", entry.uid);
        values.put("date", entry.date);
        values.put("title", entry.getTitle());
        values.put("content", entry.getContent());
        values.put("data", entry.toJson());
        values.put("status", entry.status == null ? "" : entry.status);
        return values;
    }

    /**
     * Inserts a new entry and gives it the row id. The flag is the callers' (the older editor's)
     * notify flag; the in-memory list is read again either way. True when the row was written.
     */
    public static synchronized boolean saveEntry(Context context, DiaryEntry entry, boolean notify) {
        if (entry == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (entry.createDate == 0L) {
            entry.createDate = now;
        }
        if (entry.updateDate == 0L) {
            entry.updateDate = now;
        }
        DbHelper helper = new DbHelper(context.getApplicationContext());
        long id;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            id = db.insert(DbHelper.TABLE_DIARY, null, toValues(entry));
        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        } finally {
            helper.close();
        }
        if (id > 0) {
            entry.entryId = id;
            DiaryRepository.getInstance().refresh(context);
            return true;
        }
        return false;
    }

    /** Writes a saved entry's row again. True when a row was changed. */
    public static synchronized boolean updateDiary(Context context, DiaryEntry entry) {
        if (entry == null || entry.entryId < 0) {
            return false;
        }
        DbHelper helper = new DbHelper(context.getApplicationContext());
        int rows;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            rows = db.update(DbHelper.TABLE_DIARY, toValues(entry), "id = ?",
                    new String[]{String.valueOf(entry.entryId)});
        } catch (Exception e) {
            e.printStackTrace();
            rows = 0;
        } finally {
            helper.close();
        }
        DiaryRepository.getInstance().refresh(context);
        return rows > 0;
    }

    /**
     * The editor's save of an entry it holds (TaskRunner's SaveCallback): an unsaved entry is
     * inserted, a saved one updated. The flag and the save options are the editor's; both writes
     * keep the list in step.
     */
    public static boolean updateDiary(Context context, DiaryEntry entry, boolean notify, int saveOptions) {
        if (entry == null) {
            return false;
        }
        entry.updateDate = System.currentTimeMillis();
        if (entry.entryId < 0) {
            return saveEntry(context, entry, notify);
        }
        return updateDiary(context, entry);
    }

    /** Saves an entry: inserted when it has no row yet, else updated. */
    public static boolean saveDiary(Context context, DiaryEntry entry, boolean notify, boolean keepDates) {
        if (entry == null) {
            return false;
        }
        if (!keepDates) {
            entry.updateDate = System.currentTimeMillis();
        }
        if (entry.entryId < 0) {
            return saveEntry(context, entry, notify);
        }
        return updateDiary(context, entry);
    }

    /** Saves an entry given to the app (a share, a generated entry): as saveDiary. */
    public static boolean open(Context context, DiaryEntry entry, boolean notify, boolean keepDates) {
        return saveDiary(context, entry, notify, keepDates);
    }

    /** Gives an entry a new status (e.g. moved to or out of the recycle bin) and writes it. */
    public static boolean updateEntry(Context context, DiaryEntry entry, String status) {
        if (entry == null) {
            return false;
        }
        entry.status = status == null ? "" : status;
        return updateDiary(context, entry);
    }

    /** As updateEntry: the status the tab screen gives an entry that a screen it opened handed back. */
    public static boolean open(Context context, DiaryEntry entry, String status) {
        return updateEntry(context, entry, status);
    }

    /** As updateEntry: the status an entry gets from the screen it was handled on. */
    public static boolean handleEntry(Context context, DiaryEntry entry, String status) {
        return updateEntry(context, entry, status);
    }

    /** Deletes an entry for good (from the recycle bin). */
    public static synchronized boolean recycleEntry(Context context, DiaryEntry entry) {
        if (entry == null || entry.entryId < 0) {
            return false;
        }
        DbHelper helper = new DbHelper(context.getApplicationContext());
        int rows;
        try {
            rows = helper.getWritableDatabase().delete(DbHelper.TABLE_DIARY, "id = ?",
                    new String[]{String.valueOf(entry.entryId)});
        } catch (Exception e) {
            e.printStackTrace();
            rows = 0;
        } finally {
            helper.close();
        }
        DiaryRepository.getInstance().refresh(context);
        return rows > 0;
    }

    /** The app's local user row (the one made on the first start), by its row id. */
    public static final class UserRecord {
        public final long id;

        public UserRecord(long id) {
            this.id = id;
        }
    }

    /** The local user row, or null when the first start has not made it yet. */
    public static UserRecord loadThemeItem(Context context) {
        int uid = AppPrefs.getPrefs(context).getInt("uid", -1);
        if (uid == -1) {
            return null;
        }
        DbHelper helper = new DbHelper(context);
        try (SQLiteDatabase db = helper.getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT id FROM " + DbHelper.TABLE_USER + " WHERE uid = ? LIMIT 1",
                     new String[]{String.valueOf(uid)})) {
            return cursor.moveToFirst() ? new UserRecord(cursor.getLong(0)) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            helper.close();
        }
    }

    /** Writes values into the user row with the given id. */
    public static boolean updateRecord(Context context, ContentValues values, long id) {
        DbHelper helper = new DbHelper(context);
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            return db.update(DbHelper.TABLE_USER, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            helper.close();
        }
    }

    /** Deletes every entry (reset data). */
    public static void deleteAll(Context context) {
        DiaryRepository.getInstance().clearAll(context);
    }

    /** The saved entries, newest first, read from the database. */
    public static ArrayList<DiaryEntry> loadDiaries(Context context) {
        DiaryRepository.getInstance().refresh(context);
        return new ArrayList<>(DiaryRepository.getInstance().getEntries(context));
    }

    /**
     * Whether developer options may generate sample entries into a diary that holds entries:
     * only in a debuggable build.
     */
    public static boolean canGenerate(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
