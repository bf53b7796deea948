/*
 * Handles the server's reply to the album request. It parses the "album" array, empties
 * astro_album, and posts one AlbumCoverLoader per album to the UI thread. Rows are written later,
 * as photos arrive. A pending count, set to the array length, goes down through imageDone:
 * AlbumImageTarget calls it after storing a row, and AlbumImageListener calls it after a failed
 * load. The dialog closes when the count reaches zero. A network failure or a JSON error closes
 * the dialog at once and shows a toast.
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

class AlbumCallback implements LyricsFetcher.FetchCallback {
    final AstroSyncManager manager;
    private final ProgressDialog dialog;
    /** Images still to come. */
    private int pending;

    AlbumCallback(AstroSyncManager manager, ProgressDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    /** Called once per image, stored or failed; the last one closes the dialog. */
    void imageDone() {
        // Pre-decrement: with pending at 3, the third call takes it to 0 and dismisses. Any
        // further call drives it negative and never dismisses again.
        if (--pending == 0) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Nothing has been deleted yet on this path, so the old album rows stay as they were.
        dialog.dismiss();
        Toast.makeText(manager.activity, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(c0 response) {
        try {
            JSONObject json = new JSONObject(response.h.B());
            JSONArray array = json.getJSONArray("album");
            LyricsDatabase database = new LyricsDatabase(manager.activity);
            SQLiteDatabase dbData = database.getWritableDatabase();
            // The old rows go before any new one exists; the new rows appear only as each photo is
            // stored.
            String query = "delete from astro_album";
            dbData.execSQL(query);
            dbData.close();
            // The full count is set before the first loader is posted, so an early imageDone
            // cannot reach zero while later albums are still waiting to be posted.
            pending = array.length();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Log.i("data", String.valueOf(object));
                String idAlbum = object.getString("id_album");
                String nameAlbum = object.getString("name_album");
                String versionId = object.getString("id_version");
                String releaseDate = object.getString("release_date");
                String photo = object.getString("photo");
                String popular = object.getString("popular_album");

                final int index = i;
                // the album photo is loaded on the UI thread and stored with the row
                manager.activity.runOnUiThread(new AlbumCoverLoader(this, photo, database, idAlbum, nameAlbum, versionId, releaseDate, popular, index, array, dialog));
            }
            // With zero albums no imageDone call ever comes, so this is the only place the dialog
            // can close. The table has already been emptied.
            if (array.length() == 0) {
                dialog.dismiss();
            }
        } catch (JSONException e) {
            // Reached on malformed JSON, a missing "album" array or any missing field. Rows
            // already deleted are not restored, and loaders posted before the bad entry still run.
            Log.e(AlbumCallback.class.getSimpleName(), e.getLocalizedMessage());
            dialog.dismiss();
            Toast.makeText(manager.activity.getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
