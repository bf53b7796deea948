package app.astro.sync;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import app.database.LyricsDatabase;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Loads an app icon for the more-callback flow and hands the row data to a MoreImageTarget.
 */
public final class MoreImageLoader implements Runnable {
    /**
     * Only path and owner are used here; the other fields go unchanged to the MoreImageTarget.
     */
    public MoreImageLoader(MoreCallback owner, String path, LyricsDatabase database, String id, String name, String link, int index, JSONArray apps, ProgressDialog dialog) {
        this.owner = owner;
        this.path = path;
        this.database = database;
        this.id = id;
        this.name = name;
        this.link = link;
        this.index = index;
        this.apps = apps;
        this.dialog = dialog;
    }

    /**
     * The activity is read when the runnable executes, not at construction, so the null check sees
     * the attachment state at load time.
     */
    @Override
    public final void run() {
        // Throws when the fragment has no activity, so a load is never started while detached.
        FragmentActivity activity = owner.manager.activity;
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        e.b.a.g_2 builder = e.b.a.b.b(activity).g.c(activity).k();
        // The URL is the media host followed by path, joined without a separator check.
        builder.G = owner.manager.mediaUrl + path;
        builder.J = true;
        // The listener and the target share the same owner.
        MoreImageListener listener = new MoreImageListener(owner);
        // the new listener replaces any listeners set before
        builder.H = null;
        ArrayList list = new ArrayList<>();
        builder.H = list;
        // The list holds only this listener, so it alone sees the load's outcome.
        list.add(listener);
        // Unlike the album loader, this target gets no date or popular flag.
        builder.p(new MoreImageTarget(owner, database, id, name, link, index, apps, dialog));
    }

    public final JSONArray apps;
    public final LyricsDatabase database;
    public final String path;
    public final ProgressDialog dialog;
    public final MoreCallback owner;
    public final String id;
    public final int index;
    public final String name;
    public final String link;



}
