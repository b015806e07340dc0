package app.cloud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.reminder.DbHelper;
import app.reminder.DiaryEntry;
import app.settings.ThemeStyle;
import app.util5.ThemeUtils;

/**
 * The diary entries as stored in the app's database (read once and kept in memory, newest first
 * unless the user sorted them oldest first),
 * the current theme, and the app-wide state of sync, backup and the main screens.
 */
public final class DiaryRepository {

    public enum SyncState { IDLE, RUNNING, SYNCING, FINISHING, FINISHED, SUCCESS }

    public enum State { IDLE, SYNCING }

    /** Whether a share or export the user started is still on screen. */
    public static final class ActiveState {
        public boolean isActive;
    }

    private static final DiaryRepository INSTANCE = new DiaryRepository();
    private static final ActiveState ACTIVE_STATE = new ActiveState();

    private final ArrayList<DiaryEntry> entries = new ArrayList<>();
    private boolean loaded;

    public ThemeStyle currentTheme;
    /** The theme read from the settings; clearing it makes the next look-up read them again. */
    public ThemeStyle themeCache;
    public DiaryEntry currentEntry;
    public Object pending;
    public Object pendingAction;

    public SyncState syncState = SyncState.IDLE;
    public State state = State.IDLE;
    public boolean isSyncing;
    public boolean isLoading;
    public int progressValue;
    public boolean syncSuccess;
    public boolean showSyncDialog;
    public boolean showSuccessDialog;
    public boolean signedIn;
    public boolean signingIn;
    public boolean autoBackupFail;
    public long lastSyncTime;
    public long lastReminderTime;
    public long lastWarningTime;
    public long lastIntentTime;
    public boolean fromNotification;

    public boolean clearDataPending;
    public boolean lockEnabled = true;
    public boolean inForeground;
    public boolean hasResumed;
    public boolean hasPendingDispatch;
    public boolean splashStarted;
    public boolean pendingLaunch;
    public boolean pendingResume;
    public boolean permissionDialogShowing;
    public boolean feedbackPending;
    public boolean exporting;
    public boolean bannerVisible;
    public boolean bannerEnabled;

    private DiaryRepository() {
    }

    public static DiaryRepository getInstance() {
        return INSTANCE;
    }

    public static DiaryRepository instance() {
        return INSTANCE;
    }

    public static DiaryRepository getStore() {
        return INSTANCE;
    }

    public static ActiveState getState() {
        return ACTIVE_STATE;
    }

    // ---- entries ----

    /** Reads the entries from the database unless they are read already. */
    public synchronized void init(Context context) {
        if (!loaded) {
            load(context);
        }
    }

    /** Reads the entries from the database again. */
    public synchronized void refresh(Context context) {
        load(context);
    }

    /** Forgets what was read, e.g. after a backup replaced the database, and reads it afresh. */
    public synchronized void reset(Context context) {
        entries.clear();
        loaded = false;
        currentEntry = null;
        load(context);
    }

    private void load(Context context) {
        isLoading = true;
        ArrayList<DiaryEntry> read = new ArrayList<>();
        DbHelper helper = new DbHelper(context.getApplicationContext());
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            try (Cursor cursor = db.query(DbHelper.TABLE_DIARY,
                    new String[]{"id", "uid", "date", "title", "content", "data", "status"},
                    null, null, null, null, AppPrefs.isDiarySortDefault(context) ? "date DESC, id DESC" : "date ASC, id ASC")) {
                while (cursor.moveToNext()) {
                    read.add(new DiaryEntry(cursor.getLong(0), cursor.getInt(1), cursor.getLong(2),
                            cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
                }
            }
            entries.clear();
            entries.addAll(read);
            loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
            isLoading = false;
        }
    }

    public synchronized ArrayList<DiaryEntry> getEntries(Context context) {
        init(context);
        return entries;
    }

    public ArrayList<DiaryEntry> getAllEntries(Context context) {
        return getEntries(context);
    }

    public ArrayList<DiaryEntry> getDiaries(Context context) {
        return getEntries(context);
    }

    public ArrayList<DiaryEntry> getDiaryList(Context context) {
        return getEntries(context);
    }

    public ArrayList<DiaryEntry> getSavedEntries(Context context) {
        return getEntries(context);
    }

    public ArrayList<DiaryEntry> loadEntries(Context context) {
        return getEntries(context);
    }

    public ArrayList<DiaryEntry> loadAll(Context context) {
        return getEntries(context);
    }

    /** The entry with this id, or null. */
    public synchronized DiaryEntry getEntry(Context context, long id) {
        for (DiaryEntry entry : getEntries(context)) {
            if (entry.entryId == id) {
                return entry;
            }
        }
        return null;
    }

    public DiaryEntry findById(Context context, long id) {
        return getEntry(context, id);
    }

    /** Deletes every entry from the database. */
    public synchronized void clearAll(Context context) {
        DbHelper helper = new DbHelper(context.getApplicationContext());
        try {
            helper.getWritableDatabase().delete(DbHelper.TABLE_DIARY, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
        entries.clear();
        currentEntry = null;
        loaded = true;
    }

    public int getProgress() {
        return progressValue;
    }

    // ---- theme ----

    /** The theme set for the app, read from the settings the first time. */
    public synchronized ThemeStyle loadTheme(Context context) {
        if (currentTheme == null || themeCache == null) {
            currentTheme = ThemeUtils.getThemeById(AppPrefs.getThemeId(context), context);
        }
        themeCache = currentTheme;
        return currentTheme;
    }

    public ThemeStyle getThemeStyle(Context context) {
        return loadTheme(context);
    }

    public ThemeStyle forContext(Context context) {
        return loadTheme(context);
    }

    /** The theme in use, or null while none is loaded. */
    public ThemeStyle getCurrentTheme(Context context) {
        return currentTheme;
    }
}
