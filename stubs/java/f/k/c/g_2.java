// Stand-in for the language runtime's null and equality checks that LyricsFetcher calls.
package f.k.c;

public class g_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void b(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void e(String parameter) {
        throw new NullPointerException("Non-null parameter " + parameter + " is null");
    }

    public static void f(String property) {
        throw new IllegalStateException("Property " + property + " was not set");
    }
}
