// Stand-in for the language runtime's string helper that LyricsFetcher calls.
package f.o;

public class d_2 {
    /** Whether s starts with prefix, ignoring case when asked. */
    public static boolean u(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
