package app.database;

/**
 * Plain holder for one row of the more table, as getMoreApps reads it.
 */
public class MoreApp {
    public String appId;
    public String appName;
    public String link;
    public byte[] icon;

    /**
     * The icon array is stored as given, without a copy.
     */
    public MoreApp( String appId, String appName, String link, byte[] icon){

        this.appId = appId;
        this.appName = appName;
        this.link = link;
        this.icon = icon;

    }
}
