/*
 * Each public method goes through getDatabase, which opens events.db on the context
 * DashboardActivity saved and reuses one helper until that context changes. The first open creates
 * the table and loads one row per data line of the raw resource. Because the version is 1 and
 * onUpgrade is empty, later opens keep the file as it is. Queries share one column list that
 * readers index by position, and bookmarks are stored as the text "1" or "0".
 */
package com.obrarix.mrafair;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;

/**
 * The entries' local SQLite database on DashboardActivity's context, made and filled from the
 * tab-separated res/raw/events on first open; its first line names the columns.
 */
public class LocalUtil {
    private static final String SELECT = "SELECT id, type, title, description, date, bookmark FROM events WHERE ";
    private static Context mContext;
    private static SQLiteOpenHelper mHelper;

    private static SQLiteDatabase getDatabase() {
        final Context context = DashboardActivity.getContext();
        // A new helper is made when none exists yet or when DashboardActivity has saved a
        // different context since the last call.
        if (mHelper == null || mContext != context) {
            mContext = context;
            mHelper = new SQLiteOpenHelper(context, "events.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY, type TEXT, title TEXT, description TEXT, date TEXT, bookmark TEXT DEFAULT '0')");
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(
                            context.getResources().openRawResource(R.raw.events), StandardCharsets.UTF_8))) {
                        // The header names the columns by position: with header columns type and
                        // title, a line with fields a and b stores type a and title b. split drops
                        // trailing empty fields, so those columns stay null, or '0' for bookmark,
                        // and a line with more fields than the header throws.
                        String[] columns = in.readLine().split("\t");
                        for (String line; (line = in.readLine()) != null; ) {
                            String[] fields = line.split("\t");
                            ContentValues values = new ContentValues();
                            for (int i = 0; i < fields.length; i++) values.put(columns[i], fields[i]);
                            db.insert("events", null, values);
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return mHelper.getWritableDatabase();
    }

    /** The entries of a type, or null when it has none. */
    public static Cursor getEventByType(String type) {
        Cursor cur = getDatabase().rawQuery(SELECT + "type = ?", new String[]{type});
        // An empty result is closed here and reported as null; a non-null cursor is the caller's
        // to close.
        if (cur.getCount() == 0) {
            cur.close();
            return null;
        }
        return cur;
    }

    /** The bookmarked entries. */
    public static Cursor getEventByBookmark() throws ParseException {
        // Unlike getEventByType, no match gives an empty cursor, not null.
        return getDatabase().rawQuery(SELECT + "bookmark = ?", new String[]{"1"});
    }

    /** Stores "1" to bookmark an entry, "0" to clear it. */
    public static void setBookmark(int id, String bookmark) {
        getDatabase().execSQL("UPDATE events SET bookmark = ? WHERE id = ?", new Object[]{bookmark, id});
    }
}
