// Stand-in for the image loader's load failure.
package e.b.a.l.n;

public class r extends Exception {
    public r(Exception cause) {
        super(cause == null ? "load failed" : cause.getMessage(), cause);
    }
}
