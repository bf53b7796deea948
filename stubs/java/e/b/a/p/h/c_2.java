// Stand-in for the image loader's custom target: c receives the decoded resource on the main thread.
package e.b.a.p.h;

public abstract class c_2<T> implements e_2 {
    public abstract void c(Object resource, e.b.a.p.i.b transition);
}
