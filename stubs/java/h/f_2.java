// Stand-in for the HTTP client's callback: exactly one of the two ends each call.
package h;

import java.io.IOException;

import okhttp3.Call;

public interface f_2 {
    void a(Call call, IOException e);

    void b(Call call, c0 response);
}
