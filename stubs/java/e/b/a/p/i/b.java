// Stand-in for the image loader's transition type.
package e.b.a.p.i;

public interface b {
}
