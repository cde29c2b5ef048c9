/*
 * Checks in the background whether the contacts provider can be read. It queries the contacts URI
 * for the _id column through the content resolver of the object l.a returns. The outcome goes into
 * a WVResult as isAuthed, 1 or 0, which is passed to the callback context's b method. The cursor
 * is closed only after that result has been sent.
 */
package app.jsbridge.api;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.api.l;

public class ContactsAuthTask extends AsyncTask {
    public final WVCallBackContext context;
    public final l api;

    public ContactsAuthTask(l api, WVCallBackContext context) {
        this.api = api;
        this.context = context;
    }

    public Void runInBackground() {
        WVResult result = new WVResult();
        String contactsContent = "content://com.android.contacts/contacts";
        Uri uri = Uri.parse(contactsContent);
        Cursor cursor = null;
        try {
            cursor = l.a(api).getContentResolver().query(
                    uri,
                    new String[]{"_id"},
                    null,
                    null,
                    null
            );
        } catch (Exception ignored) {}
        // An exception from the query leaves cursor null, so a thrown error and a null result both
        // report 0.
        if (cursor == null) {
            // 用户拒绝授权
            result.a("isAuthed", "0");
        } else {
            // 用户允许授权
            result.a("isAuthed", "1");
        }
        context.b(result);
        // Close errors are ignored, since the result has already been delivered by this point.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {}
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] args) {
        return runInBackground();
    }
}
