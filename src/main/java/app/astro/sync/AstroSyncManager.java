/*
 * Each public sync method opens a progress dialog, wraps a callback in a LyricsFetcher and
 * requests one JSON endpoint under syncUrl. The album and app lists go to AlbumCallback and
 * MoreCallback, which insert rows as images arrive. The songs, album songs, statuses and versions
 * use inline callbacks that follow one pattern: parse the array, delete the whole table, insert
 * each entry through a fresh writable handle, then dismiss. Network failures and JSON errors
 * dismiss the dialog and show a toast.
 */
package app.astro.sync;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.database.LyricsDatabase;

import h.c0;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pulls tables from the lyrics server and replaces their local contents. Every sync shows a
 * progress dialog on the activity and hides it on network failure, on a reply it can't read, or once
 * the last row is stored.
 */
public class AstroSyncManager {

    /**
     * Supplies the context for dialogs, toasts and LyricsDatabase, and the callbacks use it for
     * runOnUiThread.
     */
    public FragmentActivity activity;

    /** Base addresses of the lyrics server and the media host, read when the manager is made. */
    public String syncUrl = System.getProperty("astro.sync.url", "https://lyrics-sync.example/");
    public String mediaUrl = System.getProperty("astro.media.url", "https://media-host.example/");

    public AstroSyncManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces astro_album. The dialog is dismissed by AlbumCallback on an empty or malformed
     * reply, else once every album's photo is stored or has failed, not by this method.
     */
    public void syncAlbums() {
        // The three-argument show makes a dialog that cannot be cancelled, so it stays up until a
        // callback dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Updating Lyrics . . .");
        LyricsFetcher lyricsFetcher = new LyricsFetcher(new AlbumCallback(this, progressDialog));
        // Paths are appended with no separator, so any syncUrl override must keep its trailing
        // slash.
        lyricsFetcher.fetchLyrics(syncUrl + "json/astro/all_album.php", null, 0);
    }

    /**
     * Replaces the more table. The dialog is dismissed by MoreCallback on an empty or malformed
     * reply, else once every app's icon is stored or has failed.
     */
    public void syncMore() {
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Updating Lyrics . . .");
        LyricsFetcher lyricsFetcher = new LyricsFetcher(new MoreCallback(this, progressDialog));
        lyricsFetcher.fetchLyrics(syncUrl + "json/app/more.php", null , 0);
    }

