/*
 * A checked exception with neither a message nor a cause, so only its type carries meaning.
 */
package unnamed;

public final class GenericFailureException extends Exception {
    public GenericFailureException() { super(); }
}
