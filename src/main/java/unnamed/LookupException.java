package unnamed;

/** Thrown when a Lookup cannot resolve a value. */
public class LookupException extends Exception {
    public LookupException(String message) {
        super(message);
    }
}
