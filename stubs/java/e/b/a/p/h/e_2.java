// Stand-in for the image loader's target type.
package e.b.a.p.h;

public interface e_2 {
}
