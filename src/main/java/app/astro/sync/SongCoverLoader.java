package app.astro.sync;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import app.database.LyricsDatabase;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Loads an image for the more-callback flow and hands the row data to a song image target.
 */
public final class SongCoverLoader implements Runnable {
    public SongCoverLoader(MoreCallback owner, String path, LyricsDatabase database, String key, String name, String version, int count, JSONArray songs, ProgressDialog dialog) {
        this.owner = owner;
        this.path = path;
        this.database = database;
        this.key = key;
        this.name = name;
        this.version = version;
        this.count = count;
        this.songs = songs;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        MoreCallback owner = this.owner;
        String path = this.path;
        LyricsDatabase database = this.database;
        String key = this.key;
        String name = this.name;
        String version = this.version;
        int count = this.count;
        JSONArray songs = this.songs;
        ProgressDialog dialog = this.dialog;
        // Throws when the fragment has no activity, so a load is never started while detached.
        FragmentActivity activity = owner.manager.activity;
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        e.b.a.g_2 builder = e.b.a.b.b(activity).g.c(activity).k();
        // The URL is the fixed media host followed by path, joined without a separator check.
        builder.G = owner.manager.mediaUrl + path;
        builder.J = true;
        MoreImageListener listener = new MoreImageListener(owner);
        // the new listener replaces any listeners set before
        builder.H = null;
        ArrayList list = new ArrayList<>();
        builder.H = list;
        list.add(listener);
        // Unlike the album loader, this target gets no date or photoUrl.
        builder.p(new MoreImageTarget(owner, database, key, name, version, count, songs, dialog));
    }

    public final JSONArray songs;
    public final LyricsDatabase database;
    public final String path;
    public final ProgressDialog dialog;
    public final MoreCallback owner;
    public final String key;
    public final int count;
    public final String name;
    public final String version;



}
