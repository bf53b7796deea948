// Stand-in for the HTTP client's utilities that LyricsFetcher calls.
package h.h0;

import java.util.concurrent.TimeUnit;

public class b {
    public static final byte[] a_4 = new byte[0];

    /** The duration in milliseconds; it must not be negative nor overflow an int. */
    public static int b(String name, long value, TimeUnit unit) {
        long millis = unit.toMillis(value);
        if (value < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " out of range");
        }
        return (int) millis;
    }
}
