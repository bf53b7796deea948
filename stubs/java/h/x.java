// Stand-in for the HTTP client: a real OkHttpClient with the builder's timeouts, and its dispatcher.
package h;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class x {
    public final o b_3 = new o();
    final OkHttpClient client;

    public x(a builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.r_2, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t, TimeUnit.MILLISECONDS)
                .build();
    }

    public static class a {
        public int r_2;
        public int s;
        public int t;
    }
}
