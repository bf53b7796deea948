/*
 * A Glide target that encodes a loaded app icon as PNG and inserts it, with the app's id, name and
 * link, as one row of the more table. It then calls imageDone, so each stored icon lowers
 * MoreCallback's pending count once.
 */
package app.astro.sync;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import app.database.LyricsDatabase;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;

class MoreImageTarget extends SimpleTarget<Bitmap> {
    private final MoreCallback callback;
    private final LyricsDatabase database;
    private final String id;
    private final String name;
    private final String link;

    /**
     * The index, array and dialog arguments are accepted but not kept.
     */
    MoreImageTarget(MoreCallback callback, LyricsDatabase database, String id, String name, String link, int index, JSONArray array, ProgressDialog dialog) {
        this.callback = callback;
        this.database = database;
        this.id = id;
        this.name = name;
        this.link = link;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        LyricsDatabase lyricsDatabase = database;
        String idApp = id;
        String nameApp = name;
        String linkM = link;
        ByteArrayOutputStream streamImg = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored.
        resource.compress(Bitmap.CompressFormat.PNG, 100, streamImg);

        byte[] imgBt2 = streamImg.toByteArray();

        SQLiteDatabase dbDataMore = lyricsDatabase.getWritableDatabase();
        ContentValues valuesMore = new ContentValues();
        valuesMore.put("id_app", idApp);
        valuesMore.put("name_app", nameApp);
        valuesMore.put("link", linkM);
        // The icon is stored as a PNG blob in icon_app.
        valuesMore.put("icon_app", imgBt2);
        // A failed insert returns -1 without throwing. The result is not checked, so imageDone
        // still counts this app.
        dbDataMore.insert("more", null, valuesMore);
        dbDataMore.close();
        // the dialog closes once every app of the list is stored or has failed
        callback.imageDone();
    }
}
