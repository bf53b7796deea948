// Stand-in for the language runtime's equality check that LyricsFetcher calls.
package f.k.c;

public class g_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
