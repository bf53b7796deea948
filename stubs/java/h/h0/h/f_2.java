// Stand-in for the HTTP client's platform: records where a call started.
package h.h0.h;

public class f_2 {
    public static final a c = new a();
    public static final f_2 a_4 = new f_2();

    public Object i(String closer) {
        return new Throwable("call started here; to release it, call " + closer);
    }

    public static class a {
    }
}
