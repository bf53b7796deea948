package app.service;

/**
 * The service that LyricsHolder keeps for the whole process.
 */
public interface LyricsService {
}
