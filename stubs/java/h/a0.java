// Stand-in for the HTTP client's request; builds a real OkHttp request (the app sends no body).
package h;

import java.util.Map;

import okhttp3.Request;

public class a0 {
    final Request request;

    public a0(u url, String method, t headers, b0 body, Map tags) {
        this.request = new Request.Builder().url(url.url).headers(headers.headers).method(method, null).build();
    }
}
