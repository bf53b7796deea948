// Stand-in for the HTTP client's response: its body text, read in full before the callback.
package h;

public class c0 {
    public final a h;

    c0(String text) {
        this.h = new a(text);
    }

    public static class a {
        private final String text;

        a(String text) {
            this.text = text;
        }

        public String B() {
            return text;
        }
    }
}
