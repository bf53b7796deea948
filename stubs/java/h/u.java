// Stand-in for the HTTP client's URL; parses with real OkHttp.
package h;

import okhttp3.HttpUrl;

public class u {
    final HttpUrl url;

    u(HttpUrl url) {
        this.url = url;
    }

    public static class a {
        private HttpUrl parsed;

        /** Parses url, resolved against base when there is one. */
        public a d(u base, String url) {
            parsed = base == null ? HttpUrl.get(url) : base.url.resolve(url);
            return this;
        }

        public u a() {
            return new u(parsed);
        }
    }
}
