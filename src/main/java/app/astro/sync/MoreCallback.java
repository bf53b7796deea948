/*
 * Handles the reply to the app list request. It parses the "app" array, empties the more table,
 * and posts one MoreImageLoader per app to the UI thread. Rows are written as icons arrive. A
 * pending count, set to the array length, goes down through imageDone: MoreImageTarget calls it
 * after storing a row, and MoreImageListener calls it after a failed load. The dialog closes at
 * zero. A network failure or a JSON error closes the dialog at once and shows a toast.
 */
package app.astro.sync;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import app.database.LyricsDatabase;

import h.c0;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MoreCallback implements LyricsFetcher.FetchCallback {
    final AstroSyncManager manager;
    private final ProgressDialog dialog;
    /** Images still to come. */
    private int pending;

    MoreCallback(AstroSyncManager manager, ProgressDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    /** Called once per image, stored or failed; the last one closes the dialog. */
    void imageDone() {
        // Pre-decrement: with two apps, the second call takes pending from 1 to 0 and dismisses.
        // Later calls go negative without dismissing.
        if (--pending == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(IOException e) {
        dialog.dismiss();
        Toast.makeText(manager.activity, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(c0 response) {
        try {
            JSONObject jsonMore = new JSONObject(response.h.B());
            JSONArray arrayMore = jsonMore.getJSONArray("app");
            LyricsDatabase database = new LyricsDatabase(manager.activity);
            SQLiteDatabase dbData = database.getWritableDatabase();
            // The old rows are removed before any icon loads; the new rows only appear as each
            // icon is stored.
            String query = "delete from more";
            dbData.execSQL(query);
            dbData.close();
            // The full count is set before any loader is posted, so no early imageDone can reach
            // zero while apps are still to be posted.
            pending = arrayMore.length();
            for (int i = 0; i < arrayMore.length(); i++) {
                JSONObject object = arrayMore.getJSONObject(i);
                Log.i("data", String.valueOf(object));
                String idApp = object.getString("id_app");
                String nameApp = object.getString("name_app");
                String linkApp = object.getString("link");
                String icon_app = object.getString("icon_app");

                final int index = i;
                // the app icon is loaded on the UI thread and stored with the row
                manager.activity.runOnUiThread(new MoreImageLoader(this, icon_app, database, idApp, nameApp, linkApp, index, arrayMore, dialog));
            }
            // An empty list produces no imageDone calls, so the dialog must close here. The table
            // stays empty.
            if (arrayMore.length() == 0) {
                dialog.dismiss();
            }
        } catch (JSONException e) {
            // Reached on bad JSON or a missing key. Rows already deleted stay gone, and loaders
            // posted before the bad entry still run.
            Log.e(MoreCallback.class.getSimpleName(), e.getLocalizedMessage());
            dialog.dismiss();
            Toast.makeText(manager.activity.getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
