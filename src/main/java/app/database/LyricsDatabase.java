/*
 * Keeps the app's data in an SQLite file named astro_lyrics at schema version 3. onCreate makes
 * the song, album, version, status, favorite, app-list and theme tables and seeds one theme row,
 * and onUpgrade rebuilds them all. Reader methods map cursor columns by position, so they depend
 * on the column order fixed in onCreate and on each query's select list. Favorites are rows keyed
 * by a random UUID that point at a song id.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LyricsDatabase extends SQLiteOpenHelper {

    /**
     * Columns 0 to 7 follow the astro_song definition order, from id_song to popular_song; an
     * empty table gives an empty list because moveToFirst returns false.
     */
    public List<Song> getSongs()
    {
        List<Song> daftar_song = new ArrayList<>();

        String selectQuery = "SELECT * FROM astro_song";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst())
        {
            do{
                Song song = new Song();
                song.songId = cursor.getString(0);
                song.songName = cursor.getString(1);
                song.statusId = cursor.getString(2);
                song.versionId = cursor.getString(3);
                song.hangeul = cursor.getString(4);
                song.romanization = cursor.getString(5);
                song.english = cursor.getString(6);
                song.popularSong = cursor.getString(7);

                daftar_song.add(song);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return daftar_song;
    }

    public LyricsDatabase(Context context) {
        // Raising this version number makes existing installs run onUpgrade, which deletes every
        // table's data.
        super(context, "astro_lyrics", null,3);
    }

    public ArrayList<Album> getAlbums(){

        ArrayList<Album> daftar_album = new ArrayList<>();

        // Albums whose id_version has no match in version are left out. Sorting is by the stored
        // release_date value, newest first, which is chronological only when dates are written in
        // year-month-day form.
        String selectQuery = "SELECT a.id_album, a.name_album, v.name_version, a.release_date, a.photo FROM astro_album a,version v WHERE a.id_version = v.id_version ORDER BY a.release_date DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do{
                daftar_album.add(new Album(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getBlob(4)));

            }while(cursor.moveToNext());
        }
        cursor.close();

        return daftar_album;
    }

    public ArrayList<MoreApp> getMoreApps(){

        ArrayList<MoreApp> moreApps = new ArrayList<>();

        // Columns 0 to 3 are id_app, name_app, link and icon_app, passed to MoreApp in that order;
        // rows come sorted by name.
        String selectQuery = "SELECT * FROM more ORDER BY name_app";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            do{
                moreApps.add(new MoreApp(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getBlob(3)));

            }while(cursor.moveToNext());
        }
        cursor.close();

        return moreApps;

    }

    /**
     * Reads column 1, state, of the row keyed "tema" that onCreate inserts; if that row were
     * missing, the cursor would be empty and getInt would throw.
     */
    public int getThemeState(){
        int state = 0;

        //SQLite database
        SQLiteDatabase db = this.getReadableDatabase();

        //Select query
        Cursor cursor = db.query("theme", new String[]{"tema", "state"}, "tema=?", new String[]{"tema"}, null, null, null, null);

        if (cursor != null){
            cursor.moveToFirst();
        }

        //Get value of 'state' from cursor
        state = cursor.getInt(1);
        cursor.close();

        //Return value of state
        return state;

    }

    /**
     * Deletes every favorite row for the song, so duplicates left by repeated addFavorite calls
     * all go at once. String.valueOf of a null id gives the text "null".
     */
    public void removeFavorite(String id_song){

        //Variabel SQL database
        SQLiteDatabase db = this.getWritableDatabase();

        String deleteQuery = "delete from astro_fav where id_song=?";

        db.execSQL(deleteQuery, new Object[]{String.valueOf(id_song)});
        db.close();
    }

    public void setThemeState(int state){

        SQLiteDatabase db = this.getWritableDatabase();
        // An int yields only digits and a minus sign here. For state 1 the statement is update
        // theme set state = '1' where theme.tema = 'tema', and the INT column stores the quoted 1
        // as a number.
        String updateQuery = "update theme set state = '"+state+"' where theme.tema = 'tema'";
        db.execSQL(updateQuery);
        db.close();

    }

    /**
     * The key is a fresh 36-character UUID string sized for id_fav, so nothing stops two rows for
     * the same song; isFavorite still reports true and removeFavorite clears both.
     */
    public void addFavorite(String id_song){

        //Variable SQLite Database
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("id_fav", UUID.randomUUID().toString());
        cv.put("id_song", id_song);
        db.insert("astro_fav", null, cv);
        db.close();
    }

    /**
     * Runs when the database file is first created, or from onUpgrade after the drops. No foreign
     * keys tie astro_song_album or astro_fav to the tables they name.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //Tabel Album
        String create_table_album = "CREATE TABLE astro_album"
                +"(id_album VARCHAR(12) PRIMARY KEY, "
                +"name_album VARCHAR(100), "
                +"id_version VARCHAR(1), "
                +"release_date date, "
                +"photo BLOB, "
                +"popular_album INT(1)"
                +")";

        //Tabel Song
        String create_table_song = "CREATE TABLE astro_song"
                        +"(id_song VARCHAR(10) PRIMARY KEY, "
                        +"name_song VARCHAR(100), "
                        +"id_status VARCHAR(4), "
                        +"id_version VARCHAR(1), "
                        +"hangeul TEXT, "
                        +"romanization TEXT, "
                        +"english TEXT, "
                        +"popular_song INT(1)"
                        +")";

        //Tabel Song_Album
        String create_table_song_album = "CREATE TABLE astro_song_album"
                +"(id_song_album INT(10) PRIMARY KEY, "
                +"id_song VARCHAR(10), "
                +"id_album VARCHAR(12), "
                +"track INT(2)"
                +")";

        //Tabel Favorite
        String create_table_fav = "CREATE TABLE astro_fav"
                +"(id_fav VARCHAR(36) PRIMARY KEY, "
                +"id_song VARCHAR(10)"
                +")";

        //Tabel Status
        String create_table_status = "CREATE TABLE status"
                +"(id_status VARCHAR(4) PRIMARY KEY, "
                +"name_status VARCHAR(30)"
                +")";

        //Tabel Version
        String create_table_version = "CREATE TABLE version"
                + "(id_version VARCHAR(1) PRIMARY KEY, "
                + "name_version VARCHAR(10)"
                + ")";

        //Tabel More
        String create_table_more = "CREATE TABLE more"
                + "(id_app VARCHAR(9) PRIMARY KEY, "
                + "name_app VARCHAR(100), "
                + "link VARCHAR(100), "
                + "icon_app BLOB"
                + ")";

        //Tabel Theme
        String create_table_theme = "CREATE TABLE theme"
                + "(tema VARCHAR(4) PRIMARY KEY, "
                + "state INT(1)"
                + ")";


        //Jalankan CREATE Tabel
        db.execSQL(create_table_album);
        db.execSQL(create_table_song);
        db.execSQL(create_table_song_album);
        db.execSQL(create_table_fav);
        db.execSQL(create_table_status);
        db.execSQL(create_table_version);
        db.execSQL(create_table_more);
        // The theme table must exist before the default row with state 0 is inserted just after.
        db.execSQL(create_table_theme);

        //Isi theme default
        db.execSQL("INSERT INTO theme(tema, state) VALUES ('tema', '0')");
    }

    /**
     * Drops all data on any version change, favorites and the theme state included, and lets
     * onCreate make every table again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS astro_album");
        db.execSQL("DROP TABLE IF EXISTS astro_song");
        db.execSQL("DROP TABLE IF EXISTS astro_song_album");
        db.execSQL("DROP TABLE IF EXISTS astro_fav");
        db.execSQL("DROP TABLE IF EXISTS status");
        db.execSQL("DROP TABLE IF EXISTS version");
        db.execSQL("DROP TABLE IF EXISTS more");
        db.execSQL("DROP TABLE IF EXISTS theme");
        onCreate(db);
    }

    /**
     * Counts the matching rows without reading them; any count above zero, duplicates included,
     * means the song is a favorite.
     */
    public boolean isFavorite(String id_song){

        String query = "SELECT * FROM astro_fav WHERE id_song = ?";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id_song)});

        int validate = cursor.getCount();
        cursor.close();

        if (validate > 0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Column 1 is id_song in astro_fav, so the list holds song ids, in no guaranteed order and
     * with a repeat for each duplicate row.
     */
    public ArrayList<String> getFavoriteIds(){

        ArrayList<String> favoriteIds = new ArrayList<String>();

        String selectQuery = "SELECT * FROM astro_fav";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst())
        {
            do{
                favoriteIds.add(cursor.getString(1));
            }while(cursor.moveToNext());
        }
        cursor.close();

        return favoriteIds;
    }

}
