package noviaprims.astro;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.astro.sync.AstroSyncManager;

/**
 * The start: copies every table of the lyrics server into the local database.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppTest expects six sync dialogs from these six calls, one per table.
        AstroSyncManager syncManager = new AstroSyncManager(this);
        syncManager.syncVersion();
        syncManager.syncStatus();
        syncManager.syncSongs();
        syncManager.syncAlbums();
        syncManager.syncAlbumSongs();
        syncManager.syncMore();
    }
}
