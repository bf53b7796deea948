/*
 * Holds one album row as public mutable fields, with the cover image as raw bytes and popularity
 * as text.
 */
package app.database;

public class Album {
    public String albumId;
    public String albumName;
    public String versionName;
    public String releaseDate;
    public byte[] photo;
    public String popularity;

    //Constructor kosong
    public Album(){

    }

    /**
     * Leaves popularity null; getAlbums uses this form because its query does not select
     * popular_album.
     */
    public Album( String albumId, String albumName, String versionName, String releaseDate, byte[] photo){

        this.albumId = albumId;
        this.albumName = albumName;
        this.versionName = versionName;
        this.releaseDate = releaseDate;
        this.photo = photo;

    }

    /**
     * Sets every field, popularity included.
     */
    public Album( String albumId, String albumName, String versionName, String releaseDate, byte[] photo, String popularity){

        this.albumId = albumId;
        this.albumName = albumName;
        this.versionName = versionName;
        this.releaseDate = releaseDate;
        this.photo = photo;
        this.popularity = popularity;

    }


}
