/*
 * End-to-end Robolectric tests of the sync and lyrics screens. serve writes reply files into a
 * temporary folder, starts LyricsServer on them, and points the astro.sync.url and astro.media.url
 * properties at it. Activities then sync over real HTTP threads. idleUntil pumps the main looper
 * so their callbacks can run, and the results are read back through LyricsDatabase, the shown
 * dialogs and the toasts. tearDown stops the server and resets Glide after every test.
 */
package noviaprims.astro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.astro.sync.AstroSyncManager;
import app.database.Album;
import app.database.LyricsDatabase;
import app.database.MoreApp;

import com.bumptech.glide.Glide;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LyricsServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The rule gives each test a fresh, empty root folder and deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LyricsServer server;

    @After
    public void tearDown() {
        // The server stays null in a test that never serves, or that stops it and clears the field
        // itself.
        if (server != null) {
            server.stop();
        }
        // This resets the Glide singleton, so the next test's context does not reuse this test's
        // loader.
        Glide.tearDown();
    }

    /**
     * Arguments come in pairs: a path relative to the root, then the body for that path. With an
     * odd count, i + 1 runs past the end and throws. With no arguments the folder is empty, so
     * every request gets a 404.
     */
    private void serve(String... pathsAndBodies) throws Exception {
        Path root = folder.getRoot().toPath();
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            Path file = root.resolve(pathsAndBodies[i]);
            Files.createDirectories(file.getParent());
            Files.write(file, pathsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        server = new LyricsServer(root);
        // The properties must be set before an activity is built, so that sync reads this server's
        // address.
        System.setProperty("astro.sync.url", server.url());
        System.setProperty("astro.media.url", server.url() + "media/");
    }

    private void image(String path) throws Exception {
        // The file goes under media/, matching the media URL. A photo named "a1.png" is therefore
        // served from media/a1.png.
        File file = new File(folder.getRoot(), "media/" + path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    static boolean dialogsClosed() {
        // This is also true when no dialog has been shown yet.
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // It runs at most 200 rounds of idling the main looper and sleeping 50 ms, about 10 s in
        // all. On timeout it returns quietly and the asserts that follow report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static List<String> rows(LyricsDatabase database, String query) {
        // Columns are joined with "|" and each row ends with ";", so the version row becomes
        // "1|Korean". An empty result splits into a list holding one empty string.
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = database.getReadableDatabase().rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getString gives integer columns as text, so a stored track of 7 reads "7".
                    rows.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                rows.append(';');
            }
        }
        return Arrays.asList(rows.toString().split(";"));
    }

    @Test
    public void mainActivityStoresEveryTableAndClosesEveryDialog() throws Exception {
        serve("json/version.php", "{\"version\":[{\"id_version\":\"1\",\"name_version\":\"Korean\"}]}",
                "json/status.php", "{\"status\":[{\"id_status\":\"ST01\",\"name_status\":\"Title\"}]}",
                "json/astro/all_song.php", "{\"song\":[{\"id_song\":\"S1\",\"name_song\":\"One\",\"id_version\":\"1\","
                        + "\"hangeul\":\"하나\",\"romanization\":\"hana\",\"english\":\"one\",\"id_status\":\"ST01\",\"popular_song\":\"1\"}]}",
                "json/astro/album_song.php", "{\"album_song\":[{\"id_song_album\":\"12\",\"id_song\":\"S1\",\"id_album\":\"A1\",\"track\":\"07\"}]}",
                // the last album's photo and the last app's icon are missing: their loads fail,
                // they get no row, and the dialogs still close
                "json/astro/all_album.php", "{\"album\":["
                        + "{\"id_album\":\"A1\",\"name_album\":\"First\",\"id_version\":\"1\",\"release_date\":\"2019-01-16\",\"photo\":\"a1.png\",\"popular_album\":\"1\"},"
                        + "{\"id_album\":\"A0\",\"name_album\":\"Lost\",\"id_version\":\"1\",\"release_date\":\"2018-01-01\",\"photo\":\"none.png\",\"popular_album\":\"0\"}]}",
                "json/app/more.php", "{\"app\":[{\"id_app\":\"P1\",\"name_app\":\"Quiz\",\"link\":\"quiz.link\",\"icon_app\":\"p1.png\"},"
                        + "{\"id_app\":\"P0\",\"name_app\":\"Lost\",\"link\":\"lost.link\",\"icon_app\":\"none.png\"}]}");
        // Only a1.png and p1.png exist, so the two none.png loads get a 404.
        image("a1.png");
        image("p1.png");
        // setup runs MainActivity.onCreate, which starts all six syncs.
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LyricsDatabase database = new LyricsDatabase(activity);

        // dialogsClosed alone is already true before any dialog shows. Waiting for the one app row
        // also covers the icon load that comes after the more reply.
        idleUntil(() -> dialogsClosed() && database.getMoreApps().size() == 1);

        // Six dialogs are expected, one per sync call in MainActivity.
        assertEquals(6, ShadowDialog.getShownDialogs().size());
        assertTrue(dialogsClosed());
        assertEquals(Arrays.asList("1|Korean"), rows(database, "SELECT * FROM version"));
        assertEquals(Arrays.asList("ST01|Title"), rows(database, "SELECT * FROM status"));
        assertEquals(Arrays.asList("S1|One|ST01|1|하나|hana|one|1"), rows(database, "SELECT * FROM astro_song"));
        // The track "07" comes back as 7, so it is stored as a number.
        assertEquals(Arrays.asList("12|S1|A1|7"), rows(database, "SELECT * FROM astro_song_album"));
        List<Album> albums = database.getAlbums();
        assertEquals(1, albums.size());
        assertEquals("First", albums.get(0).albumName);
        // 0x89 'P' 'N' 'G' are the first four bytes of every PNG file. The stored photo must
        // therefore be PNG data.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(albums.get(0).photo, 4));
        assertEquals(1, database.getMoreApps().size());
        MoreApp app = database.getMoreApps().get(0);
        assertEquals("Quiz|quiz.link", app.appName + "|" + app.link);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(app.icon, 4));
    }

    @Test
    public void unreachableServerClosesTheDialogAndSaysSo() throws Exception {
        // The server is stopped right after it starts, so connecting to its port fails. That sends
        // sync down the failure path and produces the "No internet connection" toast.
        serve();
        server.stop();
        server = null;
        // A bare FragmentActivity hosts the manager, so only syncVersion runs and no MainActivity
        // syncs mix in.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AstroSyncManager(activity).syncVersion();

        idleUntil(AppTest::dialogsClosed);

        assertTrue(dialogsClosed());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badRepliesCloseEveryDialogAndKeepTheOldRows() throws Exception {
        // status.php lacks its array; every other address answers 404 with no body
        serve("json/status.php", "{\"statuses\":[]}");
        LyricsDatabase database = new LyricsDatabase(RuntimeEnvironment.getApplication());
        // This row is written before sync starts, so the last assert shows that a bad reply leaves
        // existing rows in place.
        database.getWritableDatabase().execSQL("INSERT INTO status VALUES ('ST01', 'Title')");
        Robolectric.buildActivity(MainActivity.class).setup();

        idleUntil(AppTest::dialogsClosed);

        assertTrue(dialogsClosed());
        // Six toasts are expected, one per sync. The 404 replies with no body fail parsing just as
        // the status reply without its array does.
        assertEquals(6, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error"));
        assertEquals(Arrays.asList("ST01|Title"), rows(database, "SELECT * FROM status"));
    }

    @Test
    public void lyricsActivityShowsTheSongsThreeTexts() {
        // The song must be stored before the activity is built, because onCreate reads the songs
        // there.
        new LyricsDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "INSERT INTO astro_song VALUES ('S1', 'One', 'ST01', '1', '하나', 'hana', 'one', 1)");
        Intent intent = new Intent().putExtra("id_song", "S1");

        LyricsActivity activity = Robolectric.buildActivity(LyricsActivity.class, intent).setup().get();

        // setup has already run onCreate and committed the fragments, so their text views exist.
        assertEquals("하나", ((TextView) activity.findViewById(R.id.txt_han)).getText().toString());
        assertEquals("hana", ((TextView) activity.findViewById(R.id.txt_rom)).getText().toString());
        assertEquals("one", ((TextView) activity.findViewById(R.id.txt_eng)).getText().toString());
    }
}
