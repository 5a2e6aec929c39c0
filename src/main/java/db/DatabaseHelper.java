package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the named database. On first creation it is built from the SQL script in the assets that
 * has the same name as the database, one statement per ';'.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;
    private final String name;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this inside a transaction, so a failing statement leaves no
        // half-built database behind.
        for (String statement : readScript().split(";")) {
            if (statement.trim().length() > 0) {
                db.execSQL(statement.trim());
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    private String readScript() {
        try {
            InputStream in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the database script " + name, e);
        }
    }
}