    /**
     * Replaces astro_song_album with the server's album-to-song links, each holding a numeric id
     * and track.
     */
    public void syncAlbumSongs() {
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Updating Lyrics . . .");
        LyricsFetcher lyricsFetcher = new LyricsFetcher(new LyricsFetcher.FetchCallback() {
            @Override
            public void onFailure(IOException e) {
                progressDialog.dismiss();
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(c0 response) {
                try {
                    JSONObject json = new JSONObject(response.h.B());
                    JSONArray albumSongArray = json.getJSONArray("album_song");

                    LyricsDatabase database = new LyricsDatabase(activity);
                    SQLiteDatabase dbData = database.getWritableDatabase();
                    String query = "delete from astro_song_album";
                    dbData.execSQL(query);
                    dbData.close();

                    for (int i = 0; i < albumSongArray.length(); i++) {
                        JSONObject albumSongObject = albumSongArray.getJSONObject(i);
                        String idSongAlbum = albumSongObject.getString("id_song_album");
                        String idSong = albumSongObject.getString("id_song");
                        String idAlbum = albumSongObject.getString("id_album");
                        String track = albumSongObject.getString("track");
                        // parseInt throws NumberFormatException, which the JSONException handler
                        // below does not catch. Rows inserted before the bad entry remain, and the
                        // dismiss calls are skipped.
                        int id_song_album = Integer.parseInt(idSongAlbum);
                        int trackNo = Integer.parseInt(track);

                        // The table was emptied before the loop, so an exception partway leaves
                        // only the rows inserted so far.
                        SQLiteDatabase databaseD = database.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("id_song_album", id_song_album);
                        values.put("id_song", idSong);
                        values.put("id_album", idAlbum);
                        values.put("track", trackNo);
                        databaseD.insert("astro_song_album", null, values);
                        databaseD.close();
                    }
                    // Reached only after every entry is inserted. An empty array leaves the table
                    // empty and closes the dialog straight away.
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    Log.e(getClass().getSimpleName(), e.getLocalizedMessage());
                    progressDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        lyricsFetcher.fetchLyrics(syncUrl + "json/astro/album_song.php",
                null , 0);
    }

    /**
     * Replaces astro_song with every song's name, lyric texts, version, status and popularity
     * flag.
     */
    public void syncSongs() {
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Updating Lyrics . . .");
        LyricsFetcher lyricsFetcher = new LyricsFetcher(new LyricsFetcher.FetchCallback() {
            @Override
            public void onFailure(IOException e) {
                progressDialog.dismiss();
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(c0 response) {
                try {
                    JSONObject json = new JSONObject(response.h.B());
                    JSONArray songsArray = json.getJSONArray("song");

                    LyricsDatabase database = new LyricsDatabase(activity);
                    SQLiteDatabase dbData = database.getWritableDatabase();
                    String query = "delete from astro_song";
                    dbData.execSQL(query);
                    dbData.close();

                    for (int i = 0; i < songsArray.length(); i++) {
                        JSONObject songObject = songsArray.getJSONObject(i);
                        // All fields are read with getString, so one missing key throws
                        // JSONException and stops the loop at that entry.
                        String idSong = songObject.getString("id_song");
                        String nameSong = songObject.getString("name_song");
                        String idVersion = songObject.getString("id_version");
                        String korean = songObject.getString("hangeul");
                        String romanization = songObject.getString("romanization");
                        String english = songObject.getString("english");
                        String idStatus = songObject.getString("id_status");
                        String popular = songObject.getString("popular_song");

                        SQLiteDatabase databaseD = database.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        // ContentValues is keyed by column name, so the order of these puts has no
                        // effect on the insert.
                        values.put("id_song", idSong);
                        values.put("name_song", nameSong);
                        values.put("id_status", idStatus);
                        values.put("hangeul", korean);
                        values.put("romanization", romanization);
                        values.put("english", english);
                        values.put("id_version", idVersion);
                        values.put("popular_song", popular);
                        databaseD.insert("astro_song", null, values);
                        databaseD.close();
                    }
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    Log.e(getClass().getSimpleName(), e.getLocalizedMessage());
                    progressDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        lyricsFetcher.fetchLyrics(syncUrl + "json/astro/all_song.php",
                null , 0);
    }

    /**
     * Replaces the status table with the server's id and name pairs.
     */
    public void syncStatus() {
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Updating Lyrics . . .");
        LyricsFetcher lyricsFetcher = new LyricsFetcher(new LyricsFetcher.FetchCallback() {
            @Override
            public void onFailure(IOException e) {
                progressDialog.dismiss();
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(c0 response) {
                try {
                    JSONObject json = new JSONObject(response.h.B());
                    JSONArray statusArray = json.getJSONArray("status");
                    LyricsDatabase database = new LyricsDatabase(activity);
                    SQLiteDatabase dbData = database.getWritableDatabase();
                    String query = "delete from status";
                    dbData.execSQL(query);
                    dbData.close();
                    // The dialog is dismissed after every row is inserted, or on a parse error. An
                    // empty array still clears the table.
                    for (int i = 0; i < statusArray.length(); i++) {
                        JSONObject statusObject = statusArray.getJSONObject(i);
                        String idStatus = statusObject.getString("id_status");
                        String nameStatus = statusObject.getString("name_status");

                        SQLiteDatabase databaseD = database.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("id_status", idStatus);
                        values.put("name_status", nameStatus);
                        databaseD.insert("status", null, values);
                        databaseD.close();
                    }
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    // This handler only dismisses and toasts; it does not log the error.
                    progressDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        lyricsFetcher.fetchLyrics(syncUrl + "json/status.php",
                null , 0);
    }

    /**
     * Replaces the version table with the server's id and name pairs, following the same
     * delete-then-insert pattern as syncStatus.
     */
    public void syncVersion() {
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Updating Lyrics . . .");
        LyricsFetcher lyricsFetcher = new LyricsFetcher(new LyricsFetcher.FetchCallback() {
            @Override
            public void onFailure(IOException e) {
                progressDialog.dismiss();
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(c0 response) {
                try {
                    JSONObject json = new JSONObject(response.h.B());
                    JSONArray versionArray = json.getJSONArray("version");
                    LyricsDatabase database = new LyricsDatabase(activity);
                    SQLiteDatabase dbData = database.getWritableDatabase();
                    String query = "delete from version";
                    dbData.execSQL(query);
                    dbData.close();
                    // Each entry gets its own writable handle, opened and closed around a single
                    // insert.
                    for (int i = 0; i < versionArray.length(); i++) {
                        JSONObject versionObject = versionArray.getJSONObject(i);
                        String idVersion = versionObject.getString("id_version");
                        String nameVersion = versionObject.getString("name_version");

                        SQLiteDatabase databaseD = database.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("id_version", idVersion);
                        values.put("name_version", nameVersion);
                        databaseD.insert("version", null, values);
                        databaseD.close();
                    }
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        lyricsFetcher.fetchLyrics(syncUrl + "json/version.php",
                null , 0);
    }
}
