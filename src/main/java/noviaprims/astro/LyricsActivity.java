/*
 * Shows the three lyric texts of one song. It reads every stored song and copies the hangeul,
 * romanization and english text of the song whose id matches the "id_song" extra into the shared
 * Lyrics singleton. Only then does it add the three lyrics fragments to their containers. The copy
 * has to come before the fragments are added.
 */
package noviaprims.astro;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.database.Lyrics;
import app.database.LyricsDatabase;
import app.database.Song;

import ui.lyrics.EnglishFragment;
import ui.lyrics.HangeulFragment;
import ui.lyrics.RomanizationFragment;

/**
 * Shows the lyrics of the song whose id comes in the extra "id_song", in the three lyrics
 * fragments.
 */
public class LyricsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String idSong = getIntent().getStringExtra("id_song");
        // The loop has no break, so if two rows share the id, the last one wins. If nothing
        // matches, the singleton keeps what an earlier screen set. That includes a missing extra,
        // which makes idSong null so equals is never true.
        for (Song song : new LyricsDatabase(this).getSongs()) {
            if (song.songId.equals(idSong)) {
                Lyrics lyrics = Lyrics.getInstance();
                lyrics.hangeul = song.hangeul;
                lyrics.romanization = song.romanization;
                lyrics.english = song.english;
            }
        }

        setContentView(R.layout.activity_lyrics);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_hangeul, new HangeulFragment())
                .add(R.id.container_romanization, new RomanizationFragment())
                .add(R.id.container_english, new EnglishFragment())
                .commit();
    }
}
