// Stand-in for the HTTP client's call: z.a runs it through real OkHttp and ends it in one callback.
package h;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class z {
    public h.h0.d.l b_3;
    public boolean c;
    public final x d;
    public final boolean f_4;
    final Request request;

    public z(x client, Request request, boolean forWebSocket, Object unused) {
        this.d = client;
        this.request = request;
        this.f_4 = forWebSocket;
    }

    public class a {
        public AtomicInteger b = new AtomicInteger();
        private final f_2 callback;

        public a(f_2 callback) {
            this.callback = callback;
        }

        public String a() {
            return request.url().host();
        }

        void start(o dispatcher) {
            d.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    dispatcher.finished(a.this);
                    callback.a(call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String text;
                    // Unlike OkHttp, which passes the open response to onResponse, this stub reads
                    // and closes the body first. A failed read ends in the failure callback
                    // instead.
                    try (Response body = response) {
                        text = body.body().string();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    dispatcher.finished(a.this);
                    callback.b(call, new c0(text));
                }
            });
        }
    }
}
