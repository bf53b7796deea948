package app.database;

/**
 * Plain holder for one astro_song row; getSongs sets the public fields directly.
 */
public class Song {
    public String songId;
    public String songName;
    public String statusId;
    public String versionId;
    public String hangeul;
    public String romanization;
    public String english;
    public String popularSong;

    /**
     * Every field stays null until set. popularSong is text, e.g. "1".
     */
    public Song(){

    }
}
