package noviaprims.astro;

import android.os.Bundle;

import app.astro.sync.AstroSyncManager;

import d.b.c.g_2;

/**
 * The start: copies every table of the lyrics server into the local database.
 */
public class MainActivity extends g_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AstroSyncManager syncManager = new AstroSyncManager(this);
        syncManager.syncVersion();
        syncManager.syncStatus();
        syncManager.syncSongs();
        syncManager.syncAlbums();
        syncManager.syncAlbumSongs();
        syncManager.syncMore();
    }
}
