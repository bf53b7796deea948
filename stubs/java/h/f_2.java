// Stand-in for the HTTP client's callback: exactly one of the two ends each call.
package h;

import java.io.IOException;

public interface f_2 {
    void a(e_2 call, IOException e);

    void b(e_2 call, c0 response);
}
