// Stand-in for the image loader's request listener; true means the outcome is handled.
package e.b.a.p;

import e.b.a.l.a;
import e.b.a.l.n.r;
import e.b.a.p.h.e_2;

public interface d_2 {
    boolean b(r e, Object model, e_2 target, boolean isFirstResource);

    boolean a(Object resource, Object model, e_2 target, a dataSource, boolean isFirstResource);
}
