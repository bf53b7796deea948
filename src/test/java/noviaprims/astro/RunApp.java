/*
 * A manual run rather than a check. It serves stubs/server/data through LyricsServer and reuses
 * AppTest's looper and row helpers. It prints each table and the three lyric texts instead of
 * asserting anything, and stops the server only at the very end.
 */
package noviaprims.astro;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.database.Album;
import app.database.LyricsDatabase;
import app.database.MoreApp;
import app.database.Song;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LyricsServer;

/**
 * Runs the app under Robolectric against stubs/server/data: MainActivity syncs every table, then
 * LyricsActivity shows a stored song. A run, not a test: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // The path is resolved against the working directory, so the run must start from the
        // project root.
        LyricsServer server = new LyricsServer(Paths.get("stubs/server/data"));
        System.setProperty("astro.sync.url", server.url());
        // Media names from the replies resolve under the media folder of the data directory.
        System.setProperty("astro.media.url", server.url() + "media/");
        System.out.println("Lyrics server stand-in at " + server.url());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After at most about 10 s of idling it moves on either way. The next line reports how
        // many dialogs are still showing.
        AppTest.idleUntil(AppTest::dialogsClosed);
        long open = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
        System.out.println(ShadowDialog.getShownDialogs().size() + " sync dialogs shown, " + open + " still open");

        LyricsDatabase database = new LyricsDatabase(main);
        System.out.println("Songs:");
        for (Song song : database.getSongs()) {
            System.out.println("  " + song.songId + " | " + song.songName + " | status " + song.statusId
                    + " | version " + song.versionId + " | popular " + song.popularSong);
        }
        System.out.println("Albums (newest first):");
        // Albums are printed in the order getAlbums returns them.
        for (Album album : database.getAlbums()) {
            System.out.println("  " + album.albumId + " | " + album.albumName + " | " + album.versionName
                    + " | " + album.releaseDate + " | photo " + album.photo.length + " bytes");
        }
        print(database, "Album tracks:", "SELECT id_song_album, id_song, id_album, track FROM astro_song_album");
        print(database, "Statuses:", "SELECT * FROM status");
        print(database, "Versions:", "SELECT * FROM version");
        System.out.println("Other apps:");
        for (MoreApp app : database.getMoreApps()) {
            System.out.println("  " + app.appId + " | " + app.appName + " | " + app.link
                    + " | icon " + app.icon.length + " bytes");
        }

        // This takes the first song in getSongs order and throws if the sync stored no songs.
        String idSong = database.getSongs().get(0).songId;
        Intent intent = new Intent(main, LyricsActivity.class).putExtra("id_song", idSong);
        // setup runs onCreate, which fills the shared Lyrics and adds the fragments, so the three
        // text views can be read right after.
        LyricsActivity lyrics = Robolectric.buildActivity(LyricsActivity.class, intent).setup().get();
        System.out.println("LyricsActivity for " + idSong + ":");
        System.out.println("  Hangeul:      " + ((TextView) lyrics.findViewById(R.id.txt_han)).getText());
        System.out.println("  Romanization: " + ((TextView) lyrics.findViewById(R.id.txt_rom)).getText());
        System.out.println("  English:      " + ((TextView) lyrics.findViewById(R.id.txt_eng)).getText());
        server.stop();
    }

    private static void print(LyricsDatabase database, String title, String query) {
        System.out.println(title);
        for (String row : AppTest.rows(database, query)) {
            // The "|" separators from AppTest.rows are widened to " | " so they match the song and
            // album lines.
            System.out.println("  " + row.replace("|", " | "));
        }
    }
}
