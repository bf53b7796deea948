/*
 * A Glide target that takes a loaded album photo and encodes it as PNG bytes. It inserts those
 * bytes, with the album fields held since construction, as one astro_album row, then calls
 * imageDone. Each successful photo therefore adds exactly one row and lowers the callback's
 * pending count once.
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

class AlbumImageTarget extends SimpleTarget<Bitmap> {
    private final AlbumCallback callback;
    private final LyricsDatabase database;
    private final String id;
    private final String name;
    private final String versionId;
    private final String releaseDate;
    private final String popular;

    /**
     * The callback counts the albums whose photo is still to come; index, array and dialog are not
     * kept.
     */
    AlbumImageTarget(AlbumCallback callback, LyricsDatabase database, String id, String name, String versionId, String releaseDate, String popular, int index, JSONArray array, ProgressDialog dialog) {
        this.callback = callback;
        this.database = database;
        this.id = id;
        this.name = name;
        this.versionId = versionId;
        this.releaseDate = releaseDate;
        this.popular = popular;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        LyricsDatabase lyricsDatabase = database;
        String idAlbum = id;
        String nameAlbum = name;
        String versionIdA = versionId;
        String release = releaseDate;
        ByteArrayOutputStream streamImg = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 for this format.
        resource.compress(Bitmap.CompressFormat.PNG, 100, streamImg);

        byte[] imgBt = streamImg.toByteArray();

        String popularAlbum = popular;
        // Each row opens its own writable handle and closes it after the single insert.
        SQLiteDatabase dbDataAlbum = lyricsDatabase.getWritableDatabase();
        ContentValues valuesAlbum = new ContentValues();
        valuesAlbum.put("id_album", idAlbum);
        valuesAlbum.put("name_album", nameAlbum);
        valuesAlbum.put("id_version", versionIdA);
        valuesAlbum.put("release_date", release);
        // The photo column receives the encoded PNG as a blob, not the address it was loaded from.
        valuesAlbum.put("photo", imgBt);
        valuesAlbum.put("popular_album", popularAlbum);
        // insert reports a failure by returning -1 instead of throwing. The result is not checked,
        // so imageDone below counts the album either way.
        dbDataAlbum.insert("astro_album", null, valuesAlbum);
        dbDataAlbum.close();
        // the dialog closes once every album of the list is stored or has failed
        callback.imageDone();
    }
}
