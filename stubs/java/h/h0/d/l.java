// Stand-in for the HTTP client's per-call transmitter: the call, its event listener, where it started.
package h.h0.d;

import h.e_2;
import h.r;
import h.x;
import h.z;

public class l {
    public Object d;
    public final r b_3 = new r();
    public final e_2 o;

    public l(x client, z call) {
        this.o = call;
    }
}
