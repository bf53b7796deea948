// Stand-in for the HTTP client's call type.
package h;

public interface e_2 {
}
