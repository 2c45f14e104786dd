package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for Android's MediaStore provider (the media database behind content://media) in the tests: Robolectric
 * has none. It keeps MediaStore's files table in an in-memory SQLite database; the rows a test inserts are the
 * gallery's images, as the app's queries read them. The images URI sees only image/* rows, a row's URI opens its
 * file for reading. A test registers it with Robolectric.setupContentProvider under MediaStore.AUTHORITY.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, _size INTEGER,"
                + " bucket_display_name TEXT, date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String id = uri.getLastPathSegment();
        if (id.matches("\\d+")) {
            return db.query("files", projection, "_id = ?", new String[]{id}, null, null, null);
        }
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            selection = "mime_type LIKE 'image/%'" + (selection == null ? "" : " AND (" + selection + ")");
        }
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /** Closes the database (the test's end). */
    @Override
    public void shutdown() {
        db.close();
    }
}
