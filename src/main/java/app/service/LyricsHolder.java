/*
 * Keeps one shared, reassignable LyricsService, starting as a DefaultLyricsService made when the
 * class loads.
 */
package app.service;

public class LyricsHolder {

    public static LyricsService defaultService = new DefaultLyricsService();

    }
