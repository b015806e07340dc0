package app.reminder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: the diary entries and the local user row (lock settings).
 */
public final class DbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "diary.db";
    public static final int DB_VERSION = 1;

    public static final String TABLE_DIARY = "diary";
    public static final String TABLE_USER = "user";

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DIARY + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "uid INTEGER NOT NULL DEFAULT 0, "
                + "date INTEGER NOT NULL DEFAULT 0, "
                + "title TEXT, "
                + "content TEXT, "
                + "data TEXT, "
                + "status TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_USER + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "uid INTEGER NOT NULL DEFAULT 0, "
                + "email TEXT, "
                + "password TEXT, "
                + "username TEXT, "
                + "setting TEXT, "
                + "pwd_type INTEGER NOT NULL DEFAULT -1, "
                + "avatar TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
