/*
 * Mode 1 keeps the message as given. Any other mode adds a prefix.
 */
package unnamed;

public final class MissingFieldException extends SchemaException {
    public MissingFieldException(String str, int i) {
        super(i == 1 ? str : "Missing required field: ".concat(str), null, i != 1, i == 1 ? 1 : 4);
    }
}
