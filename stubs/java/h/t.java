// Stand-in for the HTTP client's headers; builds real OkHttp headers.
package h;

import okhttp3.Headers;

public class t {
    final Headers headers;

    t(Headers headers) {
        this.headers = headers;
    }

    public static class a {
        private final Headers.Builder builder = new Headers.Builder();

        public t b() {
            return new t(builder.build());
        }
    }
}
