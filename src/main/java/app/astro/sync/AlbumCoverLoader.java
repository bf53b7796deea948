/*
 * Runs one album-cover load on whatever thread executes it: run takes the owner's activity and
 * media base, starts a request chain, attaches an AlbumImageListener for the owner, and hands
 * every album field to an AlbumImageTarget, which receives the result. All state is final fields
 * copied from the constructor, so each loader serves one album and one index into albums. The
 * owner's activity must be attached when run is called, not when the loader is built.
 */
package app.astro.sync;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import app.database.LyricsDatabase;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public final class AlbumCoverLoader implements Runnable {
    public AlbumCoverLoader(AlbumCallback owner, String path, LyricsDatabase database, String id, String name, String version, String date, String popular, int index, JSONArray albums, ProgressDialog dialog) {
        this.owner = owner;
        this.path = path;
        this.database = database;
        this.id = id;
        this.name = name;
        this.version = version;
        this.date = date;
        this.popular = popular;
        this.index = index;
        this.albums = albums;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        FragmentActivity activity = owner.manager.activity;
        // Throws a NullPointerException with this message when the activity is null, before any
        // request is built.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        e.b.a.g_2 builder = e.b.a.b.b(activity).g.c(activity).k();
        // Plain concatenation: a base ending in "covers/" and a path of "12.jpg" give
        // "covers/12.jpg", but without a trailing slash on the base the two run together.
        builder.G = owner.manager.mediaUrl + path;
        builder.J = true;
        AlbumImageListener listener = new AlbumImageListener(owner);
        // the new listener replaces any listeners set before
        builder.H = null;
        ArrayList list = new ArrayList<>();
        builder.H = list;
        list.add(listener);
        // The target receives every album field, so it can store the row once the image arrives;
        // the owner counts the images still to come.
        builder.p(new AlbumImageTarget(owner, database, id, name, version, date, popular, index, albums, dialog));
    }

    public final JSONArray albums;
    public final LyricsDatabase database;
    public final String path;
    public final ProgressDialog dialog;
    public final AlbumCallback owner;
    public final String id;
    public final int index;
    public final String name;
    public final String version;
    public final String date;
    public final String popular;

}
