/*
 * Fetches a URL asynchronously. fetchLyrics rewrites ws and wss schemes, builds a header-free GET,
 * creates a new client with 15-second limits, marks the call as started and queues it on that
 * client's dispatcher. When the call ends, a or b posts the failure or the response to the
 * FetchCallback through a main-looper Handler, so callers see results on the UI thread.
 */
package app.astro.sync;

import android.os.Handler;
import android.os.Looper;

import h.c0;
import h.f_2;
import h.h0.d.l;
import h.o;
import h.x;
import h.z;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

public class LyricsFetcher implements f_2 {


    public LyricsFetcher(FetchCallback callback) {
        this.callback = callback;
    }

    /**
     * When count_key is 1, no request is built, so the null check before the call is made throws
     * NullPointerException("request"). Any other value builds the GET.
     */
    public void fetchLyrics(String url_fetch, RequestBody body, int count_key) {

        Map added_tags = new LinkedHashMap<>();

        //Tambah header
        Headers.Builder header_builder = new Headers.Builder();
        z.a same_host_call = null;
        Request request;

        if (count_key == 1) {
            request = null;
        } else {
            StringBuilder scheme_builder;
            int prefix_length;
            String substring;
            // websocket schemes are requested over http(s)
            if (StringsKt.startsWith(url_fetch, "ws:", true)) {
                scheme_builder = new StringBuilder("http:");
                prefix_length = 3;
                substring = url_fetch.substring(prefix_length);
                url_fetch = scheme_builder.append(substring).toString();
            } else if (StringsKt.startsWith(url_fetch, "wss:", true)) {
                scheme_builder = new StringBuilder("https:");
                prefix_length = 4;
                substring = url_fetch.substring(prefix_length);
                url_fetch = scheme_builder.append(substring).toString();
            }
            HttpUrl.Builder url_builder = new HttpUrl.Builder();
            url_builder.parse$okhttp(null, url_fetch);
            HttpUrl url_built = url_builder.build();
            Headers headers_built = header_builder.build();
            Map tags;
            if (added_tags.isEmpty()) {
                tags = MapsKt.emptyMap();
            } else {
                // A non-empty tag map is copied and wrapped, so the request cannot see later
                // changes to added_tags.
                tags = Collections.unmodifiableMap(new LinkedHashMap<>(added_tags));
            }
            request = new Request(url_built, "GET", headers_built, null, tags);
        }

        x.a client_builder = new x.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Each of the three limits is 15 seconds; checkDuration turns that into 15000 milliseconds
        // and throws on negative or overflowing values.
        client_builder.r_2 = Util.checkDuration("timeout", 15L, timeUnit);
        client_builder.t = Util.checkDuration("timeout", 15L, timeUnit);
        client_builder.s = Util.checkDuration("timeout", 15L, timeUnit);

        //Saving builder as client http
        x client = new x(client_builder);

        if (request == null) {
            throw new NullPointerException("request");
        }
        z call = new z(client, request, false, null);
        call.b_3 = new l(client, call);
        // The flag is tested and set under the call's own lock, so enqueuing the same call object
        // twice throws IllegalStateException instead of running it twice.
        synchronized (call) {
            //Check apakah call sudah di eksekusi belum
            if (call.c) {
                throw new IllegalStateException("Already Executed");
            }
            call.c = true;
        }

        l transmitter = call.b_3;
        transmitter.d = Platform.get().getStackTraceForCloseable("response.body().close()");
        o dispatcher = call.d.b_3;
        // this is passed as the completion callback, which is why a and b below receive the
        // outcome.
        z.a async_call = call.new a(this);
        synchronized (dispatcher) {
            dispatcher.b_3.add(async_call);
            if (!call.f_4) {
                // reuse the shared state of a queued call to the same host
                String host = async_call.a();
                // The search checks the first dispatcher list, then the list async_call was just
                // added to. In that second list it can stop on async_call itself, and then the
                // assignment below copies its own value.
                Iterator<z.a> iterator = dispatcher.c.iterator();
                search: while (true) {
                    z.a queued;
                    if (!iterator.hasNext()) {
                        Iterator<z.a> iterator2 = dispatcher.b_3.iterator();
                        do {
                            if (!iterator2.hasNext()) {
                                break search;
                            }
                            queued = iterator2.next();
                        } while (!Intrinsics.areEqual(queued.a(), host));
                    } else {
                        queued = iterator.next();
                        if (!Intrinsics.areEqual(queued.a(), host)) {
                            continue;
                        }
                    }
                    same_host_call = queued;
                    break;
                }
                if (same_host_call != null) {
                    async_call.b = same_host_call.b;
                }
            }
        }
        // Starts queued calls outside the lock; the callbacks below hand results to the main thread.
        dispatcher.b();
    }


    public FetchCallback callback;

    /**
     * It is bound to the main looper when the fetcher is built, so posted callbacks run on the UI
     * thread whichever thread finished the call; the callback field is read when the task runs,
     * not when it is posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Network failure or cancellation; delivered on the main thread.
     */
    @Override
    public void a(Call call, IOException e) {
        mainHandler.post(() -> callback.onFailure(e));
    }

    @Override
    public void b(Call call, c0 response) {
        mainHandler.post(() -> callback.onResponse(response));

    }

    public interface FetchCallback{
        void onResponse(c0 response);
        void onFailure(IOException e);
    }
}
