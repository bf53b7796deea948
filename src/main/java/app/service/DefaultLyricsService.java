/*
 * Implements LyricsService and declares no members of its own.
 */
package app.service;

public class DefaultLyricsService implements LyricsService {
}
