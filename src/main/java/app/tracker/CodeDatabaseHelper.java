/*
 * Opens the code.db database at schema version 1 through the shared DatabaseHelper.
 */
package app.tracker;

import android.content.Context;

import db.DatabaseHelper;

public class CodeDatabaseHelper extends DatabaseHelper {
    public CodeDatabaseHelper(Context context) {
        super(context, "code.db", null, 1);
    }
}
