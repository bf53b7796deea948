/*
 * Robolectric tests of LyricsDatabase on the application context. The exec helper writes raw rows
 * straight through SQL, and each test checks what the read, favorite, theme and upgrade methods
 * return for them.
 */
package app.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LyricsDatabaseTest {
    private final LyricsDatabase database = new LyricsDatabase(RuntimeEnvironment.getApplication());

    /**
     * The statements run in order on the helper's writable database, so later inserts can rely on
     * earlier ones.
     */
    private void exec(String... statements) {
        SQLiteDatabase db = database.getWritableDatabase();
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    @Test
    public void songsAreReadBackByColumn() {
        // The values are given by column position: id, name, status, version, hangeul,
        // romanization, english, popular. The popular value is inserted as the integer 1 and comes
        // back as the string "1".
        exec("INSERT INTO astro_song VALUES ('S1', 'Candy Sugar Pop', 'ST1', '1', 'han', 'rom', 'eng', 1)");
        List<Song> songs = database.getSongs();
        assertEquals(1, songs.size());
        Song song = songs.get(0);
        assertEquals(Arrays.asList("S1", "Candy Sugar Pop", "ST1", "1", "han", "rom", "eng", "1"),
                Arrays.asList(song.songId, song.songName, song.statusId, song.versionId,
                        song.hangeul, song.romanization, song.english, song.popularSong));
    }

    @Test
    public void albumsCarryTheirVersionNameNewestFirstAndSkipUnknownVersions() {
        // A3 names version '9', which has no version row, so it is left out. A2 (2019-01-16) must
        // come before A1 (2016-02-23), which means the albums are ordered by release date, newest
        // first.
        exec("INSERT INTO version VALUES ('1', 'Korean'), ('2', 'Japanese')",
                "INSERT INTO astro_album VALUES ('A1', 'Spring Up', '1', '2016-02-23', x'0102', 0)",
                "INSERT INTO astro_album VALUES ('A2', 'Dream Part.01', '2', '2019-01-16', x'03', 1)",
                "INSERT INTO astro_album VALUES ('A3', 'Lost', '9', '2020-01-01', x'04', 0)");
        List<Album> albums = database.getAlbums();
        assertEquals(2, albums.size());
        assertEquals("A2", albums.get(0).albumId);
        assertEquals("Japanese", albums.get(0).versionName);
        assertEquals("Korean", albums.get(1).versionName);
        assertArrayEquals(new byte[]{1, 2}, albums.get(1).photo);
    }

    @Test
    public void otherAppsAreOrderedByName() {
        // Zeta is inserted before Alpha but must come back second, so the order comes from the
        // name and not from insertion.
        exec("INSERT INTO more VALUES ('2', 'Zeta', 'z.link', x'05'), ('1', 'Alpha', 'a.link', x'06')");
        List<MoreApp> apps = database.getMoreApps();
        assertEquals("Alpha", apps.get(0).appName);
        assertEquals("a.link", apps.get(0).link);
        assertArrayEquals(new byte[]{6}, apps.get(0).icon);
        assertEquals("Zeta", apps.get(1).appName);
    }

    @Test
    public void favoritesAddTwiceAndRemoveAll() {
        // Adding the same id twice stores two rows, as the next assert shows. A single
        // removeFavorite must then clear both of them.
        database.addFavorite("S1");
        database.addFavorite("S1");
        assertEquals(Arrays.asList("S1", "S1"), database.getFavoriteIds());
        assertTrue(database.isFavorite("S1"));
        assertFalse(database.isFavorite("S2"));
        database.removeFavorite("S1");
        assertFalse(database.isFavorite("S1"));
    }

    @Test
    public void themeStateStartsAtZeroThenKeepsWhatWasSet() {
        // On a fresh database with nothing set, the theme state reads as 0.
        assertEquals(0, database.getThemeState());
        database.setThemeState(1);
        assertEquals(1, database.getThemeState());
    }

    @Test
    public void upgradeFromAnOlderVersionRecreatesEveryTable() {
        database.setThemeState(1);
        database.addFavorite("S1");
        // Storing version 2 and closing makes the next helper open a database that is older than
        // its own version. The expected result is that the upgrade drops the theme state and the
        // favorite set above.
        database.getWritableDatabase().setVersion(2);
        database.close();

        LyricsDatabase upgraded = new LyricsDatabase(RuntimeEnvironment.getApplication());
        assertEquals(0, upgraded.getThemeState());
        assertTrue(upgraded.getFavoriteIds().isEmpty());
    }
}
