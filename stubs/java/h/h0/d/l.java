// Stand-in for the HTTP client's per-call transmitter: where the call started.
package h.h0.d;

import h.x;
import h.z;

public class l {
    public Object d;

    public l(x client, z call) {
    }
}
