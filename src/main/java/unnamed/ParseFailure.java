/*
 * Passes an int, a cause and an optional message straight to HttpStatusException.
 */
package unnamed;

public final class ParseFailure extends HttpStatusException {
    public ParseFailure(int i, Exception exc) {
        super(i, exc);
    }

    public ParseFailure(int i, Exception exc, String str) {
        super(i, exc, str);
    }
}
