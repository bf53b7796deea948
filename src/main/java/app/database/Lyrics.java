package app.database;

/**
 * The lyrics of the song on screen, shared by the three lyrics fragments.
 */
public class Lyrics {
    /**
     * There is one shared instance. Its fields start null and hold whichever song was set last.
     */
    private static final Lyrics instance = new Lyrics();

    public String hangeul;
    public String romanization;
    public String english;

    public static Lyrics getInstance(){
        return instance;
    }
}
