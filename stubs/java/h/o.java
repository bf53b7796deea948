// Stand-in for the HTTP client's dispatcher: b() starts the ready calls on real OkHttp threads.
package h;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class o {
    public final ArrayDeque<z.a> b_3 = new ArrayDeque<>();
    public final ArrayDeque<z.a> c = new ArrayDeque<>();

    public void b() {
        List<z.a> started;
        synchronized (this) {
            started = new ArrayList<>(b_3);
            c.addAll(b_3);
            b_3.clear();
        }
        for (z.a call : started) {
            call.start(this);
        }
    }

    synchronized void finished(z.a call) {
        c.remove(call);
    }
}
