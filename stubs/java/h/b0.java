// Stand-in for the HTTP client's request body; the app sends none.
package h;

public class b0 {
}
