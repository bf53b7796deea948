// Stand-in for the HTTP client's event listener; it listens to nothing.
package h;

public class r {
}
